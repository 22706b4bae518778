/*
 * Robolectric tests of the back-key exit dialog on the snakes-and-ladders GameActivity and on the
 * four- and three-player Ludo screens. Each button is clicked through the dialog's own views.
 * Cancel must leave the screen open. Rate and exit are judged by the intent started, by
 * isFinishing and, on Ludo screens, by the board view's players being null.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;

import game.ludo.ludogame.helper.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Back on a game screen opens the exit dialog: rate (store page for snakes and ladders, a new game
 * for Ludo, of the same count), exit, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    /**
     * Calls onKeyDown directly and then takes the newest dialog from ShadowDialog, so each call
     * checks that the back key opened a fresh dialog that is showing.
     */
    static Dialog pressBack(android.app.Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void snakesAndLaddersExitDialog() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        Dialog dialog = pressBack(activity);
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity).findViewById(R.id.btnrate).performClick();
        assertEquals("market://details?id=game.ludo.ludogame", shadowOf(activity).getNextStartedActivity().getDataString());

        pressBack(activity).findViewById(R.id.btnexit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ludoExitDialog() {
        // celebplayer is static, so it is cleared to start this test with no picks left by other
        // tests in the same process.
        Constants.celebplayer.clear();
        LudoMultiplayerActivity activity = Robolectric.buildActivity(LudoMultiplayerActivity.class).setup().get();

        Dialog dialog = pressBack(activity);
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity).findViewById(R.id.btnrate).performClick();
        assertEquals(LudoMultiplayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the new game takes the old one's place
        assertTrue(activity.isFinishing());
        // Rate also runs the exit path, so the board's players are dropped as well.
        assertNull(activity.ludoMultiplayerView.player1);

        // A fresh screen is built, since the first one is already finishing.
        activity = Robolectric.buildActivity(LudoMultiplayerActivity.class).setup().get();
        pressBack(activity).findViewById(R.id.btnexit).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.ludoMultiplayerView.player1);
        assertNull(activity.ludoMultiplayerView.player2);
        assertNull(activity.ludoMultiplayerView.player3);
        assertNull(activity.ludoMultiplayerView.player4);

        // Rate restarts the three-player screen, not the four-player one, so the new game keeps
        // the same player count.
        LudoThreeplayerActivity three = Robolectric.buildActivity(LudoThreeplayerActivity.class).setup().get();
        pressBack(three).findViewById(R.id.btnrate).performClick();
        assertEquals(LudoThreeplayerActivity.class.getName(),
                shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertTrue(three.isFinishing());
        assertNull(three.ludoThreeplayerView.player3);
    }
}
