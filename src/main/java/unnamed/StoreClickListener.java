/*
 * Closes the dialog through DismissClickListener, then views a market URI built from the context's
 * package name.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A dialog's rate button: closes the dialog and opens the app's store page.
 */
public class StoreClickListener extends DismissClickListener {

    public final Context context;

    public StoreClickListener(Context context, Dialog dialog) {
        super(dialog);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        openStorePage(context);
    }

    /**
     * Static so that listeners without a dialog can reuse it, as UpdateClickListener does; the
     * page follows the package of the context passed in.
     */
    public static void openStorePage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
