package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMultiplayerActivity;

/**
 * Cancel button of the exit dialog of LudoMultiplayerActivity: closes the dialog and stays.
 */
public class LudoMultiplayerCancelClickListener extends DismissClickListener {

    public LudoMultiplayerCancelClickListener(LudoMultiplayerActivity activity, Dialog dialog) {
        super(dialog);
    }
}
