package unnamed;

import android.view.View;

import game.ludo.ludogame.IntertitialAds;
import game.ludo.ludogame.LudoMainSubActivity;

/**
 * Ad button of LudoMainSubActivity: shows the interstitial through the ad stand-in.
 */
public class AdButtonClickListener implements View.OnClickListener {

    public final LudoMainSubActivity activity;

    public AdButtonClickListener(LudoMainSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new IntertitialAds().IntertitialAds(activity);
    }
}
