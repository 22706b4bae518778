package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import game.ludo.ludogame.R;
import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.pojo.Result;

import java.util.ArrayList;

/**
 * Reveals one random pick on SelectRandomPlayers: each tick fills the slot's progress bar, the
 * finish hides it and shows the pick's picture and name. Picks are read in the order of
 * new ArrayList<>(Constants.celebplayer), the order the Ludo screens seat them in. A pick that
 * has not arrived (the request failed) leaves the slot empty.
 */
public class PlayerRevealTimer extends CountDownTimer {

    public final long total;
    public final int pick;
    public final ProgressBar progress;
    public final ImageView image;
    public final TextView name;

    public PlayerRevealTimer(long millisInFuture, long countDownInterval, int pick,
                             ProgressBar progress, ImageView image, TextView name) {
        super(millisInFuture, countDownInterval);
        this.total = millisInFuture;
        this.pick = pick;
        this.progress = progress;
        this.image = image;
        this.name = name;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        progress.setProgress((int) ((total - millisUntilFinished) * progress.getMax() / total));
    }

    @Override
    public void onFinish() {
        progress.setVisibility(View.GONE);
        ArrayList<Result> picks = new ArrayList<>(Constants.celebplayer);
        if (pick >= picks.size()) {
            return;
        }
        Result result = picks.get(pick);
        // A null profile path shows the bundled user drawable.
        if (result.getProfilePath() != null) {
            Picasso.get().load("http://image.tmdb.org/t/p/w185/" + result.getProfilePath()).into(image);
        } else {
            Picasso.get().load(R.drawable.user).into(image);
        }
        name.setText(result.getName());
    }
}
