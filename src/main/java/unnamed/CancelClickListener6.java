package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoVsCompActivity;

/**
 * Cancel button of the exit dialog of LudoVsCompActivity: closes the dialog and stays.
 */
public class CancelClickListener6 implements View.OnClickListener {

    public final LudoVsCompActivity activity;
    public final Dialog dialog;

    public CancelClickListener6(LudoVsCompActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
