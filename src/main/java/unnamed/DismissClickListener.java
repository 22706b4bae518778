package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button that closes the dialog and stays: the cancel buttons, and the base of the buttons
 * that close their dialog before doing more.
 */
public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
