package unnamed;

import android.app.Dialog;

import game.ludo.ludogame.LudoVsCompTwoplayerActivity;

/**
 * Exit button of the exit dialog of LudoVsCompTwoplayerActivity: closes the dialog, ends each board
 * player's pending rolls and moves, drops the players and closes the screen.
 */
public class TwoPlayerExitClickListener extends BoardExitClickListener {

    public TwoPlayerExitClickListener(LudoVsCompTwoplayerActivity activity, Dialog dialog) {
        super(activity, dialog, activity.ludoVsCompTwoPlayerView);
    }
}
