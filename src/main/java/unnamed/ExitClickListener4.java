package unnamed;

import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoMultiplayerActivity;

/**
 * Exit button of the exit dialog of LudoMultiplayerActivity: closes the dialog, ends each board
 * player's pending rolls and moves, drops the players and closes the screen.
 */
public class ExitClickListener4 implements View.OnClickListener {

    public final LudoMultiplayerActivity activity;
    public final Dialog dialog;

    public ExitClickListener4(LudoMultiplayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Each player's pending work is destroyed before its reference is nulled.
        activity.LudoMultiplayerView.player1.destroyRemaining();
        activity.LudoMultiplayerView.player1 = null;
        activity.LudoMultiplayerView.player2.destroyRemaining();
        activity.LudoMultiplayerView.player2 = null;
        activity.LudoMultiplayerView.player3.destroyRemaining();
        activity.LudoMultiplayerView.player3 = null;
        activity.LudoMultiplayerView.player4.destroyRemaining();
        activity.LudoMultiplayerView.player4 = null;
        activity.finish();
    }
}
