package unnamed;

import android.app.Dialog;
import android.content.Context;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Rate button of the rate dialog of LudoMainActivity.AppRater: closes the dialog and opens the
 * app's store page from the context the rater was given.
 */
public class RateWithContextClickListener extends StoreClickListener {

    public RateWithContextClickListener(LudoMainActivity.AppRater rater, Context context, Dialog dialog) {
        super(context, dialog);
    }
}
