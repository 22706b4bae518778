package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import game.ludo.ludogame.TwoPlayerGameActivity;

/**
 * Rate button of the exit dialog of TwoPlayerGameActivity: closes the dialog and opens the app's store page.
 */
public class TwoPlayerRateListener implements View.OnClickListener {

    public final TwoPlayerGameActivity activity;
    public final Dialog dialog;

    public TwoPlayerRateListener(TwoPlayerGameActivity activity, Dialog dialog) {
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
