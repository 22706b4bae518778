package unnamed;

import android.content.DialogInterface;

import game.ludo.ludogame.LudoMainActivity;

/**
 * "Update" button of the update prompt of LudoMainActivity: closes the prompt and opens the app's
 * store page.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {

    public final LudoMainActivity activity;

    public UpdateClickListener(LudoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        StoreClickListener.openStorePage(activity);
    }
}
