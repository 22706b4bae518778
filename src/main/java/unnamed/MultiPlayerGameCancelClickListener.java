package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.MultiPlayerGameActivity;

/**
 * Cancel button of the exit dialog of MultiPlayerGameActivity: closes the dialog and stays.
 */
public class MultiPlayerGameCancelClickListener extends DismissClickListener {

    public MultiPlayerGameCancelClickListener(MultiPlayerGameActivity activity, Dialog dialog) {
        super(dialog);
    }
}
