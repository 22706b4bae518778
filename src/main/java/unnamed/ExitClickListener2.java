package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Exit button of the exit dialog of LudoMainActivity: closes the dialog and the screen.
 */
public class ExitClickListener2 implements View.OnClickListener {

    public final LudoMainActivity activity;
    public final Dialog dialog;

    public ExitClickListener2(LudoMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
