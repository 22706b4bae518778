/*
 * Robolectric tests of the splash hand-over to LudoMainActivity, the SharedPrefHelper round trip
 * for strings, ints, booleans, string lists and Result lists, and loading and playing sounds
 * through SoundManager. Time is advanced by idling the main looper, so no test waits in real time.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import game.ludo.ludogame.pojo.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Splash hand-over, stored preferences and sounds. */
@RunWith(RobolectricTestRunner.class)
public class AppBasicsTest {

    @Test
    public void splashOpensLudoMenuAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 1900 ms and then 200 more bracket the delay: nothing has started or finished before it,
        // and by 2100 ms the menu is started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LudoMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void preferencesRoundTrip() {
        // Built on the test application, so values go to its preference store, which Robolectric
        // resets between tests.
        SharedPrefHelper prefs = new SharedPrefHelper(RuntimeEnvironment.getApplication());
        prefs.setString("s", "text");
        prefs.setInt("n", 7);
        prefs.setCondi("flag", true);
        prefs.setLangArray("langs", new ArrayList<>(Arrays.asList("en", "de")));
        Result person = new Result();
        person.name = "Ada Stone";
        person.profilePath = "/p1.png";
        // The second Result has no fields set, so its profile path must read back as null.
        prefs.setListMovies("players", new ArrayList<>(Arrays.asList(person, new Result())));

        assertEquals("text", prefs.getString("s"));
        assertEquals(7, prefs.getInt("n"));
        assertTrue(prefs.getCondi("flag"));
        assertEquals(Arrays.asList("en", "de"), prefs.getLangArray("langs"));
        ArrayList<Result> players = prefs.getListMovies("players");
        assertEquals(2, players.size());
        assertEquals("Ada Stone", players.get(0).getName());
        assertEquals("/p1.png", players.get(0).getProfilePath());
        assertNull(players.get(1).getProfilePath());
        // A key that was never written reads back as null rather than as an empty list.
        assertNull(prefs.getListMovies("missing"));
    }

    @Test
    public void soundsLoadAndPlay() {
        Context context = RuntimeEnvironment.getApplication();
        SoundManager.initSounds(context);
        SoundPlayer player = SoundManager.soundPlayer;
        // Five sounds are loaded; ids 1 and 5 must play dice_roll and success_1, and ladup, never
        // requested, must not have played.
        assertEquals(5, player.soundIds.size());
        SoundManager.soundPlayer.playSound(1, 1);
        SoundManager.soundPlayer.playSound(5, 1);
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.dice_roll));
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.success_1));
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.ladup));
    }
}
