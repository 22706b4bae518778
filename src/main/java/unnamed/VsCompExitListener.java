package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.VsCompGameActivity;

/**
 * Exit button of the exit dialog of VsCompGameActivity: closes the dialog and the screen.
 */
public class VsCompExitListener extends FinishClickListener {

    public VsCompExitListener(VsCompGameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
