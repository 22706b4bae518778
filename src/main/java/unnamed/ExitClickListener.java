package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.GameActivity;

/**
 * Exit button of the exit dialog of GameActivity: closes the dialog and the screen.
 */
public class ExitClickListener extends FinishClickListener {

    public ExitClickListener(GameActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
