package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoMultiplayerActivity;

/**
 * Cancel button of the exit dialog of LudoMultiplayerActivity: closes the dialog and stays.
 */
public class CancelClickListener4 implements View.OnClickListener {

    public final LudoMultiplayerActivity activity;
    public final Dialog dialog;

    public CancelClickListener4(LudoMultiplayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
