package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Rate button of the rate dialog of LudoMainActivity.AppRater: closes the dialog and opens the
 * app's store page from the context the rater was given.
 */
public class RateWithContextClickListener implements View.OnClickListener {

    public final LudoMainActivity.AppRater rater;
    public final Context context;
    public final Dialog dialog;

    public RateWithContextClickListener(LudoMainActivity.AppRater rater, Context context, Dialog dialog) {
        this.rater = rater;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
