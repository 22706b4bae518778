/*
 * Plays each snakes and ladders screen: solitaire, versus computer, two players and four players.
 * Each test first taps the dice through the activity window. It then writes a board's fields
 * straight into a chosen state and calls its step method. Cells are indices from 0, so index 96
 * with a 2 lands on 98 and the snake drops the token to 11. checkExitDialog drives the back-key
 * dialog's three buttons on each screen. The redraw test checks that each board's repeating
 * handler stops posting once its activity is destroyed.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Snakes and ladders, one test per screen: a tap on the dice plays a turn, the snake
 * on cell 99 (index 98) carries the token down to index 11, a roll past cell 100 does not move,
 * exact landing on 100 wins and the next touch restarts; back opens the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SnakesGamesTest {

    @Test
    public void solitaire() {
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        SolitaireView v = board(a, SolitaireView.class);
        // The tap goes through the activity, so the board receives it in window coordinates, as it
        // would from a finger.
        tapDice(a, v, v.cellWidth, v.cellHeight);
        // Eight seconds cover the roll and the step-by-step move.
        idle(8000);
        // index 6 (cell 7) is the foot of a ladder to index 27
        assertEquals(v.diceFace == 6 ? 27 : v.diceFace, (int) v.currentCell);
        assertTrue(v.canMove);

        // From index 96 a 2 lands on 98, the snake's head, so the token ends at 11. stepIndex 0
        // starts the move afresh, and canMove false lets the test see the dice handed back
        // afterwards.
        v.currentCell = 96; v.lastCell = 96; v.diceFace = 2; v.stepIndex = 0; v.canMove = false;
        v.moveStep();
        idle(1500);
        assertEquals(11, (int) v.currentCell);
        assertTrue(v.canMove);

        // From 97 a 3 would pass index 99, so the token stays and the dice comes back at once,
        // with no idle needed.
        v.currentCell = 97; v.lastCell = 97; v.diceFace = 3; v.stepIndex = 0; v.canMove = false;
        v.moveStep();
        assertEquals(97, (int) v.currentCell);
        assertTrue(v.canMove);

        // From 97 a 2 lands exactly on index 99, cell 100, which wins.
        v.diceFace = 2;
        v.moveStep();
        idle(1000);
        assertEquals(99, (int) v.currentCell);
        assertTrue(v.gameWon);
        // After a win, the next tap restarts the game instead of rolling, and the token goes back
        // to 0.
        tapDice(a, v, v.cellWidth, v.cellHeight);
        assertFalse(v.gameWon);
        assertEquals(0, (int) v.currentCell);

        checkExitDialog(a);
    }

    @Test
    public void versusComputer() {
        VsCompGameActivity a = Robolectric.buildActivity(VsCompGameActivity.class).setup().get();
        VsCompView v = board(a, VsCompView.class);
        tapDice(a, v, v.cellWidth, v.cellHeight);
        idle(15000);
        // the player moved, then the computer played its own turn and handed back the dice
        assertTrue(v.playerPos > 0);
        assertTrue(v.compPos > 0);
        // inputReady shows the dice is back with the player.
        assertTrue(v.inputReady);

        // The same snake case as solitaire: from 96 a 2 reaches 98, and the player drops to 11.
        v.playerPos = 96; v.moveFrom = 96; v.diceValue = 2; v.movesDone = 0; v.phase = 2;
        v.stepGame();
        idle(1000);
        assertEquals(11, (int) v.playerPos);

        // A 3 from 97 overshoots: the player stays, and the turn passes to the computer.
        v.playerPos = 97; v.moveFrom = 97; v.diceValue = 3; v.phase = 2;
        v.stepGame();
        idle(1000);
        assertEquals(97, (int) v.playerPos);
        assertTrue(v.compTurn);

        // Only moveFrom is set, because playerPos is still 97 from the overshoot; a 2 reaches 99
        // and the player wins.
        v.moveFrom = 97; v.diceValue = 2; v.movesDone = 0; v.phase = 2;
        v.stepGame();
        idle(1000);
        assertTrue(v.gameOver);
        assertTrue(v.playerWon);
        // The restart tap clears gameOver and puts the player back at 0.
        tapDice(a, v, v.cellWidth, v.cellHeight);
        assertFalse(v.gameOver);
        assertEquals(0, (int) v.playerPos);

        checkExitDialog(a);
    }

    @Test
    public void twoPlayers() {
        TwoPlayerGameActivity a = Robolectric.buildActivity(TwoPlayerGameActivity.class).setup().get();
        TwoPlayerView v = board(a, TwoPlayerView.class);
        tapDice(a, v, v.cellWidth, v.cellHeight);
        idle(8000);
        // Player 1 has moved and the dice has passed to player 2.
        assertTrue(v.player1Position > 0);
        assertTrue(v.player2Turn);
        tapDice(a, v, v.cellWidth, v.cellHeight);
        idle(8000);
        assertTrue(v.player2Position > 0);
        assertTrue(v.inputEnabled);

        // Player 1 from 96 with a 2 hits the snake at 98 and ends at 11.
        v.player1Position = 96; v.turnStartCell = 96; v.diceValue = 2; v.stepsMoved = 0; v.turnState = 2;
        v.advanceTurn();
        idle(1000);
        assertEquals(11, (int) v.player1Position);

        // A 3 from 97 overshoots, so player 1 stays and player 2's turn begins.
        v.player1Position = 97; v.turnStartCell = 97; v.diceValue = 3; v.turnState = 2;
        v.advanceTurn();
        idle(1000);
        assertEquals(97, (int) v.player1Position);
        assertTrue(v.player2Turn);

        // turnStartCell is still 97, so a 2 takes player 1 to 99 and the game ends with
        // player1Won.
        v.diceValue = 2; v.stepsMoved = 0; v.turnState = 2;
        v.advanceTurn();
        idle(1000);
        assertTrue(v.gameOver);
        assertTrue(v.player1Won);
        tapDice(a, v, v.cellWidth, v.cellHeight);
        assertFalse(v.gameOver);
        assertEquals(0, (int) v.player1Position);
        // the restart tap starts player 1's roll
        assertEquals(1, (int) v.turnState);

        checkExitDialog(a);
    }

    @Test
    public void fourPlayers() {
        MultiPlayerGameActivity a = Robolectric.buildActivity(MultiPlayerGameActivity.class).setup().get();
        MultiPlayerView v = board(a, MultiPlayerView.class);
        tapDice(a, v, v.cellWidth, v.cellHeight);
        idle(8000);
        assertTrue(v.positions[0] > 0);
        // After player 0's roll, currentPlayer moves on to 1.
        assertEquals(1, (int) v.currentPlayer);
        assertTrue(v.readyForInput);

        // Player 1 from 96 with a 2 hits the snake and ends at 11; play then passes to player 2.
        v.positions[1] = 96; v.moveStart = 96; v.diceValue = 2; v.stepIndex = 0;
        v.turnPhase = MultiPlayerView.MOVE_STEP;
        v.advanceTurn();
        idle(1500);
        assertEquals(11, (int) v.positions[1]);
        assertEquals(2, (int) v.currentPlayer);

        // Player 2 at 97 with a 3 overshoots, stays put and hands over to player 3.
        v.positions[2] = 97; v.moveStart = 97; v.diceValue = 3; v.turnPhase = MultiPlayerView.MOVE_STEP;
        v.advanceTurn();
        idle(1000);
        assertEquals(97, (int) v.positions[2]);
        assertEquals(3, (int) v.currentPlayer);

        // Player 3 at 97 with a 2 reaches 99 and becomes the winner.
        v.positions[3] = 97; v.moveStart = 97; v.diceValue = 2; v.stepIndex = 0;
        v.turnPhase = MultiPlayerView.MOVE_STEP;
        v.advanceTurn();
        idle(1500);
        assertTrue(v.gameOver);
        assertEquals(3, (int) v.winner);
        tapDice(a, v, v.cellWidth, v.cellHeight);
        assertFalse(v.gameOver);
        assertEquals(0, (int) v.positions[3]);
        // the restart tap rolls for the player after the winner
        assertEquals(MultiPlayerView.MOVE_ROLL, (int) v.turnPhase);
        // With four players, the player after winner 3 wraps round to 0.
        assertEquals(0, (int) v.currentPlayer);

        checkExitDialog(a);
    }

    /** Each board redraws itself over and over until its screen closes. */
    @Test
    public void closingAScreenEndsItsRedrawLoop() {
        ActivityController<GameActivity> solitaire = Robolectric.buildActivity(GameActivity.class).setup();
        ActivityController<VsCompGameActivity> vsComp = Robolectric.buildActivity(VsCompGameActivity.class).setup();
        ActivityController<TwoPlayerGameActivity> two = Robolectric.buildActivity(TwoPlayerGameActivity.class).setup();
        ActivityController<MultiPlayerGameActivity> four = Robolectric.buildActivity(MultiPlayerGameActivity.class).setup();
        // Each board's own repeating redraw handler, each queued with what 0, which hasMessages(0)
        // looks for.
        Handler[] loops = {board(solitaire.get(), SolitaireView.class).redrawHandler, board(vsComp.get(), VsCompView.class).frametimer,
                board(two.get(), TwoPlayerView.class).frameHandler, board(four.get(), MultiPlayerView.class).redrawHandler};
        // After a second of looper time, each loop has its next redraw queued.
        idle(1000);
        for (Handler loop : loops) {
            assertTrue(loop.hasMessages(0));
        }
        for (ActivityController<?> screen : new ActivityController<?>[] {solitaire, vsComp, two, four}) {
            // Runs the full teardown in order on every screen.
            screen.pause().stop().destroy();
        }
        // Another second lets any redraw already queued run, and none of them may post a new one.
        idle(1000);
        for (Handler loop : loops) {
            assertFalse(loop.hasMessages(0));
        }
    }

    /** Back opens the dialog: cancel stays, rate opens the store page, exit closes the screen. */
    static void checkExitDialog(Activity a) {
        // Back is sent as a key-down through the activity, and the dialog checked is the latest
        // one shown.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes only the dialog; the screen stays open.
        assertFalse(a.isFinishing());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnrate).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate starts an ACTION_VIEW intent for the market page of this app's own package.
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexit).performClick();
        assertTrue(a.isFinishing());
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search: the root itself first, then each child's subtree in order. It
        // returns the first match, or null when there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's board view, which its layout must hold. */
    static <T extends View> T board(Activity a, Class<T> type) {
        T view = find(a.getWindow().getDecorView(), type);
        // A missing board fails with its class name in the message.
        assertNotNull(type.getSimpleName() + " in the layout", view);
        return view;
    }

    /** A tap (down, up) through the window on the dice centre, column 5 and row 13 of the board. */
    static void tapDice(Activity a, View board, float cellWidth, float cellHeight) {
        int[] at = new int[2];
        // getLocationInWindow gives the board's offset in the window. With 60-pixel cells and the
        // board at (0, 100), the tap lands at (300, 880).
        board.getLocationInWindow(at);
        float x = at[0] + 5 * cellWidth;
        float y = at[1] + 13 * cellHeight;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            a.dispatchTouchEvent(event);
            // Each event goes back to the pool once its dispatch is done.
            event.recycle();
        }
    }

    static void idle(long millis) {
        // Advances only the fake main-looper clock, running the messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
