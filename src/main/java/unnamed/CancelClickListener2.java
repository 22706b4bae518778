package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Cancel button of the exit dialog of LudoMainActivity: closes the dialog and stays.
 */
public class CancelClickListener2 extends DismissClickListener {

    public CancelClickListener2(LudoMainActivity activity, Dialog dialog) {
        super(dialog);
    }
}
