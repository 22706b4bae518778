package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoVsCompTwoplayerActivity;

/**
 * Cancel button of the exit dialog of LudoVsCompTwoplayerActivity: closes the dialog and stays.
 */
public class TwoPlayerCancelClickListener implements View.OnClickListener {

    public final LudoVsCompTwoplayerActivity activity;
    public final Dialog dialog;

    public TwoPlayerCancelClickListener(LudoVsCompTwoplayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
