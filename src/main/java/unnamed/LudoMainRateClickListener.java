package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Rate button of the exit dialog of LudoMainActivity: closes the dialog and opens the app's store page.
 */
public class LudoMainRateClickListener extends StoreClickListener {

    public LudoMainRateClickListener(LudoMainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
