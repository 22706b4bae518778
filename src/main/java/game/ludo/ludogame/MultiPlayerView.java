/*
 * Draws a 10-by-10 snakes-and-ladders board for four colored players, with a banner row holding
 * the player circles and a tappable dice, and runs each turn as a small state machine. A tap on
 * the dice clears readyForInput and calls advanceTurn. From then on TurnHandler messages call
 * advanceTurn again, one phase per message: dice animation, single-cell steps, then a snake or
 * ladder jump, and finally the turn passes on. Separately, RedrawHandler invalidates the view on a
 * fixed loop, and onDraw reads the shared state (positions, currentPlayer, diceValue, moveStart,
 * readyForInput, gameOver) to paint each frame. Positions are indices into tokens, so 0 is cell 1
 * and 99 is cell 100.
 */
package game.ludo.ludogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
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

public class MultiPlayerView extends View {

	/**
	 * Phase values for turnPhase. The value 0 has no constant: it is the state between turns, in
	 * which advanceTurn starts a new roll.
	 */
	static final int MOVE_ROLL = 1;
	static final int MOVE_STEP = 2;
	static final int MOVE_SWAP = 3;
	static final int MOVE_IDLE = 4;

	public Paint outlinePaint, redPaint, greenPaint, yellowPaint, bluePaint,
			redPiecePaint, greenPiecePaint, yellowPiecePaint, bluePiecePaint,
			lightCellPaint, darkCellPaint, blinkPaint, redTextPaint, snakeOutlinePaint,
			boardTextPaint, bannerPaint, infoTextPaint, snakeBodyPaint, snakeStartPaint,
			snakeShadowPaint, snakeEdgePaint, ladderOutlinePaint, ladderPaint,
			winBoxPaint, highlightPaint, turnPaint;

	
	public Context context;
	public RedrawHandler redrawHandler = new RedrawHandler(this);
	public float cellHeight = 0;
	public float cellWidth = 0;
	/**
	 * Set in the MOVE_SWAP phase to the snake or ladder path of the landing cell. The path's last
	 * element is the token index the piece ends on.
	 */
	public ArrayList<Integer> pendingPath;
	/**
	 * Filled by setupBoard with 100 cells, where list index i holds the cell whose id is i+1.
	 */
	public ArrayList<Token> tokens;
	public Path pathway, shadow;
	
	/**
	 * Index 0..3 into colors, playerPaints, pointPaints and the banner circles. After each turn it
	 * advances modulo 4.
	 */
	public Integer currentPlayer = 0;
	public Integer[] positions = {0,0,0,0};
	/**
	 * moveStart is the current player's index when the roll began; it drives the overshoot check
	 * and the target-cell outline. stepIndex counts the single-cell steps already taken in
	 * MOVE_STEP.
	 */
	public Integer moveStart = 0, stepIndex = 0, ladderIndex = 0;
	public Integer playerCount = 4;
	public String[] colors = {"YELLOW", "GREEN", "BLUE", "RED"};
	public Paint[] playerPaints = new Paint[4];
	public Paint[] pointPaints = new Paint[4];
	public Integer winner = 0;
	
	public Integer turnPhase = 0;
	
	/**
	 * rollCount counts dice face changes in the roll animation, and maxRolls (5 to 9) is how many
	 * happen before the face shown becomes the roll.
	 */
	public Integer rollCount = 0;
	public Integer maxRolls = 0;
	/**
	 * Both the key into diceDrawables and, once rolling stops, the number of cells to move, so it
	 * stays within 1..6.
	 */
	public Integer diceValue = 1;
    public HashMap<Integer, Drawable> diceDrawables = new HashMap<Integer, Drawable>();
	
	public long redrawDelay = 100;
	public long stepDelay = 400;
	public long rollDelay = 300;
	public long shortDelay = 200;
	public long idleDelay = 1200;
	
	/**
	 * Flipped by every onDraw while waiting for input, so the dice fill alternates on each redraw
	 * of the 100 ms loop.
	 */
	public int blinkState = 0;
	
	public TurnHandler turnHandler = new TurnHandler(this);
	/**
	 * True while a tap on the dice may start a turn; false while advanceTurn is animating a move.
	 */
	public Boolean readyForInput = true;
	public Boolean gameOver = false;

