package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoMultiplayerActivity;

/**
 * Rate button of the exit dialog of LudoMultiplayerActivity: closes the dialog, starts the same game anew
 * and closes this one as the exit button does.
 */
public class LudoMultiplayerRateClickListener implements View.OnClickListener {

    public final LudoMultiplayerActivity activity;
    public final Dialog dialog;

    public LudoMultiplayerRateClickListener(LudoMultiplayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LudoMultiplayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        new LudoMultiplayerExitClickListener(activity, dialog).onClick(view);
    }
}
