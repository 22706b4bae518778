/*
 * Drives the Ludo game screens under Robolectric. Before each test, picks() fills the static
 * Constants.celebplayer with four named Results. play() sizes a board view to 600 by 600, swaps in
 * a scripted dice and taps it; the tests then read piece positions, the turn value and the winner.
 * Main-looper time only moves inside idle(), so every delayed roll, move and computer turn runs
 * within those calls. The last test keeps tapping dice and pieces on each screen until one player
 * wins.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.pojo.Result;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each Ludo screen opens with the picks and its board plays: a touch on the dice rolls and a piece moves. */
@RunWith(RobolectricTestRunner.class)
public class LudoScreensTest {

    @Before
    public void picks() {
        // Constants.celebplayer is static, so clearing it first keeps picks left by earlier tests
        // out of the four names added here.
        Constants.celebplayer.clear();
        for (String name : new String[]{"Ann", "Bob", "Cy", "Di"}) {
            Result r = new Result();
            r.name = name;
            Constants.celebplayer.add(r);
        }
    }

    /** A dice that gives these rolls, then the last one again and again. */
    static Random dice(final int... rolls) {
        return new Random() {
            // Counts the calls made so far. The Math.min clamps the index at the last entry: for
            // dice(6, 1) the first call gives 5, and every call from the second on gives 0.
            int next = 0;

            @Override
            public int nextInt(int bound) {
                // The bound is ignored and each scripted face is lowered by one, which turns a
                // face of 1 to 6 into the 0-to-5 value nextInt(6) would give.
                return rolls[Math.min(next++, rolls.length - 1)] - 1;
            }
        };
    }

    static void tap(View view, float x, float y) {
        // Sends a down and then an up at the same point, both at time 0, straight to the view
        // rather than through a window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every message that falls due
        // in that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void tapDice(LudoBoardView view) {
        Bounds b = view.diceBounds();
        // Aims at the centre of whatever rectangle diceBounds reports, so the hit lands on the
        // dice at any board size.
        tap(view, (b.left + b.right) / 2, (b.top + b.bottom) / 2);
    }

    /** Sizes the board, taps the dice with the given rolls to come and lets the turns run. */
    static void play(LudoBoardView view, int... rolls) {
        // Runs the work the screen posted during setup before the board is sized.
        idle(100);
        // An exact 600 by 600 measure and layout gives the board real dimensions, which diceBounds
        // and touch hit-testing depend on.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        // The scripted dice goes in after sizing and before the tap, so the very first roll comes
        // from the script.
        view.random = dice(rolls);
        tapDice(view);
        // Three seconds of looper time let the roll and its move finish.
        idle(3000);
    }

    @Test
    public void twoPlayers() {
        LudoTwoplayerActivity screen = Robolectric.buildActivity(LudoTwoplayerActivity.class).setup().get();
        ArrayList<Result> picks = new ArrayList<>(Constants.celebplayer);
        // The first two entries of the copied picks must appear as the two player names.
        assertEquals(picks.get(0).getName(), screen.txtnameplayer1.getText().toString());
        assertEquals(picks.get(1).getName(), screen.txtnameplayer2.getText().toString());
        LudoTwoplayerView view = screen.ludoTwoplayerView;
        play(view, 6);
        // A 6 brings player 1's first piece out of the yard onto position 0.
        assertEquals(0, view.player1.piecePositions[0]);
    }

    /** Fewer picks than seats (one left from another game) give each seat the placeholder. */
    @Test
    public void fewerPicksThanSeatsOpenEachScreen() {
        // Keeps the first of the four picks and leaves it as the only entry.
        Result left = new ArrayList<>(Constants.celebplayer).get(0);
        Constants.celebplayer.clear();
        Constants.celebplayer.add(left);
        for (Class<? extends Activity> type : Arrays.asList(LudoTwoplayerActivity.class, LudoThreeplayerActivity.class,
                LudoMultiplayerActivity.class, LudoVsCompTwoplayerActivity.class, LudoVsCompActivity.class)) {
            // Each of the five screens must set up with a single pick; only a non-null activity is
            // checked.
            assertNotNull(Robolectric.buildActivity(type).setup().get());
        }
    }

    @Test
    public void threePlayers() {
        LudoThreeplayerView view = Robolectric.buildActivity(LudoThreeplayerActivity.class).setup().get().ludoThreeplayerView;
        play(view, 6);
        assertEquals(0, view.player1.piecePositions[0]);
    }

