package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoVsCompActivity;

/**
 * Cancel button of the exit dialog of LudoVsCompActivity: closes the dialog and stays.
 */
public class CancelClickListener6 extends DismissClickListener {

    public CancelClickListener6(LudoVsCompActivity activity, Dialog dialog) {
        super(dialog);
    }
}
