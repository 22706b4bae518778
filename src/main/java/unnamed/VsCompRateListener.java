package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.VsCompGameActivity;

/**
 * Rate button of the exit dialog of VsCompGameActivity: closes the dialog and opens the app's store page.
 */
public class VsCompRateListener extends StoreClickListener {

    public VsCompRateListener(VsCompGameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
