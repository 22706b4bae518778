package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.TwoPlayerGameActivity;

/**
 * Rate button of the exit dialog of TwoPlayerGameActivity: closes the dialog and opens the app's store page.
 */
public class TwoPlayerRateListener extends StoreClickListener {

    public TwoPlayerRateListener(TwoPlayerGameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
