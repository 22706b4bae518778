package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import game.ludo.ludogame.LudoBoardView;

/**
 * A Ludo screen's exit button: closes the dialog, ends each board player's pending rolls and moves,
 * drops the players and closes the screen.
 */
public class BoardExitClickListener extends FinishClickListener {

    public final LudoBoardView board;

    public BoardExitClickListener(Activity activity, Dialog dialog, LudoBoardView board) {
        super(activity, dialog);
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        // Each player's pending work is destroyed before its reference is nulled.
        board.player1 = end(board.player1);
        board.player2 = end(board.player2);
        board.player3 = end(board.player3);
        board.player4 = end(board.player4);
        super.onClick(view);
    }

    static LudoBoardView.Player end(LudoBoardView.Player player) {
        if (player != null) player.destroyRemaining();
        return null;
    }
}
