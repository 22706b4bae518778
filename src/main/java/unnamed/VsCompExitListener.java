package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.VsCompGameActivity;

/**
 * Exit button of the exit dialog of VsCompGameActivity: closes the dialog and the screen.
 */
public class VsCompExitListener implements View.OnClickListener {

    public final VsCompGameActivity activity;
    public final Dialog dialog;

    public VsCompExitListener(VsCompGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
