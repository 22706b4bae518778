package game.ludo.ludogame.helper;

import android.app.Dialog;

public class CustomProgressDialog {
    public Dialog dialog;

    /**
     * Cancels the dialog when one shows; otherwise does nothing.
     */
    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
