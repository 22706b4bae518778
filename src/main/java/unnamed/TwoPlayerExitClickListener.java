package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoVsCompTwoplayerActivity;

/**
 * Exit button of the exit dialog of LudoVsCompTwoplayerActivity: closes the dialog, ends each board
 * player's pending rolls and moves, drops the players and closes the screen.
 */
public class TwoPlayerExitClickListener implements View.OnClickListener {

    public final LudoVsCompTwoplayerActivity activity;
    public final Dialog dialog;

    public TwoPlayerExitClickListener(LudoVsCompTwoplayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Each player's pending work is destroyed before its reference is nulled.
        activity.LudoVsCompTwoPlayerView.player1.destroyRemaining();
        activity.LudoVsCompTwoPlayerView.player1 = null;
        activity.LudoVsCompTwoPlayerView.player2.destroyRemaining();
        activity.LudoVsCompTwoPlayerView.player2 = null;
        activity.finish();
    }
}
