/*
 * Draws and runs a one-player snakes-and-ladders board as an Android view, where a tap on the dice
 * starts a timed chain of handler messages. A tap calls startTurn, which calls throwDice;
 * throwDice shows several random faces through RollHandler and then hands off to StepHandler and
 * MoveHandler. These call moveStep, which advances the token one cell at a time, and
 * applySpecialCell may then pass control to SnakeHandler and followSpecialPath for a snake or
 * ladder. The canMove flag is shared by all of them: a tap clears it, and the end of the chain
 * sets it again. A separate RedrawHandler loop invalidates the view about every 100 ms, and onDraw
 * paints from the shared fields on each pass, which also makes the dice and snakes blink.
 */
package game.ludo.ludogame;

import android.content.Context;
import android.content.res.Resources;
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

public class SolitaireView extends View {
    /**
     * Milliseconds between the last dice face and the first step of the token, set to 1200 by
     * every constructor.
     */
    public long frameDelay;
    public Paint borderPaint;
    public Paint targetPaint;
    public Paint tokenPaint;
    public Paint labelPaint;
    public Paint snakeGlowPaint;
    public Paint startMarkerPaint;
    public Paint snakeBodyPaint;
    public Paint snakeColorPaint;
    public Paint snakeBlinkPaint;
    public Paint ladderPaint;
    public Paint ladderBlackPaint;
    public Paint yellowFillPaint;
    public Paint winBorderPaint;
    public Paint lightCellPaint;
    public Paint darkCellPaint;
    public Paint highlightPaint;
    public Paint diceStripPaint;
    /**
     * Switched between 0 and 1 by onDraw only while canMove is true. It also picks the snake
     * colour, so the dice and the snakes blink together.
     */
    public int highlightPhase = 0;
    /**
     * Board squares in play order: index i holds the square labelled i + 1. currentCell, lastCell
     * and every snake or ladder path entry are indices into this list, so they must stay within
     * 0..99.
     */
    public ArrayList<Token> cells;
    /**
     * Index the token stood on when the final throw was made; the target square is lastCell +
     * diceFace.
     */
    public Integer lastCell = 0;
    public Integer currentCell = 0;
    public Path snakeLinePath;
    public HashMap<Integer, Drawable> diceImages = new HashMap<Integer, Drawable>();
    /**
     * Face from 1 to 6, also used as the key into diceImages.
     */
    public Integer diceFace = 1;
    /**
     * Cell indices of the snake or ladder on the square just landed on, or null when there is
     * none.
     */
    public ArrayList<Integer> pendingMoves;
    public Path snakePath;
    public Context context;
    public Boolean gameWon = false;
    public long redrawDelay = 100;
    public StepHandler stepHandler;
    public RedrawHandler redrawHandler;
    public float cellHeight = 0;
    public float cellWidth = 0;
    /**
     * True while the view waits for a tap on the dice, false from that tap until the move
     * finishes.
     */
    public Boolean canMove = true;
    /**
     * Number of steps already taken in this move beyond the first; moveStep stops scheduling once
     * it reaches diceFace - 1.
     */
    public Integer stepIndex = 0;
    public Integer snakeIndex = 0;
    public Integer rollCount = 0;
    public MoveHandler moveHandler;
    public SnakeHandler snakeHandler;
    /**
     * Milliseconds between two dice faces while the dice is rolling.
     */
    public long moveDelay = 300;
    /**
     * Milliseconds between single steps of the token, and also between the two jumps along a snake
     * or ladder path.
     */
    public long stepDelay = 400;
    public RollHandler rollHandler;
    /**
     * Number of extra faces shown before the token moves; startTurn sets it to a random value from
     * 5 to 9.
     */
    public Integer maxRolls = 0;

    public SolitaireView(Context context) {
        super(context);
        // The handlers must exist before initBoard runs, because initBoard ends by calling
        // scheduleRedraw, which uses redrawHandler.
        frameDelay = 1200;
        stepHandler = new StepHandler(this);
        redrawHandler = new RedrawHandler(this);
        moveHandler = new MoveHandler(this);
        snakeHandler = new SnakeHandler(this);
        rollHandler = new RollHandler(this);

        this.context = context;
        initBoard();
    }

