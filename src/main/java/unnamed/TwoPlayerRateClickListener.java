package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.LudoVsCompActivity;
import game.ludo.ludogame.LudoVsCompTwoplayerActivity;

/**
 * Rate button of the exit dialog of LudoVsCompTwoplayerActivity: closes the dialog and starts a
 * new game against the computer for LudoVsCompTwoplayerActivity.playerCount players, and closes
 * this one as the exit button does.
 */
public class TwoPlayerRateClickListener implements View.OnClickListener {

    public final LudoVsCompTwoplayerActivity activity;
    public final Dialog dialog;

    public TwoPlayerRateClickListener(LudoVsCompTwoplayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (LudoVsCompTwoplayerActivity.playerCount) {
            case 4:
                Intent intent = new Intent(activity, LudoVsCompActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(activity, LudoVsCompTwoplayerActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
                break;
        }
        new TwoPlayerExitClickListener(activity, dialog).onClick(view);
    }
}
