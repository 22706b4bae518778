package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Cancel button of the rate dialog of LudoMainActivity.AppRater: closes the dialog and stays.
 */
public class AppRaterCancelClickListener extends DismissClickListener {

    public AppRaterCancelClickListener(LudoMainActivity.AppRater rater, Dialog dialog) {
        super(dialog);
    }
}
