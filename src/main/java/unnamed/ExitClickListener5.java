package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.MultiPlayerGameActivity;

/**
 * Exit button of the exit dialog of MultiPlayerGameActivity: closes the dialog and the screen.
 */
public class ExitClickListener5 implements View.OnClickListener {

    public final MultiPlayerGameActivity activity;
    public final Dialog dialog;

    public ExitClickListener5(MultiPlayerGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
