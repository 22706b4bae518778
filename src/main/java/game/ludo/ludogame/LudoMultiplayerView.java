package game.ludo.ludogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ludo board of LudoMultiplayerActivity: four players, one on each side.
 */
public class LudoMultiplayerView extends LudoBoardView {

    public LudoMultiplayerView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{1, 2, 3, 4}, false);
    }

    @Override
    public boolean isRunning() {
        return Boolean.TRUE.equals(LudoMultiplayerActivity.isActive);
    }
}
