package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.MultiPlayerGameActivity;

/**
 * Rate button of the exit dialog of MultiPlayerGameActivity: closes the dialog and opens the app's store page.
 */
public class MultiPlayerGameRateClickListener extends StoreClickListener {

    public MultiPlayerGameRateClickListener(MultiPlayerGameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
