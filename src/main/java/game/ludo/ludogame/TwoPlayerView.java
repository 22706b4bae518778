/*
 * Runs a two-player snakes-and-ladders game on one Android view. initBoard lays out 100 cells as a
 * winding grid, attaches snake and ladder paths to some of them, and prepares the paints and dice
 * images. Two handlers drive the view. One redraws it about every frameDelayMs and then
 * reschedules itself. The other steps advanceTurn through numbered states for rolling the dice,
 * moving one cell at a time, following a snake or ladder, and handing the turn to the other
 * player. A touch on the dice turns input off and starts the next stage, and the states turn input
 * back on when a player must tap; onDraw reads the shared fields on every frame, so each change
 * shows on the next frame.
 */
package game.ludo.ludogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Board view for a two-player game: draws the numbered board, snakes,
 * ladders, tokens and the dice, and runs the turn sequence on handler timers.
 */
public class TwoPlayerView extends View {

	/**
	 * True while player 2's states run. onDraw uses it to choose which legend circle gets the
	 * black ring.
	 */
	public boolean player2Turn = false;
	/**
	 * Cleared by a dice touch and set again when a player must tap. While it is false,
	 * onTouchEvent ignores touches and onDraw shows the steady dice with the target cell outlined,
	 * instead of the blinking dice.
	 */
	public Boolean inputEnabled = true;
	/**
	 * Counts the single steps already taken in states 2 and 6, from 0 up to diceValue - 1.
	 */
	public Integer stepsMoved = 0;

	/**
	 * Cells in play order, filled by initBoard. Player positions, turnStartCell and the entries of
	 * snake and ladder paths are all indexes into this list, so valid values run from 0 to 99.
	 */
	public ArrayList<Token> cells;
	/**
	 * The snake or ladder path being followed in state 3 or 7, or null when the landed cell has
	 * none.
	 */
	public ArrayList<Integer> currentPath;
	public Integer pathIndex = 0;
	public Paint gridPaint;
	public Paint redPaint;
	public Paint yellowPaint;
	public Paint whitePaint;
	public Paint darkPaint;
	public Paint player1Paint;
	public Paint player2Paint;
	public Paint winStrokePaint;
	public Paint numberPaint;
	public Paint labelPaint;
	public Paint pathHighlightPaint;
	public Paint startLinePaint;
	public Paint pathOutlinePaint;
	public Paint pathPaint;
	public Paint pathGreenPaint;

	public Paint ladderPaint;
	public Paint ladderRailPaint;

	public Paint overlayPaint;
	public Paint diceHighlightPaint;
	public Paint boardPaint;

	/**
	 * Cell size in pixels, taken from the display size in initBoard. Every drawing and touch
	 * coordinate is a multiple of these.
	 */
	public float cellHeight = 0;
	public float cellWidth = 0;

	/**
	 * Reused on every frame: each snake resets both paths before it is traced.
	 */
	public Path snakePath;
	public Path snakeLinePath;

	/**
	 * Flips between 0 and 1 on each frame while input is enabled, which makes the dice circle
	 * blink.
	 */
	public int diceFlip = 0;
	public Boolean gameOver = false;
	public Boolean player1Won = false;

	/**
	 * Dice images keyed 1 to 6, all given the same bounds in initBoard.
	 */
	public HashMap<Integer, Drawable> diceFaces = new HashMap<Integer, Drawable>();
	public Integer diceValue = 1;

	/**
	 * Dice flips done so far this turn, up to movesTotal.
	 */
	public Integer rollCount = 0;
	/**
	 * How many times the dice flips before it settles this turn: 5 + nextInt(5), so 5 to 9.
	 */
	public Integer movesTotal = 0;
	/**
	 * Turn stage: 0 to 3 are player 1's start, roll, step and jump; 4 to 7 are the same stages for
	 * player 2.
	 */
	public Integer turnState = 0;
	/**
	 * The moving player's cell at the start of the turn. It is used for the overshoot test and for
	 * the target-cell outline.
	 */
	public Integer turnStartCell = 0;

	public RollHandler rollHandler = new RollHandler(this);
	public FrameHandler frameHandler = new FrameHandler(this);
	/**
	 * Delays in milliseconds: frames every 100, 300 between stages, 200 per dice flip, 400 per
	 * single step.
	 */
	public long frameDelayMs = 100;
	public long stepDelayMs = 300;
	public long rollDelayMs = 200;
	public long moveDelayMs = 400;
	public long idleDelayMs = 1200;

