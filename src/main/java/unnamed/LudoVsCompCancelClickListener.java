package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoVsCompActivity;

/**
 * Cancel button of the exit dialog of LudoVsCompActivity: closes the dialog and stays.
 */
public class LudoVsCompCancelClickListener extends DismissClickListener {

    public LudoVsCompCancelClickListener(LudoVsCompActivity activity, Dialog dialog) {
        super(dialog);
    }
}
