/*
 * Handles the Retrofit reply to a Search request made for SelectRandomPlayers. The progress dialog
 * is closed first on both the success and the failure path. A failed call, a non-2xx status, a
 * null body or a null result list only shows a toast and changes no shared state. On success the
 * page count and the onLoad flag go into Constants, the page is appended to the activity's
 * results, picks are appended to the static celebplayer, and only then are the player-count timers
 * started.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import game.ludo.ludogame.SelectRandomPlayers;
import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.pojo.Result;
import game.ludo.ludogame.pojo.Search;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the popular-people request of SelectRandomPlayers: picks Constants.totalplayers
 * different people of the page at random into Constants.celebplayer and starts the reveal timers.
 */
public class PopularDataCallback implements Callback<Search> {

    public final SelectRandomPlayers activity;

    public PopularDataCallback(SelectRandomPlayers activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<Search> call, @NonNull Response<Search> response) {
        dismissProgress();
        Search posts = response.body();
        if (!response.isSuccessful() || posts == null || posts.getResults() == null) {
            Toast.makeText(activity, "Could not load players", Toast.LENGTH_LONG).show();
            return;
        }
        Constants.totalpages = posts.getTotalPages();
        Constants.onLoad = true;
        // Appends rather than replaces, so results from earlier responses stay in the pool that is
        // shuffled below.
        activity.results.addAll(posts.getResults());

        // A shuffled copy gives the random order; a name already picked is skipped, so the picks
        // are different people.
        ArrayList<Result> shuffled = new ArrayList<>(activity.results);
        Collections.shuffle(shuffled);
        ArrayList<String> names = new ArrayList<>();
        for (Result result : shuffled) {
            // celebplayer is not cleared here, so entries already in it count toward totalplayers;
            // with fewer distinct names than totalplayers it ends short.
            if (Constants.celebplayer.size() >= Constants.totalplayers) {
                break;
            }
            if (!names.contains(result.getName())) {
                names.add(result.getName());
                Constants.celebplayer.add(result);
            }
        }
        activity.startTimersForPlayerCount();
    }

    @Override
    public void onFailure(@NonNull Call<Search> call, @NonNull Throwable t) {
        dismissProgress();
        Toast.makeText(activity, "Could not load players", Toast.LENGTH_LONG).show();
    }

    public void dismissProgress() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
