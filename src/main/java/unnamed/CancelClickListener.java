package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.GameActivity;

/**
 * Cancel button of the exit dialog of GameActivity: closes the dialog and stays.
 */
public class CancelClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final Dialog dialog;

    public CancelClickListener(GameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
