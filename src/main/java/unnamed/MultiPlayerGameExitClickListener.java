package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.MultiPlayerGameActivity;

/**
 * Exit button of the exit dialog of MultiPlayerGameActivity: closes the dialog and the screen.
 */
public class MultiPlayerGameExitClickListener extends FinishClickListener {

    public MultiPlayerGameExitClickListener(MultiPlayerGameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
