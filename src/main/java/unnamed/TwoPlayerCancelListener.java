package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.TwoPlayerGameActivity;

/**
 * Cancel button of the exit dialog of TwoPlayerGameActivity: closes the dialog and stays.
 */
public class TwoPlayerCancelListener extends DismissClickListener {

    public TwoPlayerCancelListener(TwoPlayerGameActivity activity, Dialog dialog) {
        super(dialog);
    }
}
