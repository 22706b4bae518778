package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMainActivity;

/**
 * Exit button of the exit dialog of LudoMainActivity: closes the dialog and the screen.
 */
public class LudoMainExitClickListener extends FinishClickListener {

    public LudoMainExitClickListener(LudoMainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
