package game.ludo.ludogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ludo board of LudoVsCompActivity: you at the bottom, computers on the other three sides.
 */
public class LudoVsCompView extends LudoBoardView {

    public LudoVsCompView(Context context, AttributeSet attrs) {
        super(context, attrs, new int[]{1, 2, 3, 4}, true);
    }

    @Override
    public boolean isRunning() {
        return Boolean.TRUE.equals(LudoVsCompActivity.activityActive);
    }
}
