package unnamed;

import android.widget.CompoundButton;

import game.ludo.ludogame.MovieAdapter;

/**
 * Checked-change listener of MovieAdapter's rows. It replaces any listener left on a recycled
 * row; picking is handled by CelebClickListener, so a change does nothing here.
 */
public class CelebCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MovieAdapter adapter;

    public CelebCheckedListener(MovieAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //selection is handled by CelebClickListener
    }
}
