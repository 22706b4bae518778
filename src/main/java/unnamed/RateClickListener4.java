package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import game.ludo.ludogame.MultiPlayerGameActivity;

/**
 * Rate button of the exit dialog of MultiPlayerGameActivity: closes the dialog and opens the app's store page.
 */
public class RateClickListener4 implements View.OnClickListener {

    public final MultiPlayerGameActivity activity;
    public final Dialog dialog;

    public RateClickListener4(MultiPlayerGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
