package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import game.ludo.ludogame.GameActivity;

/**
 * Rate button of the exit dialog of GameActivity: closes the dialog and opens the app's store page.
 */
public class RateClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final Dialog dialog;

    public RateClickListener(GameActivity activity, Dialog dialog) {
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