	/**
	 * Indexes into cells: 0 is the first cell and 99 the last.
	 */
	public Integer player1Position = 0;
	public Integer player2Position = 0;
	public Context context;

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 */
	public TwoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must be set before initBoard, which reads resources through this field.
		this.context = context;
		initBoard();
	}

	/**
	 * @param context
	 */
	public TwoPlayerView(Context context) {
		super(context);
		// Same order as above: context first, then initBoard.
		this.context = context;
		initBoard();
	}

	/**
	 * @param context
	 */
	public TwoPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Same order as above: context first, then initBoard.
		this.context = context;
		initBoard();
	}

	/**
	 * Redraw timer. The no-argument Handler is bound to the looper of the thread that builds the
	 * view. Each message invalidates the view and then queues the next one, so frames repeat until
	 * onDetachedFromWindow removes the pending message.
	 */
	class FrameHandler extends Handler {
		public final TwoPlayerView view;

		public FrameHandler(TwoPlayerView theView) {
			view = theView;
		}

		@Override
		public void handleMessage(Message msg) {
			view.invalidate();
			onFrameTimer(view);
		}

		public void scheduleDelayed(long delay) {
			// Removing the pending message first keeps at most one queued, so repeated calls
			// restart the delay instead of stacking timers.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}

	}

	/**
	 * Turn timer. Each message runs one advanceTurn step. States that continue on their own
	 * schedule the next step, and states that wait for a tap schedule nothing.
	 */
	class RollHandler extends Handler {
		public final TwoPlayerView view;

		public RollHandler(TwoPlayerView theView) {
			view = theView;
		}

		@Override
		public void handleMessage(Message msg) {
			onRollTimer(view);
		}

		public void scheduleDelayed(long delay) {
			// Because any pending message is dropped, when one advanceTurn step calls this twice,
			// only the last delay fires.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}
	}

	public static void onFrameTimer(TwoPlayerView view) {
		// Keeps the frame loop going; handleMessage has already invalidated the view.
		view.scheduleFrame();
	}

	public final void scheduleFrame() {
		frameHandler.scheduleDelayed(frameDelayMs);
	}

	// The frame loop ends when the view leaves its window, as its screen closes.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		frameHandler.removeMessages(0);
	}

	public static void onRollTimer(TwoPlayerView view) {
		view.advanceTurn();
	}

	/**
	 * Advances the game by one stage, and only while TwoPlayerGameActivity.isGameStarted is true.
	 * It is reached from RollHandler timers and from dice touches, which get through only while
	 * inputEnabled is true.
	 */
	public final void advanceTurn() {
		Random generator;
		if (TwoPlayerGameActivity.isGameStarted) {
			switch (turnState) {
			// start player 1 turn
			case 0:

				generator = new Random();
				// nextInt(5) gives 0 to 4, so player 1's dice flips 5 to 9 times.
				movesTotal = (5 + generator.nextInt(5));
				turnStartCell = player1Position;
				turnState = 1;
				rollCount = 0;
				player2Turn = false;

				// Input stays off from the touch, so rolling and moving run on timers alone.
				rollHandler.scheduleDelayed(stepDelayMs);
				return;

				// roll dice
			case 1:
				if (rollCount < movesTotal) {
					rollCount++;
					generator = new Random();
					Integer newDice = (1 + generator.nextInt(6));
					// Draws again until the value differs from the face on screen, so every flip
					// visibly changes the dice.
					while (newDice == diceValue) {
						newDice = (1 + generator.nextInt(6));
					}
					diceValue = newDice;

					SoundManager.soundPlayer.playSound(1, 1);
					rollHandler.scheduleDelayed(rollDelayMs);
					return;
				}
				// When flipping is done, the last diceValue is the roll.
				SoundManager.soundPlayer.playSound(2, 1);
				stepsMoved = 0;
				turnState = 2;
				rollHandler.scheduleDelayed(stepDelayMs);
				return;

			// single step move
			case 2:
				// Overshoot test. From index 95 a roll of 4 reaches 99 and moves, but a roll of 5
				// would need index 100, which cells lacks; player 1 then stays put and play goes
				// straight to state 4.
				if ((turnStartCell + diceValue) <= 99) {
					// Moves one cell per tick. With diceValue 3, the ticks at stepsMoved 0 and 1
					// reschedule here and the third tick moves to state 3, so the token moves
					// three cells.
					player1Position = player1Position + 1;
					if (stepsMoved < (diceValue - 1)) {
						stepsMoved++;
						SoundManager.soundPlayer.playSound(3, 1);
						rollHandler.scheduleDelayed(moveDelayMs);
					} else {
						SoundManager.soundPlayer.playSound(3, 1);
						turnState = 3;
						rollHandler.scheduleDelayed(moveDelayMs);
					}
				} else {
					turnState = 4;
					rollHandler.scheduleDelayed(moveDelayMs);
					return;
				}

				// Only an exact landing gets here, since the overshoot test keeps the sum at most
				// 99. inputEnabled goes back on so a touch can restart the game.
				if (player1Position >= 99) {
					gameOver = true;
					player1Won = true;
					inputEnabled = true;
				}
				return;

			// follow a snake or ladder from the landed cell
			case 3:
				Token current = cells.get(player1Position);
				currentPath = null;
				// When the cell's id is 100, nothing is scheduled, so the state machine stops here
				// until a touch restarts it.
				if (current.getId() == 100) {
					return;
				}
				// Snake cells carry a snake path (drawn as a curve) and ladder cells carry a ladder
				// path. Either way the token jumps straight to the last index in
				// the list.
				if (current.hasSnake()) {
					currentPath = current.getSnakePath();
				} else if (current.hasLadder()) {
					currentPath = current.getLadderPath();
				}
				if (currentPath != null) {
					pathIndex = currentPath.size() - 1;
					player1Position = currentPath.get(pathIndex);

					if (pathIndex <= (currentPath.size() - 1)) {
						pathIndex++;
						rollHandler.scheduleDelayed(moveDelayMs);
					}
					// Plays sound 4 only when a jump happened.
					SoundManager.soundPlayer.playSound(4, 1);
				}

				// Runs whether or not there was a jump. This stepDelayMs timer replaces the
				// moveDelayMs one above and leads to player 2's setup.
				turnState = 4;
				rollHandler.scheduleDelayed(stepDelayMs);
				return;

			// start player 2 turn
			case 4:
				// Player 2's setup mirrors state 0, with their own start cell.
				generator = new Random();
				movesTotal = (5 + generator.nextInt(5));
				turnStartCell = player2Position;
				turnState = 5;
				rollCount = 0;
				player2Turn = true;

				// Nothing is scheduled here: the game waits in state 5 until player 2 touches the
				// dice.
				synchronized (inputEnabled) {
					inputEnabled = true;
				}
				return;

			// roll dice
			case 5:
				if (rollCount < movesTotal) {
					rollCount++;
					generator = new Random();
					Integer newDice = (1 + generator.nextInt(6));
					while (newDice == diceValue) {
						newDice = (1 + generator.nextInt(6));
					}
					diceValue = newDice;

					SoundManager.soundPlayer.playSound(1, 1);
					rollHandler.scheduleDelayed(rollDelayMs);
					return;
				}
				SoundManager.soundPlayer.playSound(2, 1);
				stepsMoved = 0;
				turnState = 6;
				rollHandler.scheduleDelayed(stepDelayMs);
				return;

			// single step move
			case 6:
				// Player 2 overshoots, so the turn ends without moving. Play returns to state 0
				// with input on, so player 1 must tap to start the next turn.
				if ((turnStartCell + diceValue) > 99) {

					synchronized (inputEnabled) {

						inputEnabled = true;
						turnState = 0;
						player2Turn = false;
					}

					return;
				}

				// Steps one cell per tick, the same way as state 2.
				player2Position = player2Position + 1;

				if (stepsMoved < (diceValue - 1)) {
					stepsMoved++;
					SoundManager.soundPlayer.playSound(3, 1);
					rollHandler.scheduleDelayed(moveDelayMs);
				} else {
					SoundManager.soundPlayer.playSound(3, 1);
					turnState = 7;
					rollHandler.scheduleDelayed(moveDelayMs);
				}

				// An exact landing on index 99 wins for player 2.
				if (player2Position >= 99) {
					gameOver = true;
					player1Won = false;
					inputEnabled = true;
				}

				return;

			// follow a snake or ladder from the landed cell
			case 7:

				// Same lookup as state 3, using player 2's cell.
				current = cells.get(player2Position);
				currentPath = null;

				if (current.getId() == 100) {
					return;
				}

				if (current.hasSnake()) {
					currentPath = current.getSnakePath();
				} else if (current.hasLadder()) {
					currentPath = current.getLadderPath();
				}

				// After a jump, turnState stays 7 and the timer fires this state again from the
				// landing cell. When that cell has no snake or ladder, the else branch below hands
				// the turn back to player 1.
				if (currentPath != null) {
					pathIndex = currentPath.size() - 1;
					player2Position = currentPath.get(pathIndex);

					if (pathIndex <= (currentPath.size() - 1)) {
						pathIndex++;
						rollHandler.scheduleDelayed(moveDelayMs);
					} else {
						synchronized (inputEnabled) {
							inputEnabled = true;
						}
						player2Turn = false;
						turnState = 0;
					}
					SoundManager.soundPlayer.playSound(4, 1);
				} else {
					// No snake or ladder here, so the turn passes to player 1, who must tap the
					// dice.
					synchronized (inputEnabled) {
						inputEnabled = true;
					}
					player2Turn = false;
					turnState = 0;
				}

				return;

			default:
			}
		}

	}

	/**
	 * Builds everything that onDraw and advanceTurn read, so every constructor runs it. It ends by
	 * starting the frame loop.
	 */
	public void initBoard() {

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Example: a display 1145 px wide gives cellWidth 100, and one 1920 px tall gives
		// cellHeight 96. The board then uses columns 0 to 9 and rows 2 to 11, and the dice panel
		// sits in rows 12 to 14.
		cellWidth = metrics.widthPixels / 11.45f;
		cellHeight = metrics.heightPixels / 20f;

		// Both values go into numberPaint, which draws the cell numbers and the end-of-game text.
		float pathStrokeWidth = getResources().getDimension(
				R.dimen.snk_lad_stroke_width);
		int pathNumberSize = getResources().getDimensionPixelSize(
				R.dimen.snk_lad_number_size);

		snakePath = new Path();
		snakeLinePath = new Path();

		cells = new ArrayList<Token>();

		// Each call passes the loop counter, a row number running from 11 down to 2, and a running
		// count from 1 to 100. The counter runs 0 to 9 on one row and 9 to 0 on the next, so cells
		// with consecutive indexes stay next to each other on the board.
		int i = 0;
		int index = 1;
		for (i = 0; i < 10; i++) {
			cells.add(new Token(i, 11, index));
			index++;
		}
		for (i = 9; i >= 0; i--) {
			cells.add(new Token(i, 10, index));
			index++;
		}
		for (i = 0; i < 10; i++) {
			cells.add(new Token(i, 9, index));
			index++;
		}
		for (i = 9; i >= 0; i--) {
			cells.add(new Token(i, 8, index));
			index++;
		}
		for (i = 0; i < 10; i++) {
			cells.add(new Token(i, 7, index));
			index++;
		}
		for (i = 9; i >= 0; i--) {
			cells.add(new Token(i, 6, index));
			index++;
		}
		for (i = 0; i < 10; i++) {
			cells.add(new Token(i, 5, index));
			index++;
		}
		for (i = 9; i >= 0; i--) {
			cells.add(new Token(i, 4, index));
			index++;
		}
		for (i = 0; i < 10; i++) {
			cells.add(new Token(i, 3, index));
			index++;
		}
		for (i = 9; i >= 0; i--) {
			cells.add(new Token(i, 2, index));
			index++;
		}

		// Snake and ladder paths hold cell indexes into cells. Their last element is the landing
		// index used in states 3 and 7.
		Token token98 = cells.get(98);
		token98.setSnake(true);
		token98.setDestination(11);
		token98.setSnakePath(SnakePaths.pathA);

		Token token41 = cells.get(41);
		token41.setSnake(true);
		token41.setDestination(20);
		token41.setSnakePath(SnakePaths.pathE);

		Token token91 = cells.get(91);
		token91.setSnake(true);
		token91.setDestination(52);
		token91.setSnakePath(SnakePaths.pathF);

		Token token23 = cells.get(23);
		token23.setSnake(true);
		token23.setDestination(1);
		token23.setSnakePath(SnakePaths.pathG);

		Token token70 = cells.get(70);
		token70.setSnake(true);
		token70.setDestination(48);
		token70.setSnakePath(SnakePaths.pathH);

		Token token79 = cells.get(79);
		token79.setSnake(true);
		token79.setDestination(44);
		token79.setSnakePath(SnakePaths.pathI);

		Token token36 = cells.get(36);
		token36.setSnake(true);
		token36.setDestination(14);
		token36.setSnakePath(SnakePaths.pathJ);

		Token token22 = cells.get(22);
		token22.setLadder(true);
		token22.setDestination(76);
		token22.setLadderPath(LadderPaths.trackA);

		Token token66 = cells.get(66);
		token66.setLadder(true);
		token66.setDestination(94);
		token66.setLadderPath(LadderPaths.trackE);

		Token token32 = cells.get(32);
		token32.setLadder(true);
		token32.setDestination(53);
		token32.setLadderPath(LadderPaths.trackF);

		Token token6 = cells.get(6);
		token6.setLadder(true);
		token6.setDestination(27);
		token6.setLadderPath(LadderPaths.trackG);

		Token token51 = cells.get(51);
		token51.setLadder(true);
		token51.setDestination(87);
		token51.setLadderPath(LadderPaths.trackH);

		// The board grid, cell borders and token outlines are drawn with this thin black stroke.
		gridPaint = new Paint();
		gridPaint.setStrokeWidth(1);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.BLACK);
		gridPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		yellowPaint = new Paint();
		yellowPaint.setStrokeWidth(6);
		yellowPaint.setStyle(Paint.Style.STROKE);
		yellowPaint.setColor(Color.YELLOW);
		yellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		redPaint = new Paint();
		redPaint.setStrokeWidth(6);
		redPaint.setStyle(Paint.Style.STROKE);
		redPaint.setColor(Color.RED);
		redPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		whitePaint = new Paint();
		whitePaint.setStyle(Paint.Style.FILL);
		whitePaint.setColor(Color.parseColor("#ffffff"));
		whitePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		darkPaint = new Paint();
		darkPaint.setStyle(Paint.Style.FILL);
		darkPaint.setColor(Color.parseColor("#222222"));
		darkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The player paints fill the legend circles and the tokens; player1Paint is also the
		// second colour of the blinking dice.
		player1Paint = new Paint();
		player1Paint.setStrokeWidth(4);
		player1Paint.setColor(Color.YELLOW);
		player1Paint.setStyle(Paint.Style.FILL_AND_STROKE);
		player1Paint.setTextSize(24.0f);
		player1Paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		player2Paint = new Paint();
		player2Paint.setStrokeWidth(4);
		player2Paint.setColor(Color.RED);
		player2Paint.setStyle(Paint.Style.FILL_AND_STROKE);
		player2Paint.setTextSize(24.0f);
		player2Paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		numberPaint = new Paint();
		numberPaint.setStrokeWidth(pathStrokeWidth);
		numberPaint.setColor(getResources().getColor(R.color.q_8BC34A));
		numberPaint.setStyle(Paint.Style.STROKE);
		numberPaint.setTextSize(pathNumberSize);
		numberPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		labelPaint = new Paint();
		labelPaint.setStrokeWidth(3);
		labelPaint.setColor(Color.BLACK);
		labelPaint.setStyle(Paint.Style.STROKE);
		labelPaint.setTextSize(20.0f);
		labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		pathPaint = new Paint();
		pathPaint.setStrokeWidth(2f);
		pathPaint.setColor(getResources().getColor(R.color.q_D50000));
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// Its stroke width is set to 15 in onDraw on every frame, so the 2 set here is never used
		// for drawing.
		pathOutlinePaint = new Paint();
		pathOutlinePaint.setStrokeWidth(2f);
		pathOutlinePaint.setColor(Color.BLACK);
		pathOutlinePaint.setStyle(Paint.Style.STROKE);
		pathOutlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The snake is drawn as stacked strokes, widest first: outline 15, highlight 12, green 8,
		// then the thin red pathPaint line.
		pathGreenPaint = new Paint();
		pathGreenPaint.setStrokeWidth(8f);
		pathGreenPaint.setColor(getResources().getColor(R.color.q_CDDC39));
		pathGreenPaint.setStyle(Paint.Style.STROKE);
		pathGreenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		startLinePaint = new Paint();
		startLinePaint.setStrokeWidth(6);
		startLinePaint.setColor(Color.RED);
		startLinePaint.setStyle(Paint.Style.STROKE);
		startLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		pathHighlightPaint = new Paint();
		pathHighlightPaint.setStrokeWidth(12f);
		pathHighlightPaint.setColor(getResources().getColor(R.color.q_CDDC39));
		pathHighlightPaint.setStyle(Paint.Style.STROKE);
		pathHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		ladderPaint = new Paint();
		ladderPaint.setStrokeWidth(6);
		ladderPaint.setColor(getResources().getColor(R.color.ladder));
		ladderPaint.setStyle(Paint.Style.FILL);
		ladderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// This wider black stroke is drawn under ladderPaint, so the ladder shows a dark edge.
		ladderRailPaint = new Paint();
		ladderRailPaint.setStrokeWidth(8);
		ladderRailPaint.setColor(Color.BLACK);
		ladderRailPaint.setStyle(Paint.Style.FILL);
		ladderRailPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		overlayPaint = new Paint();
		overlayPaint.setStrokeWidth(6);
		overlayPaint.setColor(Color.YELLOW);
		overlayPaint.setStyle(Paint.Style.FILL);
		overlayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		winStrokePaint = new Paint();
		winStrokePaint.setStrokeWidth(6);
		winStrokePaint.setColor(Color.BLACK);
		winStrokePaint.setStyle(Paint.Style.STROKE);
		winStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		diceHighlightPaint = new Paint();
		diceHighlightPaint.setStrokeWidth(4);
		diceHighlightPaint.setColor(getResources().getColor(R.color.q_CDDC39));
		diceHighlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		diceHighlightPaint.setTextSize(24.0f);
		diceHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		boardPaint = new Paint();
		boardPaint.setStrokeWidth(4);
		boardPaint.setColor(getResources().getColor(R.color.black));
		boardPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		boardPaint.setTextSize(24.0f);
		boardPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;

		// The dice image is 1.4 cells wide and tall, centred on (5, 13) cells. With cellWidth 100
		// it runs from 430 to 570 horizontally.
		left = (int) ((5 * cellWidth) - (7 * cellWidth / 10));
		top = (int) ((13 * cellHeight) - (7 * cellHeight / 10));
		right = (int) ((5 * cellWidth) + (7 * cellWidth / 10));
		bottom = (int) ((13 * cellHeight) + (7 * cellHeight / 10));

		Drawable dice1 = context.getResources().getDrawable(R.drawable.dice1);
		Drawable dice2 = context.getResources().getDrawable(R.drawable.dice2);
		Drawable dice3 = context.getResources().getDrawable(R.drawable.dice3);
		Drawable dice4 = context.getResources().getDrawable(R.drawable.dice4);
		Drawable dice5 = context.getResources().getDrawable(R.drawable.dice5);
		Drawable dice6 = context.getResources().getDrawable(R.drawable.dice6);

		dice1.setBounds(left, top, right, bottom);
		dice2.setBounds(left, top, right, bottom);
		dice3.setBounds(left, top, right, bottom);
		dice4.setBounds(left, top, right, bottom);
		dice5.setBounds(left, top, right, bottom);
		dice6.setBounds(left, top, right, bottom);

		diceFaces.put(1, dice1);
		diceFaces.put(2, dice2);
		diceFaces.put(3, dice3);
		diceFaces.put(4, dice4);
		diceFaces.put(5, dice5);
		diceFaces.put(6, dice6);

		// Starts the redraw loop.
		scheduleFrame();
	}

	@Override
	public void onDraw(Canvas canvas) {

		// Draws from back to front, each layer covering the one before: panel, legend, cells,
		// snakes, ladders, tokens, dice, then the win box.
		super.onDraw(canvas);

		// The dice panel sits below the board, in rows 12 to 14.
		canvas.drawRect(0 * cellWidth, 12 * cellHeight, 10 * cellWidth,
				14 * cellHeight, boardPaint);
		canvas.drawRect(0 * cellWidth, 12 * cellHeight, 10 * cellWidth,
				14 * cellHeight, gridPaint);

		canvas.drawCircle((2 * cellWidth), (13 * cellHeight), (cellWidth / 2),
				player1Paint);
		canvas.drawCircle((8 * cellWidth), (13 * cellHeight), (cellWidth / 2),
				player2Paint);

		// The black ring marks whose turn it is.
		if (player2Turn) {
			canvas.drawCircle((8 * cellWidth), (13 * cellHeight),
					(cellWidth / 2), winStrokePaint);
		} else {
			canvas.drawCircle((2 * cellWidth), (13 * cellHeight),
					(cellWidth / 2), winStrokePaint);
		}

		canvas.drawText("P1", (3 * cellWidth), (13 * cellHeight), labelPaint);

		canvas.drawText("P2", (6 * cellWidth + 1 * cellWidth / 4),
				(13 * cellHeight), labelPaint);

		for (Integer i = 0; i < cells.size(); i++) {

			Token tC = cells.get(i);

			// Colour follows index parity. Because rows wind back and forth, neighbours across
			// rows also differ: index 9 is dark and index 10 above it is white, giving a
			// checkerboard.
			if (i % 2 == 0) {
				canvas.drawRect((tC.getX() * cellWidth),
						(tC.getY() * cellHeight),
						tC.getX() * cellWidth + cellWidth,
						tC.getY() * cellHeight + cellHeight, whitePaint);
			} else {
				canvas.drawRect((tC.getX() * cellWidth),
						(tC.getY() * cellHeight),
						tC.getX() * cellWidth + cellWidth,
						tC.getY() * cellHeight + cellHeight, darkPaint);
			}

			canvas.drawRect((tC.getX() * cellWidth), (tC.getY() * cellHeight),
					(tC.getX() * cellWidth + cellWidth),
					(tC.getY() * cellHeight + cellHeight), gridPaint);

			// Draws the number a quarter cell in from the left and halfway down the cell.
			canvas.drawText(tC.getId().toString(),
					(tC.getX() * cellWidth + cellWidth / 4),
					(tC.getY() * cellHeight + cellHeight / 2), numberPaint);

		}

		for (Token tC : cells) {

			ArrayList<Integer> path = tC.getSnakePath();
			if (path != null) {

				snakePath.reset();
				snakeLinePath.reset();
				// Entries are read three at a time as start, control and end cells. A list of 6
				// gives i = 0 and 3, and entries after the last full triple are not drawn.
				for (int i = 0; i < path.size() - 2; i += 3) {

					Token srcCell = cells.get(path.get(i));
					Token ctrlCell = cells.get(path.get(i + 1));
					Token dstCell = cells.get(path.get(i + 2));

					// Snake points sit three quarters of the way across and down each cell.
					float sX = srcCell.getX() * cellWidth + 3 * cellWidth / 4;
					float sY = srcCell.getY() * cellHeight
							+ 3 * cellHeight / 4;

					float cX = ctrlCell.getX() * cellWidth
							+ 3 * cellWidth / 4;
					float cY = ctrlCell.getY() * cellHeight
							+ 3 * cellHeight / 4;

					float dX = dstCell.getX() * cellWidth + 3 * cellWidth / 4;
					float dY = dstCell.getY() * cellHeight
							+ 3 * cellHeight / 4;

					// The first triple marks the start with a small circle and a short red line
					// running a quarter cell up and left.
					if (i == 0) {
						snakePath.moveTo(sX, sY);
						snakeLinePath.moveTo(sX, sY);

						snakePath.addCircle(sX, sY, 8, Path.Direction.CW);

						canvas.drawLine(sX - 1 * cellWidth / 4, sY - 1
								* cellHeight / 4, sX, sY, startLinePaint);
					}

					snakePath.cubicTo(sX, sY, cX, cY, dX, dY);
					snakeLinePath.cubicTo(sX, sY, cX, cY, dX, dY);
					// The end dot is added only when the list length is a multiple of 3, because
					// only then does i reach size - 3.
					if (i == path.size() - 3) {
						snakePath.addCircle(dX, dY, 1, Path.Direction.CW);
					}
				}

				// The stroke width is set here on every frame, before the widest layer is drawn.
				pathOutlinePaint.setStrokeWidth(15);
				canvas.drawPath(snakePath, pathOutlinePaint);
				canvas.drawPath(snakePath, pathHighlightPaint);
				canvas.drawPath(snakePath, pathGreenPaint);
				canvas.drawPath(snakeLinePath, pathPaint);

			}
		}

		for (Token tC : cells) {

			ArrayList<Integer> path = tC.getLadderPath();
			if (path != null) { // if a ladder

				Paint currentPaint = null;
				// Pass 0 draws the wider black rails and rungs, and pass 1 draws the ladder colour
				// on top of them.
				for (int i = 0; i < 2; i++) {
					switch (i) {
					case 0:
						currentPaint = ladderRailPaint;
						break;
					case 1:
						currentPaint = ladderPaint;
						break;
					default:
					}

					// Only the first and last path entries set the ladder's ends; the entries in
					// between only set how many rungs there are.
					Token srcCell = cells.get(path.get(0));
					Token dstCell = cells.get(path.get(path.size() - 1));
					float sX;
					float sY;
					float dX;
					float dY;
					sX = srcCell.getX() * cellWidth + 3 * cellWidth / 4;
					sY = srcCell.getY() * cellHeight + cellHeight / 2;
					dX = (dstCell.getX() * cellWidth) + 3 * cellWidth / 4;
					dY = (dstCell.getY() * cellHeight) + cellHeight / 2;
					canvas.drawLine(sX, sY, dX, dY, currentPaint);

					sX = srcCell.getX() * cellWidth + (cellWidth / 4);
					sY = srcCell.getY() * cellHeight + cellHeight / 2;
					dX = (dstCell.getX() * cellWidth) + (cellWidth / 4);
					dY = (dstCell.getY() * cellHeight) + cellHeight / 2;

					canvas.drawLine(sX, sY, dX, dY, currentPaint);

					float currX = srcCell.getX() * cellWidth + 3 * cellWidth / 4;
					float currY = srcCell.getY() * cellHeight + cellHeight / 2;

					float nextY = dstCell.getY() * cellHeight + cellHeight / 2;
					float nextX = dstCell.getX() * cellWidth + 3 * cellWidth / 4;

					// rung spacing along the ladder
					float dY1 = (nextY - currY) / path.size();
					float dX1 = (nextX - currX) / path.size();

					// Draws size - 1 rungs, each from the left rail across to the right rail. A
					// 5-entry path gives 4 rungs at 1/5 to 4/5 of the length, so none falls at the
					// top end.
					for (int j = 1; j < path.size(); j++) {

						sX = srcCell.getX() * cellWidth + cellWidth / 4 + j
								* dX1;
						sY = srcCell.getY() * cellHeight + cellHeight / 2 + j
								* dY1;
						dX = srcCell.getX() * cellWidth + 3 * cellWidth / 4
								+ j * dX1;
						dY = srcCell.getY() * cellHeight + cellHeight / 2 + j
								* dY1;
						canvas.drawLine(sX, sY, dX, dY, currentPaint);

					}
				}

			}
		}

		// Player 1's token is moved 5 px right and player 2's 5 px left, so both show when they
		// share a cell.
		Token p1Cell = cells.get(player1Position);
		canvas.drawCircle(p1Cell.getX() * cellWidth + cellWidth / 2 + 5,
				p1Cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4,
				player1Paint);
		canvas.drawCircle(p1Cell.getX() * cellWidth + cellWidth / 2 + 5,
				p1Cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4,
				gridPaint);

		Token p2Cell = cells.get(player2Position);
		canvas.drawCircle(p2Cell.getX() * cellWidth + cellWidth / 2 - 5,
				p2Cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4,
				player2Paint);
		canvas.drawCircle(p2Cell.getX() * cellWidth + cellWidth / 2 - 5,
				p2Cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4,
				gridPaint);

		float cX = 5 * cellWidth;
		float cY = 13 * cellHeight;

		// While waiting for a tap, the dice alternates colours every frame, which is about every
		// 100 ms.
		if (inputEnabled) {
			if (diceFlip == 0) {
				diceFlip = 1;
				canvas.drawCircle(cX, cY, cellWidth, diceHighlightPaint);
			} else {
				diceFlip = 0;
				canvas.drawCircle(cX, cY, cellWidth, player1Paint);
			}

			canvas.drawCircle(cX, cY, cellWidth, gridPaint);
			diceFaces.get(diceValue).draw(canvas);
		} else {

			canvas.drawCircle(cX, cY, cellWidth, diceHighlightPaint);
			canvas.drawCircle(cX, cY, cellWidth, gridPaint);
			diceFaces.get(diceValue).draw(canvas);

			// Outlines the cell the current roll would reach: yellow in player 1's states and red
			// in player 2's (turnState 5 and up). The bound check keeps the index within 0 to 99.
			if ((turnStartCell + diceValue) <= 99) {
				Token targetCell = cells.get(turnStartCell + diceValue);
				canvas.drawRect((targetCell.getX() * cellWidth),
						(targetCell.getY() * cellHeight),
						(targetCell.getX() * cellWidth + cellWidth),
						(targetCell.getY() * cellHeight + cellHeight),
						(turnState >= 5) ? redPaint : yellowPaint);
			}

		}

		// The win box covers columns 3 to 7 and rows 4 to 6 over the board.
		if (gameOver) {

			canvas.drawRect((3 * cellWidth), (4 * cellHeight),
					(7 * cellWidth), (6 * cellHeight), overlayPaint);

			canvas.drawRect((3 * cellWidth), (4 * cellHeight),
					(7 * cellWidth), (6 * cellHeight), winStrokePaint);

			if (player1Won) {
				canvas.drawText("Player 1 wins!!",
						(4 * cellWidth - cellWidth / 4), (5 * cellHeight),
						numberPaint);

			} else {
				canvas.drawText("Player 2 wins!!",
						(4 * cellWidth - cellWidth / 4), (5 * cellHeight),
						numberPaint);
			}

			canvas.drawText("Click to restart.", (4 * cellWidth),
					(5 * cellHeight + cellHeight / 2), numberPaint);

		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float clickX, clickY;
		float cX = 5 * cellWidth;
		float cY = 13 * cellHeight;
		int action;

		clickX = event.getX();
		clickY = event.getY();

		// Returning false leaves the gesture unconsumed while a turn animates.
		if (inputEnabled == false) {
			return false;
		}

		// Any touch after a win resets the positions and the turn to player 1's start, even one
		// outside the dice.
		if (gameOver) {
			gameOver = false;
			player1Position = 0;
			player2Position = 0;
			turnStartCell = 0;
			turnState = 0;
			inputEnabled = true;
			player1Won = false;
		}

		// Makes the touch position relative to the dice centre at (5, 13) cells.
		clickX -= cX;
		clickY -= cY;

		// touch must fall within 44 px of the dice centre
		if ((clickX * clickX) + (clickY * clickY) < 1936) {
			action = event.getAction();
			// Only lifting the finger starts a stage. Returning true for the earlier events of the
			// gesture is what lets the view receive ACTION_UP.
			if (action == MotionEvent.ACTION_UP) {
				synchronized (inputEnabled) {
					// Turning input off first means further taps are ignored until a state turns
					// it back on.
					inputEnabled = false;
				}
				advanceTurn();
			}
		}

		return true;
	}

}
