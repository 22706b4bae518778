package unnamed;

import android.view.View;

import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Close button of SelectRandomPlayers: goes back by closing the screen.
 */
public class CloseButtonClickListener implements View.OnClickListener {

    public final SelectRandomPlayers activity;

    public CloseButtonClickListener(SelectRandomPlayers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