	public MultiPlayerView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		// The context must be stored before setupBoard, which reads resources and display metrics
		// through it.
		this.context = context;
		setupBoard();
	}

	public MultiPlayerView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context = context;
		setupBoard();
	}

	public MultiPlayerView(Context context) {
		super(context);
		this.context = context;
		setupBoard();

	}

	/**
	 * Drives the periodic repaint. scheduleDelayed drops any pending message with what 0 before
	 * posting, so repeated calls keep a single redraw queued instead of stacking them.
	 */
	class RedrawHandler extends Handler
	{
		public final MultiPlayerView view;

		public RedrawHandler(MultiPlayerView view) {
            this.view = view;
        }
		
		public void scheduleDelayed(long delay) {
    		removeMessages(0);
    		this.sendMessageDelayed(obtainMessage(0), delay);
    	}
		
		@Override
		public void handleMessage(Message message) {
			// This handler reschedules itself every time it runs, so the view keeps invalidating
			// every redrawDelay (100 ms) until it leaves its window. The dice blink depends on this
			// loop.
			view.invalidate();
			tickRedraw(view);
		}
	};
	
	/**
	 * Static bridge used by TurnHandler. Each call runs one case of the turn switch.
	 */
	public static void runTurn(MultiPlayerView multiPlayerView) {
		multiPlayerView.advanceTurn();
	}
	
	/**
	 * Queues the next redraw after each invalidate, which keeps the repaint loop going.
	 */
	public static void tickRedraw(MultiPlayerView multiPlayerView) {
		
		multiPlayerView.scheduleRedraw();
	}
	
	/**
	 * Uses the same single-pending-message scheme as RedrawHandler, but each message advances the
	 * turn by one phase step instead of repainting.
	 */
	class TurnHandler extends Handler{
		
		public final MultiPlayerView view;
		
		public TurnHandler(MultiPlayerView view) {
            this.view = view;
        }
		
		public void scheduleDelayed(long delay) {
    		removeMessages(0);
    		this.sendMessageDelayed(obtainMessage(0), delay);
    	}
		
		@Override
		public void handleMessage(Message message) {
			runTurn(view);
		}
	};
	
