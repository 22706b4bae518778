package game.ludo.ludogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ludo board of LudoVsCompTwoplayerActivity: you at the bottom, the computer at the top.
 */
public class LudoVsCompTwoPlayerView extends LudoBoardView {

    public LudoVsCompTwoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{1, 3}, true);
    }

    @Override
    public boolean isRunning() {
        return Boolean.TRUE.equals(LudoVsCompTwoplayerActivity.twoPlayerActive);
    }
}
