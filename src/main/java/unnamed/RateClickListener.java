package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.GameActivity;

/**
 * Rate button of the exit dialog of GameActivity: closes the dialog and opens the app's store page.
 */
public class RateClickListener extends StoreClickListener {

    public RateClickListener(GameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
