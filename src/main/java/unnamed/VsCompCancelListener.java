package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.VsCompGameActivity;

/**
 * Cancel button of the exit dialog of VsCompGameActivity: closes the dialog and stays.
 */
public class VsCompCancelListener implements View.OnClickListener {

    public final VsCompGameActivity activity;
    public final Dialog dialog;

    public VsCompCancelListener(VsCompGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
