package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoVsCompActivity;

/**
 * Rate button of the exit dialog of LudoVsCompActivity: closes the dialog, starts the same game anew
 * and closes this one as the exit button does.
 */
public class LudoVsCompRateClickListener implements View.OnClickListener {

    public final LudoVsCompActivity activity;
    public final Dialog dialog;

    public LudoVsCompRateClickListener(LudoVsCompActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LudoVsCompActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        new LudoVsCompExitClickListener(activity, dialog).onClick(view);
    }
}