    public SolitaireView(Context context, AttributeSet attrs) {
        // This is the constructor used when the view is inflated from a layout, and it does the
        // same setup as the one above.
        super(context, attrs);
        frameDelay = 1200;
        stepHandler = new StepHandler(this);
        redrawHandler = new RedrawHandler(this);
        moveHandler = new MoveHandler(this);
        snakeHandler = new SnakeHandler(this);
        rollHandler = new RollHandler(this);

        this.context = context;
        initBoard();
    }

    public SolitaireView(Context context, AttributeSet attrs, int defStyle) {
        // Same setup again, for inflation with a default style.
        super(context, attrs, defStyle);
        frameDelay = 1200;
        stepHandler = new StepHandler(this);
        redrawHandler = new RedrawHandler(this);
        moveHandler = new MoveHandler(this);
        snakeHandler = new SnakeHandler(this);
        rollHandler = new RollHandler(this);

        this.context = context;
        initBoard();
    }

    // Schedules the next redraw of the given view.
    public static void redrawFor(SolitaireView view) {
        // The static form lets RedrawHandler restart the loop through its owner.
        view.scheduleRedraw();
    }

    public final void scheduleRedraw() {
        // scheduleDelayed removes any pending redraw first, so calling this again moves the next
        // frame rather than adding a second one.
        redrawHandler.scheduleDelayed(redrawDelay);
    }

