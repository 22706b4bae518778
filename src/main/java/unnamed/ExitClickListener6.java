package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoVsCompActivity;

/**
 * Exit button of the exit dialog of LudoVsCompActivity: closes the dialog, ends each board
 * player's pending rolls and moves, drops the players and closes the screen.
 */
public class ExitClickListener6 implements View.OnClickListener {

    public final LudoVsCompActivity activity;
    public final Dialog dialog;

    public ExitClickListener6(LudoVsCompActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Each player's pending work is destroyed before its reference is nulled.
        activity.LudoVsCompView.player1.destroyRemaining();
        activity.LudoVsCompView.player1 = null;
        activity.LudoVsCompView.player2.destroyRemaining();
        activity.LudoVsCompView.player2 = null;
        activity.LudoVsCompView.player3.destroyRemaining();
        activity.LudoVsCompView.player3 = null;
        activity.LudoVsCompView.player4.destroyRemaining();
        activity.LudoVsCompView.player4 = null;
        activity.finish();
    }
}
