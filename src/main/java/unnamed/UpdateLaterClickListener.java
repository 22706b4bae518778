package unnamed;

import android.content.DialogInterface;

import game.ludo.ludogame.LudoMainActivity;

/**
 * "Update Later" button of the update prompt of LudoMainActivity: closes the prompt.
 */
public class UpdateLaterClickListener implements DialogInterface.OnClickListener {

    public final LudoMainActivity activity;

    public UpdateLaterClickListener(LudoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
