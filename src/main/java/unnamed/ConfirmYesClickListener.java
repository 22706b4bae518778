package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoMainSubActivity;
import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Yes button of the confirm dialog of LudoMainSubActivity: closes the dialog and opens the random
 * players screen.
 */
public class ConfirmYesClickListener implements View.OnClickListener {

    public final LudoMainSubActivity activity;
    public final Dialog dialog;

    public ConfirmYesClickListener(LudoMainSubActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SelectRandomPlayers.class));
    }
}
