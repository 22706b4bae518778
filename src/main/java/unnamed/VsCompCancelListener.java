package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.VsCompGameActivity;

/**
 * Cancel button of the exit dialog of VsCompGameActivity: closes the dialog and stays.
 */
public class VsCompCancelListener extends DismissClickListener {

    public VsCompCancelListener(VsCompGameActivity activity, Dialog dialog) {
        super(dialog);
    }
}
