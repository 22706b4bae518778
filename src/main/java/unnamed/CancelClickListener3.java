package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Cancel button of the rate dialog of LudoMainActivity.AppRater: closes the dialog and stays.
 */
public class CancelClickListener3 implements View.OnClickListener {

    public final LudoMainActivity.AppRater rater;
    public final Dialog dialog;

    public CancelClickListener3(LudoMainActivity.AppRater rater, Dialog dialog) {
        this.rater = rater;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
