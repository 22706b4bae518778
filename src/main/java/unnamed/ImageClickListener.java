/*
 * Forwards a tap on LudoMainActivity's image to that activity's openMoreApps method; the listener
 * holds nothing but the activity it was built with.
 */
package unnamed;

import android.view.View;

import game.ludo.ludogame.LudoMainActivity;

/**
 * imageView1 of LudoMainActivity: opens the more-apps page.
 */
public class ImageClickListener implements View.OnClickListener {

    public final LudoMainActivity activity;

    public ImageClickListener(LudoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMoreApps();
    }
}
