package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.TwoPlayerGameActivity;

/**
 * Exit button of the exit dialog of TwoPlayerGameActivity: closes the dialog and the screen.
 */
public class TwoPlayerExitListener extends FinishClickListener {

    public TwoPlayerExitListener(TwoPlayerGameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
