package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoVsCompTwoplayerActivity;

/**
 * Cancel button of the exit dialog of LudoVsCompTwoplayerActivity: closes the dialog and stays.
 */
public class TwoPlayerCancelClickListener extends DismissClickListener {

    public TwoPlayerCancelClickListener(LudoVsCompTwoplayerActivity activity, Dialog dialog) {
        super(dialog);
    }
}
