package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoMainSubCompActivity;
import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Yes button of the confirm dialog of LudoMainSubCompActivity: closes the dialog and opens the
 * random players screen for a game against the computer (extra "from" = "comp").
 */
public class CompConfirmYesClickListener implements View.OnClickListener {

    public final LudoMainSubCompActivity activity;
    public final Dialog dialog;

    public CompConfirmYesClickListener(LudoMainSubCompActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, SelectRandomPlayers.class);
        intent.putExtra("from", "comp");
        activity.startActivity(intent);
    }
}
