package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Cancel button of the exit dialog of LudoMainActivity: closes the dialog and stays.
 */
public class CancelClickListener2 implements View.OnClickListener {

    public final LudoMainActivity activity;
    public final Dialog dialog;

    public CancelClickListener2(LudoMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
