package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Cancel button of the exit dialog of LudoMainActivity: closes the dialog and stays.
 */
public class LudoMainCancelClickListener extends DismissClickListener {

    public LudoMainCancelClickListener(LudoMainActivity activity, Dialog dialog) {
        super(dialog);
    }
}
