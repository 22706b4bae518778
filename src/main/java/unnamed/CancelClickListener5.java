package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.MultiPlayerGameActivity;

/**
 * Cancel button of the exit dialog of MultiPlayerGameActivity: closes the dialog and stays.
 */
public class CancelClickListener5 implements View.OnClickListener {

    public final MultiPlayerGameActivity activity;
    public final Dialog dialog;

    public CancelClickListener5(MultiPlayerGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