    @Test
    public void fourPlayers() {
        LudoMultiplayerView view = Robolectric.buildActivity(LudoMultiplayerActivity.class).setup().get().ludoMultiplayerView;
        play(view, 6);
        assertEquals(0, view.player1.piecePositions[0]);
    }

    /** You: 6 (out), 1 (one on); the computer then rolls 6 and 2 by itself and moves; your turn again. */
    @Test
    public void againstOneComputer() {
        LudoVsCompTwoPlayerView view = Robolectric.buildActivity(LudoVsCompTwoplayerActivity.class).setup().get().ludoVsCompTwoPlayerView;
        // The scripted rolls are used in order. The tap inside play uses the 6, and the extra tap
        // below uses the 1, leaving your piece at 1. The computer then draws 6 and 2, which puts
        // its piece at 2.
        play(view, 6, 1, 6, 2);
        tapDice(view);
        // Ten seconds give the computer time for both of its rolls and its move.
        idle(10000);
        assertEquals(1, view.player1.piecePositions[0]);
        assertEquals(2, view.player2.piecePositions[0]);
        // Once the computer is done, turn is back at 1.
        assertEquals(1, view.turn);
    }

    /** You: 5 (no move); the three computers roll 6 by themselves, each brings a piece out and rolls again. */
    @Test
    public void againstThreeComputers() {
        LudoVsCompView view = Robolectric.buildActivity(LudoVsCompActivity.class).setup().get().ludoVsCompView;
        // The 5 is yours: with no piece out it cannot move, so player 1 stays in the yard. Each
        // computer then draws a 6, which brings a piece out, and a 1, which moves it to 1.
        play(view, 5, 6, 1, 6, 1, 6, 1);
        idle(20000);
        assertEquals(LudoBoardView.YARD, view.player1.piecePositions[0]);
        assertEquals(1, view.player2.piecePositions[0]);
        assertEquals(1, view.player3.piecePositions[0]);
        assertEquals(1, view.player4.piecePositions[0]);
        assertEquals(1, view.turn);
    }

    /** Each screen's game, people tapping dice and pieces and computers playing by themselves, ends with a winner. */
    @Test
    public void eachScreenPlaysToAWin() {
        Class<?>[] screens = {LudoTwoplayerActivity.class, LudoThreeplayerActivity.class, LudoMultiplayerActivity.class,
                LudoVsCompTwoplayerActivity.class, LudoVsCompActivity.class};
        // boards runs parallel to screens: entry i is the id of the board view inside screen i.
        int[] boards = {R.id.LudoTwoplayerView, R.id.LudoThreeplayerView, R.id.LudoMultiplayerView,
                R.id.LudoVsCompTwoPlayerView, R.id.LudoVsCompView};
        for (int i = 0; i < screens.length; i++) {
            Class<?> type = screens[i];
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            LudoBoardView view = screen.findViewById(boards[i]);
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 600, 600);
            // A four-player game against three computers takes about 1,000 to 3,000 rounds.
            for (int taps = 0; view.winner == null && taps < 10000; taps++) {
                // One pass of the loop runs while no winner is set, for at most 10000 passes. If
                // the game stalls, the loop ends and the assertion names the screen instead of the
                // test hanging.
                LudoBoardView.Player p = view.current();
                // Only a human turn in WAIT or CHOOSE gets a tap. On a computer's turn, or in any
                // other phase, the pass only lets time run.
                if (!p.isAi && view.phase == LudoBoardView.WAIT) {
                    tapDice(view);
                } else if (!p.isAi && view.phase == LudoBoardView.CHOOSE) {
                    // Takes the first piece the current roll can move. The tap goes to the centre
                    // of the cell where that piece stands, found from its player, its index and
                    // its position.
                    int piece = view.movablePieces(p, view.roll).get(0);
                    Bounds b = view.cellBounds(view.cellOf(p, piece, p.piecePositions[piece]));
                    tap(view, (b.left + b.right) / 2, (b.top + b.bottom) / 2);
                }
                // Half a second between passes lets a roll, a move or a computer step happen.
                idle(500);
            }
            // The screen's class name is the failure message.
            assertNotNull(type.getSimpleName(), view.winner);
        }
    }
}
