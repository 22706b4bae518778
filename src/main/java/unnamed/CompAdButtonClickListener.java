package unnamed;

import android.view.View;

import game.ludo.ludogame.IntertitialAds;
import game.ludo.ludogame.LudoMainSubCompActivity;

/**
 * Ad button of LudoMainSubCompActivity: shows the interstitial through the ad stand-in.
 */
public class CompAdButtonClickListener implements View.OnClickListener {

    public final LudoMainSubCompActivity activity;

    public CompAdButtonClickListener(LudoMainSubCompActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new IntertitialAds().IntertitialAds(activity);
    }
}
