package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Exit button of the rate dialog of LudoMainActivity.AppRater: closes the dialog.
 */
public class AppRaterExitClickListener extends DismissClickListener {

    public AppRaterExitClickListener(LudoMainActivity.AppRater rater, Dialog dialog) {
        super(dialog);
    }
}
