package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoMainSubActivity;
import game.ludo.ludogame.SelectCelebrity;
import game.ludo.ludogame.helper.Constants;

/**
 * No button of the confirm dialog of LudoMainSubActivity: closes the dialog and opens the
 * choose-players screen for Constants.totalplayers players.
 */
public class ConfirmNoClickListener implements View.OnClickListener {

    public final LudoMainSubActivity activity;
    public final Dialog dialog;

    public ConfirmNoClickListener(LudoMainSubActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, SelectCelebrity.class);
        intent.putExtra("nplayers", Constants.totalplayers);
        activity.startActivity(intent);
    }
}
