package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.TwoPlayerGameActivity;

/**
 * Cancel button of the exit dialog of TwoPlayerGameActivity: closes the dialog and stays.
 */
public class TwoPlayerCancelListener implements View.OnClickListener {

    public final TwoPlayerGameActivity activity;
    public final Dialog dialog;

    public TwoPlayerCancelListener(TwoPlayerGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
