package game.ludo.ludogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ludo board of LudoThreeplayerActivity: three players, at the bottom, the left and the top.
 */
public class LudoThreeplayerView extends LudoBoardView {

    public LudoThreeplayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{1, 2, 3}, false);
    }

    @Override
    public boolean isRunning() {
        return Boolean.TRUE.equals(LudoThreeplayerActivity.started);
    }
}
