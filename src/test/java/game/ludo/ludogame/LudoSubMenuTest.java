/*
 * Tests the two Ludo sub-menus, LudoMainSubActivity and LudoMainSubCompActivity, by clicking their
 * buttons and reading which activity each click starts. goOffline clears the active network on the
 * shadow ConnectivityManager so that the offline branch runs. Without that call the tests expect
 * the online branch: a confirm dialog opens, and confirm() answers it and checks that it closed.
 * started() pops the next intent Robolectric recorded, so each check has to follow its own click.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import game.ludo.ludogame.helper.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Ludo players menu and vs-computer menu: offline each button opens its game, online it asks
 * through the confirm dialog whether to pick random players.
 */
@RunWith(RobolectricTestRunner.class)
public class LudoSubMenuTest {

    static void goOffline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the menus take their offline path, as the offline tests
        // expect.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static String started(Activity activity) {
        // Each call removes one recorded intent, so calls must match the clicks one for one. When
        // nothing was started, getNextStartedActivity returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks a menu button and answers its confirm dialog with the given button; returns the dialog. */
    static Dialog confirm(Activity activity, int button, int answer) {
        activity.findViewById(button).performClick();
        // The dialog is the one most recently shown, and the answer button is looked up inside it
        // rather than in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(answer).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void playersMenuOfflineOpensGames() {
        LudoMainSubActivity activity = Robolectric.buildActivity(LudoMainSubActivity.class).setup().get();
        goOffline(activity);

        activity.findViewById(R.id.btnLudoTwoPlayer).performClick();
        assertEquals(LudoTwoplayerActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btnLudoThreePlayer).performClick();
        assertEquals(LudoThreeplayerActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btnLudoMultiplayer).performClick();
        assertEquals(LudoMultiplayerActivity.class.getName(), started(activity));
    }

    @Test
    public void playersMenuOnlineAsksRandomOrChosen() {
        LudoMainSubActivity activity = Robolectric.buildActivity(LudoMainSubActivity.class).setup().get();

        confirm(activity, R.id.btnLudoThreePlayer, R.id.btnyes);
        // Answering yes on the three-player button sets Constants.totalplayers to 3 before
        // SelectRandomPlayers opens.
        assertEquals(3, Constants.totalplayers);
        assertEquals(SelectRandomPlayers.class.getName(), started(activity));

        // netconnect is cleared first, so the assertion below shows that answering no is what sets
        // it to true.
        Constants.netconnect = false;
        confirm(activity, R.id.btnLudoMultiplayer, R.id.btnno);
        assertTrue(Constants.netconnect);
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCelebrity.class.getName(), choose.getComponent().getClassName());
        // The choose-players path passes the seat count in the nplayers extra: 4 for the
        // multiplayer button.
        assertEquals(4, choose.getIntExtra("nplayers", 0));
    }

    @Test
    public void compMenuOfflineOpensGames() {
        LudoMainSubCompActivity activity = Robolectric.buildActivity(LudoMainSubCompActivity.class).setup().get();
        goOffline(activity);

        activity.findViewById(R.id.btnLudoVsCompTwoPlayer).performClick();
        assertEquals(LudoVsCompTwoplayerActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btnLudoVsCompMultiplayer).performClick();
        assertEquals(LudoVsCompActivity.class.getName(), started(activity));
    }

    @Test
    public void compMenuOnlineAsksRandomOrComputer() {
        LudoMainSubCompActivity activity = Robolectric.buildActivity(LudoMainSubCompActivity.class).setup().get();

        confirm(activity, R.id.btnLudoVsCompMultiplayer, R.id.btnyes);
        Intent random = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectRandomPlayers.class.getName(), random.getComponent().getClassName());
        // The vs-computer menu marks its random-players request with from set to comp.
        assertEquals("comp", random.getStringExtra("from"));

        confirm(activity, R.id.btnLudoVsCompTwoPlayer, R.id.btnno);
        // On the vs-computer menu, answering no goes straight to the game against the computer.
        assertEquals(LudoVsCompTwoplayerActivity.class.getName(), started(activity));
    }
}