    // The redraw loop ends when the view leaves its window, as its screen closes.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each handled redraw message posts the next one, so removing the single pending message
        // stops the chain of invalidates.
        redrawHandler.removeMessages(0);
    }

    public final void startTurn() {
        rollCount = 0;
        Random dice = new Random();
        // nextInt(5) gives 0..4, so maxRolls falls between 5 and 9.
        maxRolls = dice.nextInt(5) + 5;
        throwDice();
    }

    /**
     * Called after the last step of a move. If the square has a snake or a ladder, its path goes
     * to followSpecialPath; otherwise the move ends here by setting canMove.
     */
    public final void applySpecialCell() {
        if (GameActivity.activityCreated) {
            Token cell = cells.get(currentCell);
            pendingMoves = null;
            // The square with id 100 (index 99) is skipped, and canMove is not set here;
            // moveStep's win check sets it on that square instead.
            if (cell.getId() != 100) {
                // The snake is checked before the ladder, so a cell with both follows its snake
                // and ignores its ladder.
                if (cell.hasSnake()) {
                    pendingMoves = cell.getSnakePath();
                } else if (cell.hasLadder()) {
                    pendingMoves = cell.getLadderPath();
                }
                if (pendingMoves != null) {
                    // followSpecialPath reads pendingMoves starting from snakeIndex, so it must be
                    // reset before each new path.
                    snakeIndex = 0;
                    followSpecialPath();
                } else {
                    synchronized (canMove) {
                        canMove = true;
                    }
                }
            }
        }
    }

    /**
     * Reads the context field, so every constructor assigns that field before calling this method.
     */
    public void initBoard() {
        // This function initializes the board cells, snakes, ladders, paints and dice images.

        // Determine dimensions of view
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;
        // Sizes come from the whole display, not from the view's own bounds. For example, a 1080 x
        // 1920 display gives cellWidth of about 94.3 and cellHeight of 96, and the 10 columns then
        // take up about 87% of the width.
        cellHeight = screenHeight / 20;
        cellWidth = screenWidth / 11.45f;

        // stroke width for the cell numbers
        float snakeStroke = getResources().getDimension(R.dimen.snk_lad_stroke_width);
        // text size for the cell numbers
        int textSize = getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);

        snakePath = new Path();
        snakeLinePath = new Path();
        // The ids run from 1 to 100 and follow the order in which cells are added, so each id is
        // one more than its list index.
        Integer id = 1;
        cells = new ArrayList<>();

        // Rows go from y = 11 at the bottom up to y = 2, and each row runs in the opposite
        // direction to the one before. For example, index 9 (id 10) is at x = 9, y = 11, and index
        // 10 (id 11) is right above it at x = 9, y = 10.
        for(int i = 0; i < 10; i++) {
            Token token = new Token(i, 11, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 9; i >= 0; i--) {
            Token token = new Token(i, 10, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 0; i < 10; i++) {
            Token token = new Token(i, 9, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 9; i >= 0; i--) {
            Token token = new Token(i, 8, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 0; i < 10; i++) {
            Token token = new Token(i, 7, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 9; i >= 0; i--) {
            Token token = new Token(i, 6, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 0; i < 10; i++) {
            Token token = new Token(i, 5, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 9; i >= 0; i--) {
            Token token = new Token(i, 4, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 0; i < 10; i++) {
            Token token = new Token(i, 3, id);
            cells.add(token);
            id += 1;
        }

        for(int i = 9; i >= 0; i--) {
            Token token = new Token(i, 2, id);
            cells.add(token);
            id += 1;
        }

        Token fromToken;

        // List indices are one less than the printed numbers, so cells.get(98) is square 99. This
        // class never reads the destination; moving and drawing both use the path lists.
        fromToken = cells.get(98);
        fromToken.setSnake(true);
        fromToken.setDestination(11);
        fromToken.setSnakePath(SnakePaths.pathA);

        fromToken = cells.get(41);
        fromToken.setSnake(true);
        fromToken.setDestination(20);
        fromToken.setSnakePath(SnakePaths.pathE);

        fromToken = cells.get(91);
        fromToken.setSnake(true);
        fromToken.setDestination(52);
        fromToken.setSnakePath(SnakePaths.pathF);

        fromToken = cells.get(23);
        fromToken.setSnake(true);
        fromToken.setDestination(1);
        fromToken.setSnakePath(SnakePaths.pathG);

        fromToken = cells.get(70);
        fromToken.setSnake(true);
        fromToken.setDestination(48);
        fromToken.setSnakePath(SnakePaths.pathH);

        fromToken = cells.get(79);
        fromToken.setSnake(true);
        fromToken.setDestination(44);
        fromToken.setSnakePath(SnakePaths.pathI);

        fromToken = cells.get(36);
        fromToken.setSnake(true);
        fromToken.setDestination(14);
        fromToken.setSnakePath(SnakePaths.pathJ);

        // Ladders are set up the same way, and onDraw uses only the first and last entries of each
        // track.
        fromToken = cells.get(22);
        fromToken.setLadder(true);
        fromToken.setDestination(76);
        fromToken.setLadderPath(LadderPaths.trackA);

        fromToken = cells.get(66);
        fromToken.setLadder(true);
        fromToken.setDestination(94);
        fromToken.setLadderPath(LadderPaths.trackE);

        fromToken = cells.get(32);
        fromToken.setLadder(true);
        fromToken.setDestination(53);
        fromToken.setLadderPath(LadderPaths.trackF);

        fromToken = cells.get(6);
        fromToken.setLadder(true);
        fromToken.setDestination(27);
        fromToken.setLadderPath(LadderPaths.trackG);

        fromToken = cells.get(51);
        fromToken.setLadder(true);
        fromToken.setDestination(87);
        fromToken.setLadderPath(LadderPaths.trackH);

        // Create borderPaint, which is used to draw borders of rectangles/touch
        // targets
        borderPaint = new Paint();
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create targetPaint, which is used to highlight target positions
        targetPaint = new Paint();
        targetPaint.setStrokeWidth(6);
        targetPaint.setStyle(Paint.Style.STROKE);
        targetPaint.setColor(Color.YELLOW);
        targetPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create lightCellPaint
        lightCellPaint = new Paint();
        lightCellPaint.setStyle(Paint.Style.FILL);
        lightCellPaint.setColor(Color.parseColor("#ffffff"));
        lightCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create darkCellPaint
        darkCellPaint = new Paint();
        darkCellPaint.setStyle(Paint.Style.FILL);
        darkCellPaint.setColor(Color.parseColor("#222222"));
        darkCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create tokenPaint, which is used to draw the player token
        tokenPaint = new Paint();
        tokenPaint.setStrokeWidth(4);
        tokenPaint.setColor(Color.YELLOW);
        tokenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tokenPaint.setTextSize(24);
        tokenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create labelPaint, which is used to draw labels, i.e., cell numbers
        labelPaint = new Paint();
        labelPaint.setStrokeWidth(snakeStroke);
        labelPaint.setColor(getResources().getColor(R.color.q_8BC34A));
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(textSize);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create snakeGlowPaint, which is used to draw a glow effect on snakes
        snakeGlowPaint = new Paint();
        snakeGlowPaint.setStrokeWidth(12);
        snakeGlowPaint.setColor(getResources().getColor(R.color.q_CDDC39));
        snakeGlowPaint.setStyle(Paint.Style.STROKE);
        snakeGlowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create startMarkerPaint, which is used to draw the marker at the start of each snake
        startMarkerPaint = new Paint();
        startMarkerPaint.setStrokeWidth(6);
        startMarkerPaint.setColor(Color.RED);
        startMarkerPaint.setStyle(Paint.Style.STROKE);
        startMarkerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create snakeBodyPaint
        snakeBodyPaint = new Paint();
        snakeBodyPaint.setStrokeWidth(2);
        snakeBodyPaint.setColor(Color.BLACK);
        snakeBodyPaint.setStyle(Paint.Style.STROKE);
        snakeBodyPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create snakeColorPaint
        snakeColorPaint = new Paint();
        snakeColorPaint.setStrokeWidth(8);
        snakeColorPaint.setColor(getResources().getColor(R.color.q_D50000));
        snakeColorPaint.setStyle(Paint.Style.STROKE);
        snakeColorPaint.setTextSize(24);
        snakeColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create snakeBlinkPaint, which is used as the alternate snake color while blinking
        snakeBlinkPaint = new Paint();
        snakeBlinkPaint.setStrokeWidth(8);
        snakeBlinkPaint.setColor(getResources().getColor(R.color.q_CDDC39));
        snakeBlinkPaint.setStyle(Paint.Style.STROKE);
        snakeBlinkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create ladderPaint
        ladderPaint = new Paint();
        ladderPaint.setStrokeWidth(6);
        ladderPaint.setColor(getResources().getColor(R.color.ladder));
        ladderPaint.setStyle(Paint.Style.FILL);
        ladderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create ladderBlackPaint
        ladderBlackPaint = new Paint();
        ladderBlackPaint.setStrokeWidth(8);
        ladderBlackPaint.setColor(Color.BLACK);
        ladderBlackPaint.setStyle(Paint.Style.FILL);
        ladderBlackPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create yellowFillPaint
        yellowFillPaint = new Paint();
        yellowFillPaint.setStrokeWidth(6);
        yellowFillPaint.setColor(Color.YELLOW);
        yellowFillPaint.setStyle(Paint.Style.FILL);
        yellowFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create winBorderPaint
        winBorderPaint = new Paint();
        winBorderPaint.setStrokeWidth(6);
        winBorderPaint.setColor(Color.BLACK);
        winBorderPaint.setStyle(Paint.Style.STROKE);
        winBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create highlightPaint, which is used for the dice background fill
        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(4);
        highlightPaint.setColor(getResources().getColor(R.color.q_CDDC39));
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setTextSize(24);
        highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create diceStripPaint, which is used to fill the background of the dice strip
        diceStripPaint = new Paint();
        diceStripPaint.setStrokeWidth(4);
        diceStripPaint.setColor(getResources().getColor(R.color.black));
        diceStripPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        diceStripPaint.setTextSize(24);
        diceStripPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // left edge of the dice
        int diceLeft = (int) ((cellWidth * 5.0f) -  cellWidth * 7.0f / 10.0f);
        // top edge of the dice
        int diceTop = (int) ((cellHeight * 13.0f) -  cellHeight * 7.0f / 10.0f);
        // right edge of the dice
        int diceRight = (int) ((cellWidth * 5.0f) + cellWidth * 7.0f / 10.0f);
        // bottom edge of the dice
        int diceBottom = (int) ((cellHeight * 13.0f) + cellHeight * 7.0f / 10.0f);

        // load drawables for dice
        Drawable d1 = context.getResources().getDrawable(R.drawable.dice1);
        Drawable d2 = context.getResources().getDrawable(R.drawable.dice2);
        Drawable d3 = context.getResources().getDrawable(R.drawable.dice3);
        Drawable d4 = context.getResources().getDrawable(R.drawable.dice4);
        Drawable d5 = context.getResources().getDrawable(R.drawable.dice5);
        Drawable d6 = context.getResources().getDrawable(R.drawable.dice6);

        // set boundaries (pixel size and shape) for the drawables
        d1.setBounds(diceLeft, diceTop, diceRight, diceBottom);
        d2.setBounds(diceLeft, diceTop, diceRight, diceBottom);
        d3.setBounds(diceLeft, diceTop, diceRight, diceBottom);
        d4.setBounds(diceLeft, diceTop, diceRight, diceBottom);
        d5.setBounds(diceLeft, diceTop, diceRight, diceBottom);
        d6.setBounds(diceLeft, diceTop, diceRight, diceBottom);

        // Keyed by face value, so onDraw can look up the image directly with diceFace.
        diceImages.put(1, d1);
        diceImages.put(2, d2);
        diceImages.put(3, d3);
        diceImages.put(4, d4);
        diceImages.put(5, d5);
        diceImages.put(6, d6);

        // Starts the redraw loop that runs for as long as the view is attached.
        scheduleRedraw();
    }

    /**
     * Handler's no-argument constructor ties it to the Looper of the thread that builds the view,
     * so invalidate runs on that thread.
     */
    static class RedrawHandler extends Handler {
        public final SolitaireView owner;

        public RedrawHandler(SolitaireView owner) {
            this.owner = owner;
        }

        public void scheduleDelayed(long delayMillis) {
            // Removing message 0 before sending keeps at most one redraw pending.
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        @Override
        public void handleMessage(Message message) {
            // Invalidate asks for onDraw, and the next frame is then scheduled, which makes this
            // an endless timer.
            owner.invalidate();
            SolitaireView.redrawFor(owner);
        }
    }

    /**
     * Moves the token one cell and then either schedules the next step or, on the last step,
     * checks for a snake or ladder.
     */
    public void moveStep() {
        if (!GameActivity.activityCreated) {
            return;
        }
        // A throw that would go past the last square is forfeited and the token stays. From index
        // 97, a 4 gives 101 and is rejected, while a 2 reaches index 99.
        if (lastCell + diceFace > 99) {
            synchronized (canMove) {
                canMove = true;
            }
            return;
        }

        // The cell count goes up before the check, so the step being handled now is always taken.
        currentCell += 1;
        // Trace for lastCell 0 and a dice of 3: the cell goes 0→1 with stepIndex then 1, 1→2 with
        // stepIndex then 2, and 2→3 with no further step because 2 is not below 2;
        // applySpecialCell then checks index 3.
        if (stepIndex < diceFace - 1) {
            stepIndex += 1;
            SoundManager.soundPlayer.playSound(3,1);
            moveHandler.scheduleDelayed(stepDelay);
        } else {
            SoundManager.soundPlayer.playSound(3,1);
            applySpecialCell();
        }
        // Index 99 is the final square, and reaching it shows the win box and re-enables touch.
        if (currentCell >= 99) {
            gameWon = true;
            canMove = true;
        }
    }

    /**
     * Moves the token first to the path's first entry and then, one stepDelay later, straight to
     * its last entry; entries in between are not visited.
     */
    public void followSpecialPath() {
        if (GameActivity.activityCreated) {
            currentCell = pendingMoves.get(snakeIndex);
            if (snakeIndex < pendingMoves.size() - 1) {
                // The index jumps to the final entry, so the second call takes the else branch,
                // plays the sound and ends the move.
                snakeIndex = pendingMoves.size() - 1;
                snakeHandler.scheduleDelayed(stepDelay);
            } else {
                SoundManager.soundPlayer.playSound(4,1);
                synchronized (canMove) {
                    canMove = true;
                }
            }
        }
    }

    /**
     * StepHandler and MoveHandler both call moveStep, but each has its own queue. StepHandler
     * waits frameDelay before the first step and MoveHandler waits stepDelay between the later
     * steps, and neither one's removeMessages cancels the other's.
     */
    static class StepHandler extends Handler {
        public final SolitaireView owner;

        public StepHandler(SolitaireView owner) {
            this.owner = owner;
        }

        public void scheduleDelayed(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        @Override
        public void handleMessage(Message message) {
            owner.moveStep();
        }
    }

    static class MoveHandler extends Handler {
        public final SolitaireView owner;

        public MoveHandler(SolitaireView owner) {
            this.owner = owner;
        }

        public void scheduleDelayed(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        @Override
        public void handleMessage(Message message) {
            owner.moveStep();
        }
    }

    /**
     * Delivers the second, delayed call of followSpecialPath.
     */
    static class SnakeHandler extends Handler {
        public final SolitaireView owner;

        public SnakeHandler(SolitaireView owner) {
            this.owner = owner;
        }

        public void scheduleDelayed(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        @Override
        public void handleMessage(Message message) {
            owner.followSpecialPath();
        }
    }

    /**
     * Calls throwDice again after moveDelay, once for each extra face shown.
     */
    static class RollHandler extends Handler {
        public final SolitaireView owner;

        public RollHandler(SolitaireView owner) {
            this.owner = owner;
        }

        public void scheduleDelayed(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }

        @Override
        public void handleMessage(Message message) {
            owner.throwDice();
        }
    }

    /**
     * Each call shows a new face; once rollCount reaches maxRolls, the last face shown becomes the
     * move length.
     */
    public void throwDice() {
        // This function rolls the dice and then initiates moving through the board.
        if (GameActivity.activityCreated) {
            Random dice = new Random();

            // Determine dice value; Initiate new value until it is different from last value (for
            // animation)
            Integer diceFaceNew = dice.nextInt(6) + 1;
            // The == compares Integer objects, and it acts as a value test here because boxing
            // 1..6 returns cached Integer instances. Rerolling until the face changes makes sure
            // every new image differs from the one before.
            while (diceFaceNew == diceFace) {
                diceFaceNew = dice.nextInt(6) + 1;
            }
            diceFace = diceFaceNew;
            // This is set on every throw, so while the dice rolls, onDraw's target outline follows
            // each face shown.
            lastCell = currentCell;

            // With maxRolls 5, calls 1 to 5 each add one to rollCount and reschedule, and call 6
            // finds 5 is not below 5 and starts moving; six faces are shown in all.
            if (rollCount < maxRolls) {
                rollCount += 1;
                SoundManager.soundPlayer.playSound(1,1);
                rollHandler.scheduleDelayed(moveDelay);
            } else {
                SoundManager.soundPlayer.playSound(2,1);
                // Start moving through board step by step after a delay
                stepIndex = 0;
                stepHandler.scheduleDelayed(frameDelay);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // draw background
        super.onDraw(canvas);
        // Fills the dice strip from row 12 to row 14 across the ten board columns, then outlines
        // it with the same rectangle.
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10,
                cellHeight * 14, diceStripPaint);

        canvas.drawRect(0, cellHeight * 12, cellWidth * 10,
                cellHeight * 14, borderPaint);

        Integer index = 0;
        while (index < cells.size()) {
            Token cell = cells.get(index);
            float left = cell.getX() * cellWidth;
            float top = cell.getY() * cellHeight;
            float right = (cell.getX() * cellWidth) + cellWidth;
            float bottom = (cell.getY() * cellHeight) + cellHeight;
            // Colour alternates by list index. Because each row reverses direction, index 9 (dark,
            // at x = 9) sits below index 10 (light, at x = 9), so the board comes out checkered.
            canvas.drawRect(left, top, right, bottom,
                    (index % 2 == 0 ? lightCellPaint : darkCellPaint));
            canvas.drawRect((cell.getX() * cellWidth),
                    (cell.getY() * cellHeight),
                    (cell.getX() * cellWidth + cellWidth),
                    (cell.getY() * cellHeight + cellHeight), borderPaint);
            // The number is placed a quarter of a cell in from the left edge, on the cell's
            // vertical middle.
            canvas.drawText(cell.getId().toString(),
                    (cell.getX() * cellWidth + cellWidth / 4),
                    (cell.getY() * cellHeight + cellHeight / 2), labelPaint);

            index += 1;
        }
        // snakePath and snakeLinePath are reused for each snake, so they are reset before they are
        // rebuilt.
        for (Token cell : cells) {
            ArrayList<Integer> route = cell.getSnakePath();
            if (route != null) {
                snakePath.reset();
                snakeLinePath.reset();

                float segmentStartX;
                float segmentStartY;
                float controlX1;
                float controlY1;
                float controlX2;
                float controlY2;

                Integer pathSize = route.size();
                // Route entries are read in groups of three. Leftover entries that do not make a
                // full group are not drawn, and a route shorter than 3 draws nothing.
                for (int i = 0; i < pathSize - 2; i += 3) {
                    Token node1 = cells.get(route.get(i));
                    Token node2 = cells.get(route.get(i + 1));
                    Token node3 = cells.get(route.get(i + 2));

                    // Every point sits three quarters of the way into its cell, away from the
                    // number label.
                    segmentStartX = (node1.getX() * cellWidth + cellWidth * 3 / 4);
                    segmentStartY = (node1.getY() * cellHeight + cellHeight * 3 / 4);
                    controlX1 = (node2.getX() * cellWidth + cellWidth * 3 / 4);
                    controlY1 = (node2.getY() * cellHeight + cellHeight * 3 / 4);
                    controlX2 = (node3.getX() * cellWidth + cellWidth * 3 / 4);
                    controlY2 = (node3.getY() * cellHeight + cellHeight * 3 / 4);

                    if (i == 0) {
                        snakePath.moveTo(segmentStartX, segmentStartY);
                        snakeLinePath.moveTo(segmentStartX, segmentStartY);
                        snakePath.addCircle(segmentStartX, segmentStartY, 8, Path.Direction.CW);
                        canvas.drawLine(segmentStartX - cellWidth * 1 / 4, segmentStartY - cellHeight * 1 / 4,
                                segmentStartX, segmentStartY, startMarkerPaint);
                    }
                    // The first control point repeats the segment's own start, the second is the
                    // middle node, and the curve ends on the third node; the next group then
                    // continues from there.
                    snakePath.cubicTo(segmentStartX, segmentStartY, controlX1, controlY1, controlX2, controlY2);
                    snakeLinePath.cubicTo(segmentStartX, segmentStartY, controlX1, controlY1, controlX2, controlY2);

                    // The end dot is added only when the route length is a multiple of 3, because
                    // only then does the last group start at pathSize - 3.
                    if (i == pathSize - 3) {
                        snakePath.addCircle(controlX2, controlY2, 1, Path.Direction.CW);
                    }
                }
                // The same outline is stroked three times, each narrower: black at 15, glow at 12,
                // then colour at 8. This leaves a black edge and a glow band on each side of the
                // coloured core.
                snakeBodyPaint.setStrokeWidth(15);
                canvas.drawPath(snakePath, snakeBodyPaint);
                canvas.drawPath(snakePath, snakeGlowPaint);
                if (highlightPhase == 0) {
                    canvas.drawPath(snakePath, snakeColorPaint);
                } else {
                    canvas.drawPath(snakePath, snakeBlinkPaint);
                }
                // snakeBodyPaint is shared, so its width goes back to 2 for the thin centre line
                // and for the next frame's outline pass.
                snakeBodyPaint.setStrokeWidth(2);
                canvas.drawPath(snakeLinePath, snakeBodyPaint);
            }
        }
        for (Token cell : cells) {
            ArrayList<Integer> path = cell.getLadderPath();
            if (path != null) {
                // The first pass draws in black at width 8 and the second in the ladder colour at
                // width 6, so black shows as an edge around each rail and rung.
                for (int i = 0; i < 2; i++) {
                    Paint paint = null;
                    if (i == 0) {
                        paint = ladderBlackPaint;
                    } else if (i == 1) {
                        paint = ladderPaint;
                    }

                    Token firstCell = cells.get(path.get(0));
                    // Inside this loop, lastCell is a local Token that hides the lastCell field;
                    // the field is used again after the loop for the target outline.
                    Token lastCell = cells.get(path.get(path.size() - 1));
                    canvas.drawLine((cellWidth * 3 / 4 + firstCell.getX() * cellWidth),
                            (cellHeight / 2 + firstCell.getY() * cellHeight),
                            (cellWidth * 3 / 4 + lastCell.getX() * cellWidth),
                            (cellHeight / 2 + lastCell.getY() * cellHeight),
                            paint);
                    canvas.drawLine((cellWidth / 4 + firstCell.getX() * cellWidth),
                            (cellHeight / 2 + firstCell.getY() * cellHeight),
                            (cellWidth / 4 + lastCell.getX() * cellWidth),
                            (cellHeight / 2 + lastCell.getY() * cellHeight),
                            paint);

                    // A track of n entries gets n - 1 rungs spread evenly between the two ends.
                    // For example, 4 entries give rungs at 1/4, 1/2 and 3/4 of the way along. The
                    // 3/4 offsets cancel out in the difference, so moveX is just the shift in cell
                    // position.
                    Integer nrDividers = path.size();
                    float moveY = ((lastCell.getY() * cellHeight + cellHeight / 2)  - (firstCell.getY() * cellHeight + cellHeight / 2)) / nrDividers;
                    float moveX = ((lastCell.getX() * cellWidth + cellWidth * 3 / 4) - (firstCell.getX() * cellWidth + cellWidth * 3 / 4)) / nrDividers;
                    for (int j = 1; j < nrDividers; j++) {
                        canvas.drawLine((firstCell.getX() * cellWidth + cellWidth / 4 + j * moveX),
                                (firstCell.getY() * cellHeight + cellHeight / 2 + j * moveY),
                                (firstCell.getX() * cellWidth + cellWidth * 3 / 4 + j * moveX),
                                (firstCell.getY() * cellHeight + cellHeight / 2 + j * moveY),
                                paint);
                    }
                }
            }
        }
        // The token is a filled circle with a radius of a quarter cell width, outlined in black,
        // at the centre of currentCell.
        Token cell = cells.get(currentCell);
        canvas.drawCircle((cell.getX() * cellWidth + cellWidth / 2),
                (cell.getY() * cellHeight + cellHeight / 2),
                cellWidth / 4, tokenPaint);
        canvas.drawCircle((cell.getX() * cellWidth + cellWidth / 2),
                (cell.getY() * cellHeight + cellHeight / 2),
                cellWidth / 4, borderPaint);

        // centre of the dice
        float diceCenterX = cellWidth * 5;
        float diceCenterY = cellHeight * 13;

        // draw the blinking dice while waiting for a roll
        if (canMove) {
            // Each redraw about every 100 ms flips the phase while a tap is awaited, so the dice
            // background alternates between the two colours.
            if (highlightPhase == 0) {
                highlightPhase = 1;
                canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, highlightPaint);
            } else {
                highlightPhase = 0;
                canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, tokenPaint);
            }
            canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, borderPaint);
            Drawable d = diceImages.get(diceFace);
            d.draw(canvas);
        } else {
            // draw the dice and highlight the target cell
            canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, highlightPaint);
            canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, borderPaint);
            Drawable d = diceImages.get(diceFace);
            d.draw(canvas);

            // Outlines the target square while a move is in progress, but only for throws that
            // stay on the board.
            if (lastCell + diceFace <= 99) {
                Token targetCell = cells.get(lastCell + diceFace);
                float left = targetCell.getX() * cellWidth;
                float top = targetCell.getY() * cellHeight;
                float right = (targetCell.getX() * cellWidth) + cellWidth;
                float bottom = (targetCell.getY() * cellHeight) + cellHeight;
                canvas.drawRect(left, top, right, bottom, targetPaint);
            }
        }

        // display the rectangle for winner
        if (gameWon) {
            // The win box spans columns 3 to 7 and rows 4 to 6.
            canvas.drawRect(3 * cellWidth, 4 * cellHeight, 7 * cellWidth,
                    6 * cellHeight, yellowFillPaint);
            canvas.drawRect(3 * cellWidth, 4 * cellHeight, 7 * cellWidth,
                    6 * cellHeight, winBorderPaint);

            canvas.drawText("You Win!!", (4 * cellWidth + cellWidth / 4), 5 * cellHeight,
                    labelPaint);
            canvas.drawText("Click to restart.", 4 * cellWidth, 5 * cellHeight +
                    cellHeight / 2, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        float diceCenterX = cellWidth * 5;
        float diceCenterY = cellHeight * 13;

        // Returning false while a move runs also drops the gesture, so no later events of it
        // arrive here.
        if (!canMove) {
            return false;
        }

        // Any touch after a win puts the token back on the first square before the dice test
        // below.
        if (gameWon) {
            gameWon = false;
            currentCell = 0;
            lastCell = 0;
            canMove = true;
        }

        // check if touch is over the dice to initiate the move
        if ((touchX - diceCenterX) * (touchX - diceCenterX) + (touchY - diceCenterY) *
                (touchY - diceCenterY) < 1936) {
            // A turn starts only on ACTION_UP, and canMove is cleared first so further taps are
            // ignored until the move ends.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                synchronized (canMove) {
                    canMove = false;
                }
                startTurn();
            }
        }
        // Returning true on ACTION_DOWN is what lets the ACTION_UP of the same gesture reach this
        // method.
        return true;
    }
}
