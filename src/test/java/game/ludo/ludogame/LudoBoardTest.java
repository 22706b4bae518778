/*
 * Robolectric tests of the Ludo rules on a LudoMultiplayerView laid out at 600x600 with sounds
 * loaded. Pieces are placed with setPiece in each seat's own numbering, and dice are forced by
 * assigning dice(...) to view.random. idle advances time so that delayed moves and turn changes
 * finish. Seat 2's position p lies on track cell p + 13 - 52, as the cell notes below show.
 */
package game.ludo.ludogame;

import static game.ludo.ludogame.LudoBoardView.HOME;
import static game.ludo.ludogame.LudoBoardView.YARD;
import static game.ludo.ludogame.LudoScreensTest.dice;
import static game.ludo.ludogame.LudoScreensTest.idle;
import static game.ludo.ludogame.LudoScreensTest.tap;
import static game.ludo.ludogame.LudoScreensTest.tapDice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Ludo rules, on a four-player board (seat 2 starts 13 cells after seat 1). */
@RunWith(RobolectricTestRunner.class)
public class LudoBoardTest {

    LudoMultiplayerView view;
    LudoBoardView.Player p1;
    LudoBoardView.Player p2;

    @Before
    public void board() {
        Context context = RuntimeEnvironment.getApplication();
        SoundManager.initSounds(context);
        LudoMultiplayerActivity.isActive = true;
        view = new LudoMultiplayerView(context, null);
        view.layout(0, 0, 600, 600);
        p1 = view.player1;
        p2 = view.player2;
    }

    @Test
    public void yardExitNeedsASix() {
        // Only a 6 frees a yard piece; it lands on the seat's position 0 with state 1, while state
        // 2 marks a piece that is home.
        assertFalse(view.canMove(p1, 0, 5));
        view.move(p1, 0, 6);
        assertEquals(0, p1.piecePositions[0]);
        assertEquals(1, p1.pieceStates[0]);
    }

    @Test
    public void captureOnlyOfALonePieceOffASafeCell() {
        view.setPiece(p1, 0, 3);
        view.setPiece(p2, 0, 44);   // track cell 5
        // p1 goes from 3 to 5; p2's 44 is 44 + 13 - 52 = 5, a lone piece off a safe cell, so it
        // returns to YARD.
        view.move(p1, 0, 2);
        assertEquals(YARD, p2.piecePositions[0]);

        view.setPiece(p2, 1, 47);   // track cell 8, safe
        // p1 goes from 5 to 8, where p2's 47 also lands (47 + 13 - 52); cell 8 is safe, so nothing
        // is captured.
        view.move(p1, 0, 3);
        assertEquals(47, p2.piecePositions[1]);

        view.setPiece(p2, 2, 46);   // two on track cell 7
        view.setPiece(p2, 3, 46);
        view.setPiece(p1, 1, 4);
        // p1's second piece goes from 4 to 7, which holds two p2 pieces at 46, and a pair is not
        // captured.
        view.move(p1, 1, 3);
        assertEquals(46, p2.piecePositions[2]);
        assertEquals(46, p2.piecePositions[3]);
    }

    @Test
    public void homeOnlyByExactCount() {
        view.setPiece(p1, 0, 53);
        // From 53 a 4 overshoots and is refused, while a 3 reaches HOME exactly.
        assertFalse(view.canMove(p1, 0, 4));
        view.move(p1, 0, 3);
        assertEquals(HOME, p1.piecePositions[0]);
        assertEquals(2, p1.pieceStates[0]);
    }

    @Test
    public void aSixRollsAgain() {
        view.random = dice(6);
        tapDice(view);
        idle(3000);
        // The only legal move comes out of the yard without a tap, and the 6 keeps turn 1 in WAIT
        // for another roll.
        assertEquals(0, p1.piecePositions[0]);
        assertEquals(1, view.turn);
        assertEquals(LudoBoardView.WAIT, view.phase);
    }

    @Test
    public void noMovePassesTheTurn() {
        view.random = dice(5);
        tapDice(view);
        idle(3000);
        assertEquals(YARD, p1.piecePositions[0]);
        assertEquals(2, view.turn);
    }

    @Test
    public void severalMovablePiecesWaitForATap() {
        view.setPiece(p1, 0, 0);
        view.setPiece(p1, 1, 10);
        view.random = dice(3);
        tapDice(view);
        idle(3000);
        assertEquals(LudoBoardView.CHOOSE, view.phase);
        Bounds b = view.cellBounds(view.cellOf(p1, 1, 10));
        // Tapping the centre of piece 1's cell chooses it, moving it from 10 to 13; since 3 is not
        // a six, the turn passes to 2.
        tap(view, (b.left + b.right) / 2, (b.top + b.bottom) / 2);
        idle(3000);
        assertEquals(0, p1.piecePositions[0]);
        assertEquals(13, p1.piecePositions[1]);
        assertEquals(2, view.turn);
    }

    @Test
    public void allFourHomeWinsAndATouchRestarts() {
        for (int i = 0; i < 3; i++) {
            view.setPiece(p1, i, HOME);
        }
        view.setPiece(p1, 3, 53);
        view.random = dice(3);
        tapDice(view);
        idle(3000);
        assertSame(p1, view.winner);

        tap(view, 1, 1);
        assertNull(view.winner);
        assertEquals(YARD, p1.piecePositions[0]);
        assertEquals(1, view.turn);
    }

    @Test
    public void computerPicksCaptureThenNewPieceThenMostAdvanced() {
        view.setPiece(p1, 0, 3);
        view.setPiece(p1, 1, 20);
        view.setPiece(p2, 0, 48);   // track cell 9, six on from p1's piece 0
        // With a 6, piece 0 at 3 reaches 9, where p2's 48 stands, so the capture wins. With no
        // capture, a 6 brings out yard piece 2. With a 4 the yard stays shut, and piece 1,
        // furthest along at 20, is chosen.
        assertEquals(0, view.computerChoice(p1, 6));
        view.setPiece(p2, 0, YARD);
        assertEquals(2, view.computerChoice(p1, 6));
        assertEquals(1, view.computerChoice(p1, 4));
    }

    @Test
    public void nothingRunsAfterDestroyRemaining() {
        LudoVsCompActivity.activityActive = true;
        LudoVsCompView comp = new LudoVsCompView(RuntimeEnvironment.getApplication(), null);
        comp.layout(0, 0, 600, 600);
        comp.random = dice(5);
        tapDice(comp);
        idle(1700);
        // the computer's turn has begun: its roll is due
        assertEquals(2, comp.turn);
        comp.player1.destroyRemaining();
        comp.player2.destroyRemaining();
        comp.player3.destroyRemaining();
        comp.player4.destroyRemaining();
        idle(10000);
        assertEquals(2, comp.turn);
        assertEquals(LudoBoardView.WAIT, comp.phase);
    }
}
