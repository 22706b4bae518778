/*
 * Opens the address stored in the moreapp string resource by starting an ACTION_VIEW intent, so
 * the system chooses which installed app shows it; the string is read afresh on every tap.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import game.ludo.ludogame.LudoMainSubCompActivity;
import game.ludo.ludogame.R;

/**
 * More-apps button of LudoMainSubCompActivity: opens the address held in the moreapp string.
 */
public class MoreAppClickListener implements View.OnClickListener {

    public final LudoMainSubCompActivity activity;

    public MoreAppClickListener(LudoMainSubCompActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getResources().getString(R.string.moreapp))));
    }
}
