package unnamed;

import android.content.Intent;
import android.view.View;

import game.ludo.ludogame.MarkerDoneActivity;
import game.ludo.ludogame.SelectRandomPlayers;
import game.ludo.ludogame.helper.Constants;

import java.util.ArrayList;

/**
 * Play button of SelectRandomPlayers: once all Constants.totalplayers picks are in, stores them
 * under "players", opens the marker screen (extra "comp" true when the screen came from the
 * vs-computer menu) and closes. Before that the tap does nothing.
 */
public class PlayButtonClickListener implements View.OnClickListener {

    public final SelectRandomPlayers activity;

    public PlayButtonClickListener(SelectRandomPlayers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Constants.celebplayer.size() == Constants.totalplayers) {
            activity.prefHelper.setListMovies("players", new ArrayList<>(Constants.celebplayer));
            Intent intent = new Intent(activity, MarkerDoneActivity.class);
            intent.putExtra("comp", "comp".equals(SelectRandomPlayers.from));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
