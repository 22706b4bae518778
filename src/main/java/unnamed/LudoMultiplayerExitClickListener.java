package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoMultiplayerActivity;

/**
 * Exit button of the exit dialog of LudoMultiplayerActivity: closes the dialog, ends each board
 * player's pending rolls and moves, drops the players and closes the screen.
 */
public class LudoMultiplayerExitClickListener extends BoardExitClickListener {

    public LudoMultiplayerExitClickListener(LudoMultiplayerActivity activity, Dialog dialog) {
        super(activity, dialog, activity.ludoMultiplayerView);
    }
}
