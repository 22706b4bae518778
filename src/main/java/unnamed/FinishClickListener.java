package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog's exit button: closes the dialog and the screen.
 */
public class FinishClickListener extends DismissClickListener {

    public final Activity activity;

    public FinishClickListener(Activity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        activity.finish();
    }
}
