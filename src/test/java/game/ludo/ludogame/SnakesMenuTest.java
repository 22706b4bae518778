package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Snakes-and-ladders menu. */
@RunWith(RobolectricTestRunner.class)
public class SnakesMenuTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btnSolitaire, R.id.btnVsComputer, R.id.btnTwoPlayer, R.id.btnFourPlayer, R.id.btnLudo};
        Class<?>[] screens = {GameActivity.class, VsCompGameActivity.class, TwoPlayerGameActivity.class,
                MultiPlayerGameActivity.class, LudoMainActivity.class};
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // more apps and the top image both open the moreapp address
        for (int id : new int[] {R.id.btn_more_app, R.id.imageView1}) {
            menu.findViewById(id).performClick();
            Intent view = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(menu.getString(R.string.moreapp), view.getDataString());
        }
    }
}
