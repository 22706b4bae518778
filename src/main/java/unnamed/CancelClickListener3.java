package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Cancel button of the rate dialog of LudoMainActivity.AppRater: closes the dialog and stays.
 */
public class CancelClickListener3 extends DismissClickListener {

    public CancelClickListener3(LudoMainActivity.AppRater rater, Dialog dialog) {
        super(dialog);
    }
}
