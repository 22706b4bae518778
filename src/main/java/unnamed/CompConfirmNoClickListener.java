package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoMainSubCompActivity;
import game.ludo.ludogame.LudoVsCompActivity;
import game.ludo.ludogame.LudoVsCompTwoplayerActivity;
import game.ludo.ludogame.helper.Constants;

/**
 * No button of the confirm dialog of LudoMainSubCompActivity: closes the dialog and opens the
 * vs-computer screen for Constants.totalplayers (4: LudoVsCompActivity, else the two-player one).
 */
public class CompConfirmNoClickListener implements View.OnClickListener {

    public final LudoMainSubCompActivity activity;
    public final Dialog dialog;

    public CompConfirmNoClickListener(LudoMainSubCompActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (Constants.totalplayers == 4) {
            activity.startActivity(new Intent(activity, LudoVsCompActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LudoVsCompTwoplayerActivity.class));
        }
    }
}
