package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMultiplayerActivity;

/**
 * Cancel button of the exit dialog of LudoMultiplayerActivity: closes the dialog and stays.
 */
public class CancelClickListener4 extends DismissClickListener {

    public CancelClickListener4(LudoMultiplayerActivity activity, Dialog dialog) {
        super(dialog);
    }
}