public final void drawBoard(Canvas canvas) {
		
		
		int j;
		for(j=0; j<tokens.size(); j++) {
			Token token = tokens.get(j);
			// Because the cells are stored in serpentine order, alternating fills by list index
			// gives a checkerboard in both directions. For example, index 9 (column 9, row 11) is
			// dark and index 10, directly above it, is light.
			canvas.drawRect(token.getX()*cellWidth, token.getY()*cellHeight, token.getX()*cellWidth+cellWidth, token.getY()*cellHeight+cellHeight, j%2 == 0 ? lightCellPaint : darkCellPaint);
			canvas.drawRect(token.getX()*cellWidth, token.getY()*cellHeight, token.getX()*cellWidth+cellWidth, token.getY()*cellHeight+cellHeight, outlinePaint);
			// The cell number sits a quarter cell in from the left edge, with its baseline at
			// mid-height.
			canvas.drawText(String.valueOf(token.getId()), token.getX()*cellWidth+cellWidth/4, token.getY()*cellHeight+cellHeight/2, boardTextPaint);
		}
	}
	
	public void setupBoard() {

		// Cell size comes from the whole screen's metrics, not from the view's measured size.
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		float screenWidth = displayMetrics.widthPixels;
		float screenHeight = displayMetrics.heightPixels;

		// On a 1080x1920 screen this gives cells about 94.3 px wide and 96 px high. The board
		// spans columns 0..9 and rows 2..11, leaving rows 12..14 for the banner and dice.
		cellHeight = screenHeight / 20;
		cellWidth = screenWidth / 11.45f;

		float numberStrokeWidth = getResources().getDimension(
                R.dimen.snk_lad_stroke_width);
        int cellNoSize = getResources().getDimensionPixelSize(
                R.dimen.snk_lad_number_size);
		
		pathway = new Path();
		shadow = new Path();
		
		tokens = new ArrayList<Token>();
		
		// cells 1..100 snake across ten rows, alternating direction, from row 11 up to row 2
		Integer cnt=1;
		Integer row=11, col=0;
		while(col<10) {
			tokens.add(new Token(col,row,cnt));
			col++;
			cnt++;
		}
		// After each run the column is one past the edge, so it is pulled back before moving up a
		// row. For example, after id 10 at column 9, col is 10 and becomes 9 again, so id 11 sits
		// directly above id 10.
		col--;
		row--;
		while(col>=0) {
			tokens.add(new Token(col,row,cnt));
			col--;
			cnt++;
		}
		col++;
		row--;
		while(col<10) {
			tokens.add(new Token(col,row,cnt));
			col++;
			cnt++;
		}
		col--;
		row--;
		while(col>=0) {
			tokens.add(new Token(col,row,cnt));
			col--;
			cnt++;
		}
		col++;
		row--;
		while(col<10) {
			tokens.add(new Token(col,row,cnt));
			col++;
			cnt++;
		}
		col--;
		row--;
		while(col>=0) {
			tokens.add(new Token(col,row,cnt));
			col--;
			cnt++;
		}
		col++;
		row--;
		while(col<10) {
			tokens.add(new Token(col,row,cnt));
			col++;
			cnt++;
		}
		col--;
		row--;
		while(col>=0) {
			tokens.add(new Token(col,row,cnt));
			col--;
			cnt++;
		}
		col++;
		row--;
		while(col<10) {
			tokens.add(new Token(col,row,cnt));
			col++;
			cnt++;
		}
		col--;
		row--;
		while(col>=0) {
			tokens.add(new Token(col,row,cnt));
			col--;
			cnt++;
		}

		//set custom tokens on the map
		

		Token token98 = tokens.get(98);
		// The list index is the id minus one, so tokens.get(98) marks cell 99. advanceTurn moves a
		// piece to the last entry of the path list, not to the destination value.
		token98.setSnake(true);
		token98.setDestination(11);
		token98.setSnakePath(SnakePaths.pathA);

		Token token41 = tokens.get(41);
		token41.setSnake(true);
		token41.setDestination(20);
		token41.setSnakePath(SnakePaths.pathE);

		Token token91 = tokens.get(91);
		token91.setSnake(true);
		token91.setDestination(52);
		token91.setSnakePath(SnakePaths.pathF);

		Token token23 = tokens.get(23);
		token23.setSnake(true);
		token23.setDestination(1);
		token23.setSnakePath(SnakePaths.pathG);

		Token token70 = tokens.get(70);
		token70.setSnake(true);
		token70.setDestination(48);
		token70.setSnakePath(SnakePaths.pathH);

		Token token79 = tokens.get(79);
		token79.setSnake(true);
		token79.setDestination(44);
		token79.setSnakePath(SnakePaths.pathI);

        Token token36 = tokens.get(36);
        token36.setSnake(true);
        token36.setDestination(14);
        token36.setSnakePath(SnakePaths.pathJ);

		Token token22 = tokens.get(22);
		// advanceTurn checks for a snake before a ladder, so a cell marked with both would follow
		// its snake path.
		token22.setLadder(true);
		token22.setDestination(76);
		token22.setLadderPath(LadderPaths.trackA);

		Token token66 = tokens.get(66);
		token66.setLadder(true);
		token66.setDestination(94);
		token66.setLadderPath(LadderPaths.trackE);

		Token token32 = tokens.get(32);
		token32.setLadder(true);
		token32.setDestination(53);
		token32.setLadderPath(LadderPaths.trackF);

		Token token6 = tokens.get(6);
		token6.setLadder(true);
		token6.setDestination(27);
		token6.setLadderPath(LadderPaths.trackG);

		Token token51 = tokens.get(51);
		token51.setLadder(true);
		token51.setDestination(87);
		token51.setLadderPath(LadderPaths.trackH);
		

        this.outlinePaint = new Paint();
        this.outlinePaint.setStrokeWidth(1);
        this.outlinePaint.setStyle(Style.STROKE);
        this.outlinePaint.setColor(Color.BLACK);
        this.outlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.yellowPaint = new Paint();
        this.yellowPaint.setStrokeWidth(6);
        this.yellowPaint.setStyle(Style.FILL);
        this.yellowPaint.setColor(Color.YELLOW);
        this.yellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.greenPaint = new Paint();
        this.greenPaint.setStrokeWidth(6);
        this.greenPaint.setStyle(Style.FILL);
        this.greenPaint.setColor(Color.GREEN);
        this.greenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.bluePaint = new Paint();
        this.bluePaint.setStrokeWidth(6);
        this.bluePaint.setStyle(Style.FILL);
        this.bluePaint.setColor(Color.BLUE);
        this.bluePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.redPaint = new Paint();
        this.redPaint.setStrokeWidth(6);
        this.redPaint.setStyle(Style.FILL);
        this.redPaint.setColor(Color.RED);
        this.redPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        
        //player 1 stroke
        this.yellowPiecePaint = new Paint();
        this.yellowPiecePaint.setStrokeWidth(6); 
        this.yellowPiecePaint.setStyle(Style.STROKE);
        this.yellowPiecePaint.setColor(Color.YELLOW);
        this.yellowPiecePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.greenPiecePaint = new Paint();
        this.greenPiecePaint.setStrokeWidth(6); 
        this.greenPiecePaint.setStyle(Style.STROKE);
        this.greenPiecePaint.setColor(Color.GREEN);
        this.greenPiecePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.bluePiecePaint = new Paint();
        this.bluePiecePaint.setStrokeWidth(6); 
        this.bluePiecePaint.setStyle(Style.STROKE);
        this.bluePiecePaint.setColor(Color.BLUE);
        this.bluePiecePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.redPiecePaint = new Paint();
        this.redPiecePaint.setStrokeWidth(6); 
        this.redPiecePaint.setStyle(Style.STROKE);
        this.redPiecePaint.setColor(Color.RED);
        this.redPiecePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        // These slots follow the order of the colors array, so playerPaints[currentPlayer],
        // pointPaints[currentPlayer] and colors[currentPlayer] all refer to the same player.
        playerPaints[0] = yellowPaint;
        playerPaints[1] = greenPaint;
        playerPaints[2] = bluePaint;
        playerPaints[3] = redPaint;
        
        pointPaints[0] = yellowPiecePaint;
        pointPaints[1] = greenPiecePaint;
        pointPaints[2] = bluePiecePaint;
        pointPaints[3] = redPiecePaint;
        
        
        this.lightCellPaint = new Paint();
        this.lightCellPaint.setStyle(Style.FILL);
        this.lightCellPaint.setColor(Color.parseColor("#ffffff"));
        this.lightCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.darkCellPaint = new Paint();
        this.darkCellPaint.setStyle(Style.FILL);
        this.darkCellPaint.setColor(Color.parseColor("#222222"));
        this.darkCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.blinkPaint = new Paint();
        this.blinkPaint.setStrokeWidth(4);
        this.blinkPaint.setColor(Color.YELLOW);
        this.blinkPaint.setStyle(Style.FILL_AND_STROKE);
        this.blinkPaint.setTextSize(24);
        this.blinkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        
        this.redTextPaint = new Paint();
        this.redTextPaint.setStrokeWidth(4);
        this.redTextPaint.setColor(Color.RED);
        this.redTextPaint.setStyle(Style.FILL_AND_STROKE);
        this.redTextPaint.setTextSize(24);
        this.redTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.boardTextPaint = new Paint();
        // boardTextPaint is shared by the cell numbers and the win message.
        this.boardTextPaint.setStrokeWidth(numberStrokeWidth);
        this.boardTextPaint.setColor(getResources().getColor(R.color.q_8BC34A));
        this.boardTextPaint.setStyle(Style.STROKE);
        this.boardTextPaint.setTextSize(cellNoSize);
        this.boardTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.infoTextPaint = new Paint();
        this.infoTextPaint.setStrokeWidth(3);
        this.infoTextPaint.setColor(Color.BLACK);
        this.infoTextPaint.setStyle(Style.STROKE);
        this.infoTextPaint.setTextSize(20);
        this.infoTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	
        this.snakeBodyPaint = new Paint();
    	this.snakeBodyPaint.setStrokeWidth(12);
		this.snakeBodyPaint.setColor(getResources().getColor(R.color.q_CDDC39));
		this.snakeBodyPaint.setStyle(Style.STROKE);
		this.snakeBodyPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.snakeStartPaint = new Paint();
		this.snakeStartPaint.setStrokeWidth(6);
		this.snakeStartPaint.setColor(Color.RED);
		this.snakeStartPaint.setStyle(Style.STROKE);
		this.snakeStartPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.snakeOutlinePaint = new Paint();
		this.snakeOutlinePaint.setStrokeWidth(2);
		this.snakeOutlinePaint.setColor(Color.BLACK);
		this.snakeOutlinePaint.setStyle(Style.STROKE);
		this.snakeOutlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.snakeShadowPaint = new Paint();
		this.snakeShadowPaint.setStrokeWidth(2);
		this.snakeShadowPaint.setColor(getResources().getColor(R.color.q_D50000));
		this.snakeShadowPaint.setStyle(Style.STROKE);
		this.snakeShadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.snakeEdgePaint = new Paint();
		this.snakeEdgePaint.setStrokeWidth(8);
		this.snakeEdgePaint.setColor(getResources().getColor(R.color.q_CDDC39));
		this.snakeEdgePaint.setStyle(Style.STROKE);
		this.snakeEdgePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
		this.ladderPaint = new Paint();
		this.ladderPaint.setStrokeWidth(6);
		this.ladderPaint.setColor(getResources().getColor(R.color.ladder));
		this.ladderPaint.setStyle(Style.FILL);
		this.ladderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.ladderOutlinePaint = new Paint();
		this.ladderOutlinePaint.setStrokeWidth(8);
		this.ladderOutlinePaint.setColor(Color.BLACK);
		this.ladderOutlinePaint.setStyle(Style.FILL);
		this.ladderOutlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.winBoxPaint = new Paint();
		this.winBoxPaint.setStrokeWidth(6);
		this.winBoxPaint.setColor(Color.YELLOW);
		this.winBoxPaint.setStyle(Style.FILL);
		this.winBoxPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.highlightPaint = new Paint();
		this.highlightPaint.setStrokeWidth(6);
		this.highlightPaint.setColor(Color.BLACK);
		this.highlightPaint.setStyle(Style.STROKE);
		this.highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		this.turnPaint = new Paint();
        this.turnPaint.setStrokeWidth(4);
        this.turnPaint.setColor(getResources().getColor(R.color.q_CDDC39));
        this.turnPaint.setStyle(Style.FILL_AND_STROKE);
        this.turnPaint.setTextSize(24);
        this.turnPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        
        this.bannerPaint = new Paint();
        this.bannerPaint.setStrokeWidth(4);
        this.bannerPaint.setColor(getResources().getColor(R.color.black));
        this.bannerPaint.setStyle(Style.FILL_AND_STROKE);
        this.bannerPaint.setTextSize(24);
        this.bannerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	
        // The dice image box spans 0.7 cell on each side of (5 cells, 13 cells), the same centre
        // onDraw and onTouchEvent use for the dice circle. With 94.3 px cells, x runs from about
        // 405 to 537.
        int x = (int)(5*cellWidth - 7.0f/10*cellWidth);
        int y = (int)(13*cellHeight - 7.0f/10*cellHeight);
        int xe = (int)(5*cellWidth + 7.0f/10*cellWidth);
        int ye = (int)(13*cellHeight + 7.0f/10*cellHeight);
        
        Drawable dice1 = context.getResources().getDrawable(R.drawable.dice1);
        Drawable dice2 = context.getResources().getDrawable(R.drawable.dice2);
        Drawable dice3 = context.getResources().getDrawable(R.drawable.dice3); 
        Drawable dice4 = context.getResources().getDrawable(R.drawable.dice4);
        Drawable dice5 = context.getResources().getDrawable(R.drawable.dice5); 
        Drawable dice6 = context.getResources().getDrawable(R.drawable.dice6);
        
        
        dice1.setBounds(x,y,xe,ye);
        dice2.setBounds(x,y,xe,ye);
        dice3.setBounds(x,y,xe,ye);
        dice4.setBounds(x,y,xe,ye);
        dice5.setBounds(x,y,xe,ye);
        dice6.setBounds(x,y,xe,ye);
        
        this.diceDrawables.put(1, dice1);
        this.diceDrawables.put(2, dice2);
        this.diceDrawables.put(3, dice3);
        this.diceDrawables.put(4, dice4);
        this.diceDrawables.put(5, dice5);
        this.diceDrawables.put(6, dice6);
		
    	// Starts the repaint loop; each redraw message schedules the next one through tickRedraw.
    	scheduleRedraw();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		// The banner fills rows 12..14 under the board, and the four circles are placed left to
		// right in colors order.
		canvas.drawRect(0, 12*cellHeight, cellWidth * 10, 14*cellHeight, bannerPaint);
        canvas.drawRect(0, 12*cellHeight, cellWidth * 10, 14*cellHeight, outlinePaint);
        canvas.drawCircle(1.5f*cellWidth, 13*cellHeight, cellWidth/2, this.yellowPaint);
        canvas.drawCircle(3*cellWidth, 13*cellHeight, cellWidth/2, this.greenPaint);
        canvas.drawCircle(7*cellWidth, 13*cellHeight, cellWidth/2, this.bluePaint);
        canvas.drawCircle(8.5f*cellWidth, 13*cellHeight, cellWidth/2, this.redPaint);
        
        // The black ring marks whose turn it is; it moves as soon as advanceTurn changes
        // currentPlayer.
        if(currentPlayer == 0) {
        canvas.drawCircle(1.5f*cellWidth, 13*cellHeight, cellWidth/2, this.highlightPaint);
        }else if(currentPlayer == 1) {
        canvas.drawCircle(3*cellWidth, 13*cellHeight, cellWidth/2, this.highlightPaint);
        }else if(currentPlayer == 2) {
        canvas.drawCircle(7*cellWidth, 13*cellHeight, cellWidth/2, this.highlightPaint);
        }else if(currentPlayer == 3) {
        canvas.drawCircle(8.5f*cellWidth, 13*cellHeight, cellWidth/2, this.highlightPaint);
        }
        
        drawBoard(canvas);
        drawSnakes(canvas);
        drawLadders(canvas);
        
        
        // Each player's piece is nudged a few pixels in a different direction, so pieces sharing a
        // cell stay partly visible.
        for(int p=0; p<playerCount; p++) {
        	
        	if(p == 0) {
        		// tokens.get needs the position to stay within 0..99. MOVE_STEP keeps it there by
        		// refusing rolls that would pass index 99.
        		Token piece = tokens.get(positions[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2-5, piece.getY()*cellHeight+cellHeight/2, cellWidth/4, playerPaints[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2-5, piece.getY()*cellHeight+cellHeight/2, cellWidth/4, outlinePaint);
        	}
        	
        	//second player token
        	if(p == 1) {
        		
        		Token piece = tokens.get(positions[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2+5, piece.getY()*cellHeight+cellHeight/2, cellWidth/4, playerPaints[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2+5, piece.getY()*cellHeight+cellHeight/2, cellWidth/4, outlinePaint);
        	}
        	
        	
        	
        	//third player token
        	if(p == 2) {
        		Token piece = tokens.get(positions[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2-5, piece.getY()*cellHeight+cellHeight/2-5, cellWidth/4, playerPaints[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2-5, piece.getY()*cellHeight+cellHeight/2-5, cellWidth/4, outlinePaint);
        	}
        	
        	
        	
        	//fourth player token
        	if(p == 3) {
        		Token piece = tokens.get(positions[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2+5, piece.getY()*cellHeight+cellHeight/2+5, cellWidth/4, playerPaints[p]);
            	canvas.drawCircle(piece.getX()*cellWidth+cellWidth/2+5, piece.getY()*cellHeight+cellHeight/2+5, cellWidth/4, outlinePaint);
        	}
        	
        	
        	
        }
        
        float cx0 = 5*cellWidth, cy0 = 13*cellHeight;
        
        // While waiting for a tap, the dice circle switches between turnPaint and blinkPaint on
        // each draw, so it flashes at the redraw rate.
        if (readyForInput) {
            if(blinkState == 0){
                blinkState = 1;
                canvas.drawCircle(cx0, cy0, cellWidth, turnPaint);
            }
            else{
                blinkState = 0;
                canvas.drawCircle(cx0, cy0, cellWidth, blinkPaint);
            }
            canvas.drawCircle(cx0, cy0, cellWidth, outlinePaint);
            diceDrawables.get(diceValue).draw(canvas);
            
        }
        else {
            canvas.drawCircle(cx0, cy0, cellWidth, turnPaint);
            canvas.drawCircle(cx0, cy0, cellWidth, outlinePaint);
            diceDrawables.get(diceValue).draw(canvas);
            // The cell the roll would reach is outlined in the player's color, and it follows the
            // face shown during the animation. For example, with moveStart 20 (cell 21) and
            // diceValue 4, tokens.get(24), cell 25, is outlined. Rolls past index 99 show no
            // outline.
            if(moveStart+diceValue <= 99) {
            Token token = tokens.get(moveStart+diceValue);
            canvas.drawRect(token.getX()*cellWidth, token.getY()*cellHeight, token.getX()*cellWidth+cellWidth, token.getY()*cellHeight+cellHeight, pointPaints[currentPlayer]);
        	}
            
        }
        // The win box covers columns 3..7 and rows 4..6, over the board, and stays until the next
        // tap.
        if (gameOver) {
            canvas.drawRect(3*cellWidth,4*cellHeight,7*cellWidth,6*cellHeight,winBoxPaint);
            canvas.drawRect(3*cellWidth,4*cellHeight,7*cellWidth,6*cellHeight,highlightPaint);
            String stcolor = "Player " + colors[winner]+" wins!!";
            canvas.drawText(stcolor, 4*cellWidth-cellWidth/4, 5*cellHeight, boardTextPaint);
            canvas.drawText("Click to restart.", 4*cellWidth, 5*cellHeight+cellHeight/2, boardTextPaint);
        }
        
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// This centre matches the dice circle drawn in onDraw.
		float cx0 = 5*cellWidth, cy0 = 13*cellHeight;
        
        float x = event.getX();
        float y = event.getY();
        
        // Returning false during a turn means the view does not take the gesture, so taps are
        // ignored until advanceTurn sets readyForInput again.
        if(!readyForInput)
        {
            return false;
        }
        // Any touch after a win resets all pieces to cell 1. currentPlayer and turnPhase are left
        // as they are. If the same gesture ends on the dice, its ACTION_UP then starts a roll.
        if (gameOver){
            gameOver = false;
            moveStart = 0;
            readyForInput = true;
            winner = 0;
            
            for(int p=0; p<playerCount; p++) {
            	positions[p] = 0;
            }
        }
        
        float ex = x - cx0;
        float ey = y - cy0;
        float r2 = ex*ex + ey*ey;
        // touch within a fixed radius of 44 px around the dice
        if (r2 < 1936.0f) {
            // Events inside the circle return true even when they are not ACTION_UP. Android sends
            // later events of a gesture only to a view that accepted its ACTION_DOWN, so this is
            // how the release arrives here.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                synchronized (readyForInput) {
                    // The flag is cleared before advanceTurn, so touches that arrive during the
                    // animation are refused at the readyForInput check.
                    readyForInput = false;
                }
                advanceTurn();
               
            }
        }
		return true;
		
	}
	
	public final void drawSnakes(Canvas canvas)
	{
		
		// Only tokens with a snake path are drawn. The shared pathway and shadow objects are reset
		// and rebuilt for each snake.
		for(Token token: tokens) {
			ArrayList<Integer> path = token.getSnakePath();
			
			if(path == null)
				continue;
		
		pathway.reset();
		shadow.reset();
		// Path entries are token indices, taken three at a time as the points of one cubic curve.
		// If the size is not a multiple of three, the last one or two entries are not drawn.
		for(int i = 0; i < path.size() - 2; i+=3){
			Token frame1 = tokens.get(path.get(i));
			Token frame2 = tokens.get(path.get(i+1));
			Token frame3 = tokens.get(path.get(i+2));
			// Every curve point sits three quarters of the way into its cell, toward the lower
			// right, so snakes stay clear of the cell numbers.
			float threeQuarterWidth = cellWidth * 3.0f / 4;
			float threeQuarterHeight = cellHeight * 3.0f / 4;
			float x1 = frame1.getX() * cellWidth + threeQuarterWidth;
			float y1 = frame1.getY() * cellHeight + threeQuarterHeight;
			float x2 = frame2.getX() * cellWidth + threeQuarterWidth;
			float y2 = frame2.getY() * cellHeight + threeQuarterHeight;
			float x3 = frame3.getX() * cellWidth + threeQuarterWidth;
			float y3 = frame3.getY() * cellHeight + threeQuarterHeight;
			// The first group also starts both paths, adds a radius-8 circle as the head, and
			// draws a short red line reaching a quarter cell up-left from it.
			if(i == 0){
				pathway.moveTo(x1, y1);
				shadow.moveTo(x1, y1);
				pathway.addCircle(x1, y1, 8, Path.Direction.CW);
				canvas.drawLine(x1 - cellWidth * 1.0f / 4, y1 - cellHeight * 1.0f / 4, x1, y1, this.snakeStartPaint);
			}
			// The curve is drawn from the current point, so in the first group the first control
			// point equals the start point. Each later group continues from the previous end.
			pathway.cubicTo(x1, y1, x2, y2, x3, y3);
			shadow.cubicTo(x1, y1, x2, y2, x3, y3);
			if(i == path.size() - 3) {
				pathway.addCircle(x3, y3, 1, Path.Direction.CW);
			}
		}
		// Wider strokes are painted first and narrower ones on top: 15 px black, then 12 and 8 px
		// body color, then the thin shadow line. The black shows only as a border, and the width
		// is set again here because setupBoard gave this paint 2.
		this.snakeOutlinePaint.setStrokeWidth(15);
		canvas.drawPath(pathway, this.snakeOutlinePaint);
		canvas.drawPath(pathway, this.snakeBodyPaint);
		canvas.drawPath(pathway, this.snakeEdgePaint);
		canvas.drawPath(shadow, this.snakeShadowPaint);
		}
	}
	
	public final void drawLadders(Canvas canvas)
	{
		for(Token token: tokens) {
			ArrayList<Integer> path = token.getLadderPath();
			
			if(path == null)
				continue;
			// Draw ladder
		for(int mode = 0; mode < 2; mode++){
			Paint ladderPaint = null;
			if (mode == 0) {
				ladderPaint = ladderOutlinePaint;
			} else if (mode == 1) {
				ladderPaint = this.ladderPaint;
			}
			// Only the first and last path cells place the rails. They run at one quarter and
			// three quarters of the cell width, at mid-height, so the ladder is straight even if
			// the middle entries are not in line.
			Token ladderStart = tokens.get(path.get(0));
			Token ladderEnd = tokens.get(path.get(path.size() - 1));
			float sx = ladderStart.getX() * cellWidth + cellWidth * 3.0f / 4;
			float sy = ladderStart.getY() * cellHeight + cellHeight * 1.0f / 2;
			float ex = ladderEnd.getX() * cellWidth + cellWidth * 3.0f / 4;
			float ey = ladderEnd.getY() * cellHeight + cellHeight * 1.0f / 2;
			canvas.drawLine(sx, sy, ex, ey, ladderPaint);
			sx = ladderStart.getX() * cellWidth + cellWidth * 1.0f / 4;
			sy = ladderStart.getY() * cellHeight + cellHeight * 1.0f / 2;
			ex = ladderEnd.getX() * cellWidth + cellWidth * 1.0f / 4;
			ey = ladderEnd.getY() * cellHeight + cellHeight * 1.0f / 2;
			canvas.drawLine(sx, sy, ex, ey, ladderPaint);
			// Rungs are spaced evenly, one step per cell on the path
			float cx1 = ladderStart.getX() * cellWidth + cellWidth * 3.0f / 4;
			float cy1 = ladderStart.getY() * cellHeight + cellHeight * 1.0f / 2;
			float cx2 = ladderEnd.getX() * cellWidth + cellWidth * 3.0f / 4;
			float cy2 = ladderEnd.getY() * cellHeight + cellHeight * 1.0f / 2;
			// The distance is split into path.size() equal parts and rungs are drawn at steps
			// 1..size-1, so no rung lies on the end cells. For example, with a 5-entry path rising
			// 4 rows, ddy is 0.8 row and the rungs sit 0.8, 1.6, 2.4 and 3.2 rows from the start.
			Integer numRungs = path.size();
			float ddy = (cy2 - cy1) / numRungs;
			float ddx = (cx2 - cx1) / numRungs;
			for(int i = 1; i < numRungs; i++){
				canvas.drawLine(ladderStart.getX() * cellWidth + cellWidth * 1.0f / 4 + i * ddx, ladderStart.getY() * cellHeight + cellHeight * 1.0f / 2 + i * ddy, ladderStart.getX() * cellWidth + cellWidth * 3.0f / 4 + i * ddx, ladderStart.getY() * cellHeight + cellHeight * 1.0f / 2 + i * ddy, ladderPaint);
			}
		}
		}
	}
	
	/**
	 * Also called from tickRedraw after every invalidate, which keeps the loop running.
	 */
	public final void scheduleRedraw()
	{
		redrawHandler.scheduleDelayed(redrawDelay);
	}
	
	// The redraw loop ends when the view leaves its window, as its screen closes.
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// scheduleDelayed only posts what-0 messages, so removing them leaves nothing that would
		// start the loop again.
		redrawHandler.removeMessages(0);
	}
	
	
	public final void advanceTurn() {
		
		// If the activity flag is not set, the call returns without scheduling anything, so the
		// turn stops in its current phase.
		if(! MultiPlayerGameActivity.isCreated) {
			return;
		}
		
		switch(turnPhase) {
		case 0:
			Random rand = new Random();
			// nextInt(5) gives 0..4, so the dice face changes 5 to 9 times before the roll is
			// final.
			maxRolls = rand.nextInt(5) + 5;
			// The start position is fixed here, so the overshoot check and the target outline do
			// not change while the piece steps.
			moveStart = positions[currentPlayer];
			turnPhase = MOVE_ROLL;
			rollCount = 0;
			this.turnHandler.scheduleDelayed(rollDelay);
			break;
		case MOVE_ROLL:
			// For example, with maxRolls 5, calls made while rollCount is 0..4 each change the
			// face. The sixth call takes the else branch and keeps the face shown as the roll.
			if(rollCount < maxRolls) {
				rollCount++;
			}
			else {
				
				SoundManager.soundPlayer.playSound(2, 1);
				stepIndex = 0;
				turnPhase = MOVE_STEP;
				this.turnHandler.scheduleDelayed(rollDelay);
				break;
				
				
			}
			Random n = new Random();
			int newValue;
			// Each new face must differ from the one shown, so every animation frame visibly
			// changes the dice.
			do {
				newValue = 1+n.nextInt(6);
			} while(newValue == diceValue);
			
			diceValue = newValue;
			
			SoundManager.soundPlayer.playSound(1, 1);
			
			this.turnHandler.scheduleDelayed(shortDelay);
			
			break;
			
		case MOVE_STEP:
			
			// A roll that would pass index 99 moves nothing. For example, from index 96 (cell 97),
			// a 4 goes to MOVE_IDLE, while a 3 reaches index 99, cell 100.
			if(moveStart+diceValue > 99) {
				turnPhase = MOVE_IDLE;
				this.turnHandler.scheduleDelayed(stepDelay);
				break;
			}
			
			// Each call moves one cell, giving one step per stepDelay.
			positions[currentPlayer]++;
			
			// stepIndex runs from 0 to diceValue-1, so there are exactly diceValue increments.
			// With a 3, the first two calls raise stepIndex to 1 and then 2, and the third call
			// moves on to MOVE_SWAP.
			if(stepIndex < diceValue - 1) {
				stepIndex++;
				
				SoundManager.soundPlayer.playSound(3, 1);
				this.turnHandler.scheduleDelayed(stepDelay);
			}
			else
			{
				SoundManager.soundPlayer.playSound(3, 1);
				turnPhase = MOVE_SWAP;
				this.turnHandler.scheduleDelayed(stepDelay);
			}
			
			// A win sets the flags here, but the message scheduled above still runs. MOVE_SWAP
			// then reaches the id-100 branch and passes currentPlayer on.
			if(positions[currentPlayer] >= 99) {
				gameOver = true;
				winner = currentPlayer;
				readyForInput = true;
			}
			break;
		case MOVE_SWAP:
			
			// No message is scheduled in this phase or in MOVE_IDLE. The machine waits at phase 0
			// until the next tap on the dice.
			Token token = tokens.get(positions[currentPlayer]);
			
			pendingPath = null;
			
			// The winning cell has no snake or ladder: the turn passes on as after any move.
			if(token.getId() == 100) {
				turnPhase = 0;
				currentPlayer = (currentPlayer+1)%4;
				break;
			}
			
			// A snake is checked before a ladder. Only the final path entry is used, so the piece
			// jumps straight there without stepping along the path.
			if(token.hasSnake()) {
				pendingPath = token.getSnakePath();
			}
			else if(token.hasLadder()) {
				pendingPath = token.getLadderPath();
			}
			
			if(pendingPath != null) {
				ladderIndex = pendingPath.size()-1;
				positions[currentPlayer] = pendingPath.get(ladderIndex);
				
				if(ladderIndex <= pendingPath.size()-1) 
					ladderIndex++;
				
				SoundManager.soundPlayer.playSound(4, 1);
				
				turnPhase = 0;
				currentPlayer = (currentPlayer+1)%4;
				readyForInput = true;
				break;
			}
			
			// A plain landing takes the same turn hand-off as a jump, only without the sound.
			turnPhase = 0;
			currentPlayer = (currentPlayer+1)%4;
			readyForInput = true;
			break;
		case MOVE_IDLE:
			// roll overshoots the last cell: the turn passes without moving
			turnPhase = 0;
			currentPlayer = (currentPlayer+1)%4;
			readyForInput = true;
			break;
		}
	}

}
