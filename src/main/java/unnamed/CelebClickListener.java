package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import game.ludo.ludogame.MovieAdapter;
import game.ludo.ludogame.SelectCelebrity;
import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.pojo.Result;

/**
 * Check box of one MovieAdapter row: picks that row's person, as SelectCelebrity's own list does.
 * The person goes into Constants.celebplayer (and the picture path into Constants.imgplayers)
 * unless already there; when the adapter sits on SelectCelebrity, the first empty slot of its
 * four shows the person, and filling slot 4 shows the ok/cancel buttons.
 */
public class CelebClickListener implements View.OnClickListener {

    public final MovieAdapter adapter;
    public final MovieAdapter.ViewHolder holder;
    public final Result rowData;

    public CelebClickListener(MovieAdapter adapter, MovieAdapter.ViewHolder holder, Result rowData) {
        this.adapter = adapter;
        this.holder = holder;
        this.rowData = rowData;
    }

    @Override
    public void onClick(View view) {
        if (SelectCelebrity.nplayers > 4) {
            return;
        }
        SelectCelebrity screen = adapter.context instanceof SelectCelebrity ? (SelectCelebrity) adapter.context : null;
        // The click has already toggled the box, so isChecked() means the user just checked it.
        if (holder.chkCeleb.isChecked()) {
            holder.chkCeleb.setChecked(false);
            addPick();
            if (screen != null) {
                fillNextSlot(screen);
            }
            holder.chkCeleb.setChecked(true);
        } else if (SelectCelebrity.nplayers != 0 && screen != null
                && screen.imgplay1.getVisibility() == View.VISIBLE && screen.imgplay2.getVisibility() == View.VISIBLE
                && screen.imgplay3.getVisibility() == View.VISIBLE && screen.imgplay4.getVisibility() == View.VISIBLE) {
            // An unchecked box still counts as a pick while all four slots are empty.
            addPick();
            fillNextSlot(screen);
        }
    }

    /**
     * Adds the row's person and picture path when neither is already among the picks.
     */
    public void addPick() {
        if (!Constants.celebplayer.contains(rowData) && !Constants.imgplayers.contains(rowData.getProfilePath())) {
            Constants.celebplayer.add(rowData);
            Constants.imgplayers.add(rowData.getProfilePath());
            Log.e("players", "" + Constants.celebplayer);
        }
    }

    /**
     * Slots fill in order 1 to 4: the first still showing its empty overlay gets this person.
     */
    public void fillNextSlot(SelectCelebrity screen) {
        if (screen.imgplay1.getVisibility() == View.VISIBLE) {
            fillSlot(screen.imgplay1, screen.txtimgplayer1, screen.lblplay1);
        } else if (screen.imgplay2.getVisibility() == View.VISIBLE) {
            fillSlot(screen.imgplay2, screen.txtimgplayer2, screen.lblplay2);
        } else if (screen.imgplay3.getVisibility() == View.VISIBLE) {
            fillSlot(screen.imgplay3, screen.txtimgplayer3, screen.lblplay3);
        } else if (screen.imgplay4.getVisibility() == View.VISIBLE) {
            fillSlot(screen.imgplay4, screen.txtimgplayer4, screen.lblplay4);
            screen.btnsLay.setVisibility(View.VISIBLE);
        }
    }

    public void fillSlot(LinearLayout overlay, ImageView image, TextView label) {
        overlay.setVisibility(View.GONE);
        Picasso.get().load("http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath()).into(image);
        label.setText(rowData.getName());
    }
}
