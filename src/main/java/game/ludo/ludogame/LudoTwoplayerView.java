package game.ludo.ludogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ludo board of LudoTwoplayerActivity: two players, at the bottom and the top.
 */
public class LudoTwoplayerView extends LudoBoardView {

    public LudoTwoplayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{1, 3}, false);
    }

    @Override
    public boolean isRunning() {
        return Boolean.TRUE.equals(LudoTwoplayerActivity.started);
    }
}
