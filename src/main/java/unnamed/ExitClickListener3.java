package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Exit button of the rate dialog of LudoMainActivity.AppRater: closes the dialog.
 */
public class ExitClickListener3 implements View.OnClickListener {

    public final LudoMainActivity.AppRater rater;
    public final Dialog dialog;

    public ExitClickListener3(LudoMainActivity.AppRater rater, Dialog dialog) {
        this.rater = rater;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
