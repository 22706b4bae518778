package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoVsCompActivity;

/**
 * Exit button of the exit dialog of LudoVsCompActivity: closes the dialog, ends each board
 * player's pending rolls and moves, drops the players and closes the screen.
 */
public class LudoVsCompExitClickListener extends BoardExitClickListener {

    public LudoVsCompExitClickListener(LudoVsCompActivity activity, Dialog dialog) {
        super(activity, dialog, activity.ludoVsCompView);
    }
}
