/*
 * Forwards a tap on MainActivity's image to its openMoreApps method; the listener keeps only the
 * activity passed to its constructor.
 */
package unnamed;

import android.view.View;

import game.ludo.ludogame.MainActivity;

/**
 * imageView1 of MainActivity: opens the more-apps page.
 */
public class MainImageClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMoreApps();
    }
}
