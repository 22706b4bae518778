package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.TwoPlayerGameActivity;

/**
 * Exit button of the exit dialog of TwoPlayerGameActivity: closes the dialog and the screen.
 */
public class TwoPlayerExitListener implements View.OnClickListener {

    public final TwoPlayerGameActivity activity;
    public final Dialog dialog;

    public TwoPlayerExitListener(TwoPlayerGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
