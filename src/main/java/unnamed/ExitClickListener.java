package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.GameActivity;

/**
 * Exit button of the exit dialog of GameActivity: closes the dialog and the screen.
 */
public class ExitClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final Dialog dialog;

    public ExitClickListener(GameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
