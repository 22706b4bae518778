package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.GameActivity;

/**
 * Cancel button of the exit dialog of GameActivity: closes the dialog and stays.
 */
public class CancelClickListener extends DismissClickListener {

    public CancelClickListener(GameActivity activity, Dialog dialog) {
        super(dialog);
    }
}
