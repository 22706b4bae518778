package game.ludo.ludogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * Ludo board shared by the five Ludo screens: draws the 15 x 15 board, the pieces and the dice, and
 * runs the turns on the players' Handlers. The screens' views only say which seats play, whether
 * the seats after the first are computers, and which static flag lets turns run.
 *
 * Seats go clockwise from the bottom: 1 bottom, 2 left, 3 top, 4 right. A piece's progress is
 * YARD (-1) in its yard, 0..50 along the shared track from its start cell, 51..55 up its home
 * column and HOME (56) in the centre.
 */
public abstract class LudoBoardView extends View {

    public static final int YARD = -1;
    public static final int LAST_TRACK = 50;
    public static final int HOME = 56;

    /** Turn phases: waiting for a roll, dice rolling, waiting for a tap on a piece, piece stepping, no move. */
    public static final int WAIT = 0;
    public static final int ROLL = 1;
    public static final int CHOOSE = 2;
    public static final int STEP = 3;
    public static final int PASS = 4;

    public static final String[] COLOURS = {"RED", "GREEN", "YELLOW", "BLUE"};
    public static final int[] COLOUR_VALUES = {0xFFE53935, 0xFF43A047, 0xFFFDD835, 0xFF1E88E5};

    /** Track cells where nobody is captured: each start cell and the cell 8 steps on. */
    public static final int[] SAFE_CELLS = {0, 8, 13, 21, 26, 34, 39, 47};

    /** Seat 1's quarter of the track, 13 cells from its start cell; the other quarters are it turned. */
    static final int[][] QUARTER = {{6, 13}, {6, 12}, {6, 11}, {6, 10}, {6, 9}, {5, 8}, {4, 8},
            {3, 8}, {2, 8}, {1, 8}, {0, 8}, {0, 7}, {0, 6}};
    /** Seat 1's yard cells, one per piece. */
    static final int[][] YARD_CELLS = {{1, 10}, {4, 10}, {1, 13}, {4, 13}};

    /** Number of faces the dice flips through before it shows the roll. */
    public static final int FLIPS = 6;

    public Player player1;
    public Player player2;
    public Player player3;
    public Player player4;
    public int playerCount;

    /** Index (1..playerCount) of the player whose turn it is. */
    public int turn = 1;
    public int phase = WAIT;
    /** Value of the current roll, and the face the dice shows. */
    public int roll = 1;
    public int diceValue = 1;
    public int rollCount = 0;
    /** Piece on its way and how many steps of it are shown; -1 when none moves. */
    public int movingPiece = -1;
    public int stepsShown = 0;
    public Player winner = null;

    /** Source of the rolls. */
    public Random random = new Random();

    public long rollDelay = 100;
    public long moveDelay = 250;
    public long passDelay = 800;
    public long computerDelay = 900;

    public IntPair[] track = new IntPair[52];
    public IconItem[] diceFaces = new IconItem[6];

    public float cellSize = 0;
    public float boardLeft = 0;
    public float boardTop = 0;

    public Paint boardPaint;
    public Paint linePaint;
    public Paint safePaint;
    public Paint highlightPaint;
    public Paint bannerPaint;
    public Paint textPaint;
    public Paint[] seatPaints = new Paint[4];
    public Path trianglePath = new Path();
    public Context context;

    public LudoBoardView(Context context, AttributeSet attrs, int[] seats, boolean computers) {
        super(context, attrs);
        this.context = context;
        playerCount = seats.length;
        // The first seat is always a person; with computers set, every other seat is one.
        player1 = new Player(this, seats[0], false);
        player2 = new Player(this, seats[1], computers);
        if (playerCount > 2) {
            player3 = new Player(this, seats[2], computers);
        }
        if (playerCount > 3) {
            player4 = new Player(this, seats[3], computers);
        }
        initBoard();
    }

    /** True while the screen's static flag lets turns run. */
    public abstract boolean isRunning();

    /**
     * One player: its colour and pieces (PlayerData) and the Handler that runs its rolls and moves.
     */
    public static class Player extends PlayerData {
        public final int seat;
        public final TurnHandler handler;

        public Player(LudoBoardView view, int seat, boolean computer) {
            super(seat, COLOURS[seat - 1], !computer, COLOURS[seat - 1]);
            this.seat = seat;
            isAi = computer;
            handler = new TurnHandler(view);
        }

        /** Drops this player's pending rolls and moves, so none of them runs later. */
        public void destroyRemaining() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    static class TurnHandler extends Handler {
        public final LudoBoardView view;

        public TurnHandler(LudoBoardView view) {
            super(Looper.getMainLooper());
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            view.advanceTurn();
        }
    }

    public void initBoard() {
        // The track: seat 1's quarter, then the same turned a quarter clockwise per seat.
        for (int s = 0; s < 4; s++) {
            for (int i = 0; i < 13; i++) {
                track[13 * s + i] = rotate(QUARTER[i][0], QUARTER[i][1], s);
            }
        }

        int[] faces = {R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4,
                R.drawable.dice5, R.drawable.dice6};
        for (int i = 0; i < 6; i++) {
            diceFaces[i] = new IconItem(context.getResources().getDrawable(faces[i]), i + 1);
        }

        boardPaint = new Paint();
        boardPaint.setStyle(Paint.Style.FILL);
        boardPaint.setColor(Color.WHITE);
        boardPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        safePaint = new Paint();
        safePaint.setStrokeWidth(3);
        safePaint.setStyle(Paint.Style.STROKE);
        safePaint.setColor(Color.GRAY);
        safePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(5);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(getResources().getColor(R.color.q_8BC34A));
        highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        bannerPaint = new Paint();
        bannerPaint.setStyle(Paint.Style.FILL);
        bannerPaint.setColor(Color.parseColor("#EEFFFFFF"));
        bannerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        for (int i = 0; i < 4; i++) {
            seatPaints[i] = new Paint();
            seatPaints[i].setStyle(Paint.Style.FILL);
            seatPaints[i].setColor(COLOUR_VALUES[i]);
            seatPaints[i].setFlags(Paint.ANTI_ALIAS_FLAG);
        }
    }

    /** The board is the largest square that fits, centred; a cell is a fifteenth of it. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellSize = Math.min(w, h) / 15f;
        boardLeft = (w - 15 * cellSize) / 2;
        boardTop = (h - 15 * cellSize) / 2;
        textPaint.setTextSize(cellSize * 0.9f);
    }

    // ---- rules ----

    public Player player(int index) {
        switch (index) {
            case 1:
                return player1;
            case 2:
                return player2;
            case 3:
                return player3;
            default:
                return player4;
        }
    }

    public Player current() {
        return player(turn);
    }

    /** A yard piece needs a 6; a piece out moves only if it does not pass home. */
    public boolean canMove(Player p, int piece, int roll) {
        int pos = p.piecePositions[piece];
        if (pos == YARD) {
            return roll == 6;
        }
        return pos + roll <= HOME;
    }

    public ArrayList<Integer> movablePieces(Player p, int roll) {
        ArrayList<Integer> movable = new ArrayList<Integer>();
        for (int i = 0; i < 4; i++) {
            if (canMove(p, i, roll)) {
                movable.add(i);
            }
        }
        return movable;
    }

    /** Progress a piece reaches with a roll: its start cell from the yard, else roll cells on. */
    public int target(Player p, int piece, int roll) {
        int pos = p.piecePositions[piece];
        return pos == YARD ? 0 : pos + roll;
    }

    /** Index (0..51) in track of the cell a piece of p stands on at a track progress (0..50). */
    public int trackCell(Player p, int progress) {
        return (13 * (p.seat - 1) + progress) % 52;
    }

    public boolean isSafe(int cell) {
        for (int safe : SAFE_CELLS) {
            if (safe == cell) {
                return true;
            }
        }
        return false;
    }

    /** How many pieces of p stand on a track cell. */
    public int piecesOn(Player p, int cell) {
        int count = 0;
        for (int pos : p.piecePositions) {
            if (pos >= 0 && pos <= LAST_TRACK && trackCell(p, pos) == cell) {
                count++;
            }
        }
        return count;
    }

    /**
     * The opponent whose lone piece p would hit at a progress, or null: off the track, on a safe
     * cell, nobody there, or two pieces of one colour there.
     */
    public Player loneOpponentAt(Player p, int progress) {
        if (progress < 0 || progress > LAST_TRACK) {
            return null;
        }
        int cell = trackCell(p, progress);
        if (isSafe(cell)) {
            return null;
        }
        for (int i = 1; i <= playerCount; i++) {
            Player other = player(i);
            if (other != null && other != p && piecesOn(other, cell) == 1) {
                return other;
            }
        }
        return null;
    }

    public void setPiece(Player p, int piece, int progress) {
        p.piecePositions[piece] = progress;
        // pieceStates: 0 in the yard, 1 out, 2 home
        p.pieceStates[piece] = progress == YARD ? 0 : progress == HOME ? 2 : 1;
    }

    /**
     * Plays a roll with one piece: out of the yard onto its start cell, else roll cells on. A lone
     * opponent piece on the landing cell goes back to its yard.
     */
    public void move(Player p, int piece, int roll) {
        int to = target(p, piece, roll);
        Player victim = loneOpponentAt(p, to);
        setPiece(p, piece, to);
        if (victim != null) {
            int cell = trackCell(p, to);
            for (int i = 0; i < 4; i++) {
                int pos = victim.piecePositions[i];
                if (pos >= 0 && pos <= LAST_TRACK && trackCell(victim, pos) == cell) {
                    setPiece(victim, i, YARD);
                }
            }
            SoundManager.soundPlayer.playSound(4, 1);
        }
        if (to == HOME) {
            SoundManager.soundPlayer.playSound(5, 1);
        }
    }

    public boolean hasWon(Player p) {
        for (int pos : p.piecePositions) {
            if (pos != HOME) {
                return false;
            }
        }
        return true;
    }

    /**
     * The computer's pick among its movable pieces: a capture, else a piece out on a 6, else a
     * piece that gets home, else the most advanced one. -1 when none can move.
     */
    public int computerChoice(Player p, int roll) {
        ArrayList<Integer> movable = movablePieces(p, roll);
        for (int i : movable) {
            if (loneOpponentAt(p, target(p, i, roll)) != null) {
                return i;
            }
        }
        for (int i : movable) {
            if (p.piecePositions[i] == YARD) {
                return i;
            }
        }
        for (int i : movable) {
            if (target(p, i, roll) == HOME) {
                return i;
            }
        }
        int best = -1;
        for (int i : movable) {
            if (best == -1 || p.piecePositions[i] > p.piecePositions[best]) {
                best = i;
            }
        }
        return best;
    }

    // ---- turns ----

    /** Sends the next tick of this turn to the current player's Handler. */
    public final void schedule(long delay) {
        Player p = current();
        if (p != null) {
            p.handler.removeMessages(0);
            p.handler.sendEmptyMessageDelayed(0, delay);
        }
    }

    /** A tick of the current player's Handler: a computer's roll starts, the dice flips, the piece steps or a pass ends. */
    public final void advanceTurn() {
        Player p = current();
        if (!isRunning() || p == null || winner != null) {
            return;
        }
        switch (phase) {
            case WAIT:
                startRoll();
                break;
            case ROLL:
                if (rollCount < FLIPS) {
                    rollCount++;
                    diceValue = diceValue % 6 + 1;
                    SoundManager.soundPlayer.playSound(1, 1);
                    schedule(rollDelay);
                } else {
                    diceValue = roll;
                    SoundManager.soundPlayer.playSound(2, 1);
                    playRoll(p);
                }
                break;
            case STEP:
                stepsShown++;
                SoundManager.soundPlayer.playSound(3, 1);
                int steps = p.piecePositions[movingPiece] == YARD ? 1 : roll;
                if (stepsShown < steps) {
                    schedule(moveDelay);
                } else {
                    finishMove(p);
                }
                break;
            case PASS:
                nextTurn();
                break;
            default:
        }
        invalidate();
    }

    public void startRoll() {
        roll = 1 + random.nextInt(6);
        rollCount = 0;
        phase = ROLL;
        SoundManager.soundPlayer.playSound(1, 1);
        schedule(rollDelay);
    }

    /** After the dice stops: no move passes, one move (or a computer's pick) goes, several wait for a tap. */
    public void playRoll(Player p) {
        ArrayList<Integer> movable = movablePieces(p, roll);
        if (movable.isEmpty()) {
            phase = PASS;
            schedule(passDelay);
        } else if (p.isAi) {
            startMove(computerChoice(p, roll));
        } else if (samePlace(p, movable)) {
            startMove(movable.get(0));
        } else {
            phase = CHOOSE;
        }
    }

    /** True when the movable pieces all stand together, so moving any of them is the same move. */
    public boolean samePlace(Player p, ArrayList<Integer> movable) {
        for (int i : movable) {
            if (p.piecePositions[i] != p.piecePositions[movable.get(0)]) {
                return false;
            }
        }
        return true;
    }

    public void startMove(int piece) {
        movingPiece = piece;
        stepsShown = 0;
        phase = STEP;
        schedule(moveDelay);
    }

    /** The piece arrives: the move is played, then a win ends the game, a 6 rolls again, else the turn passes. */
    public void finishMove(Player p) {
        move(p, movingPiece, roll);
        movingPiece = -1;
        if (hasWon(p)) {
            winner = p;
            phase = WAIT;
        } else if (roll == 6) {
            beginTurn();
        } else {
            nextTurn();
        }
    }

    public void nextTurn() {
        turn = turn % playerCount + 1;
        beginTurn();
    }

    /** A person's turn waits for a tap on the dice; a computer rolls by itself after a short delay. */
    public void beginTurn() {
        phase = WAIT;
        Player p = current();
        if (p != null && p.isAi) {
            schedule(computerDelay);
        }
    }

    public void restart() {
        for (int i = 1; i <= playerCount; i++) {
            Player p = player(i);
            if (p != null) {
                for (int piece = 0; piece < 4; piece++) {
                    setPiece(p, piece, YARD);
                }
            }
        }
        winner = null;
        movingPiece = -1;
        turn = 1;
        beginTurn();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event is taken so that the up event, which acts, arrives.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Player p = current();
        if (!isRunning() || p == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        if (winner != null) {
            restart();
        } else if (!p.isAi && phase == WAIT && contains(diceBounds(), x, y)) {
            startRoll();
        } else if (!p.isAi && phase == CHOOSE) {
            int piece = pieceAt(p, x, y);
            if (piece >= 0) {
                startMove(piece);
            }
        }
        invalidate();
        return true;
    }

    // ---- geometry ----

    /** A grid cell turned a quarter clockwise per step, as seat 1's part of the board maps to the next seat's. */
    public IntPair rotate(int x, int y, int quarters) {
        for (int i = 0; i < quarters; i++) {
            int turned = 14 - y;
            y = x;
            x = turned;
        }
        return new IntPair(x, y);
    }

    /** A rectangle given in seat 1's board units (0..15), turned to a seat, in view pixels. */
    public RectF seatRect(float left, float top, float right, float bottom, int seat) {
        for (int i = 1; i < seat; i++) {
            float newLeft = 15 - bottom;
            float newRight = 15 - top;
            top = left;
            bottom = right;
            left = newLeft;
            right = newRight;
        }
        return new RectF(boardLeft + left * cellSize, boardTop + top * cellSize,
                boardLeft + right * cellSize, boardTop + bottom * cellSize);
    }

    /** Cell of a piece of p at a progress. */
    public IntPair cellOf(Player p, int piece, int progress) {
        if (progress == YARD) {
            return rotate(YARD_CELLS[piece][0], YARD_CELLS[piece][1], p.seat - 1);
        }
        if (progress <= LAST_TRACK) {
            return track[trackCell(p, progress)];
        }
        if (progress < HOME) {
            return rotate(7, 13 - (progress - LAST_TRACK - 1), p.seat - 1);
        }
        return rotate(7, 8, p.seat - 1);
    }

    public Bounds cellBounds(IntPair cell) {
        float left = boardLeft + cell.getFirst() * cellSize;
        float top = boardTop + cell.getSecond() * cellSize;
        return new Bounds(left, left + cellSize, top, top + cellSize);
    }

    /** The dice sits in the middle of the current player's yard. */
    public Bounds diceBounds() {
        Player p = current();
        RectF r = seatRect(2.25f, 11.25f, 3.75f, 12.75f, p == null ? 1 : p.seat);
        return new Bounds(r.left, r.right, r.top, r.bottom);
    }

    public boolean contains(Bounds b, float x, float y) {
        return x >= b.left && x <= b.right && y >= b.top && y <= b.bottom;
    }

    /** A movable piece of p under a tap, or -1. */
    public int pieceAt(Player p, float x, float y) {
        for (int i = 0; i < 4; i++) {
            if (canMove(p, i, roll)
                    && contains(cellBounds(cellOf(p, i, p.piecePositions[i])), x, y)) {
                return i;
            }
        }
        return -1;
    }

    // ---- drawing ----

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(boardLeft, boardTop, boardLeft + 15 * cellSize, boardTop + 15 * cellSize,
                boardPaint);

        for (int seat = 1; seat <= 4; seat++) {
            Paint paint = seatPaints[seat - 1];
            // yard with its white inner square
            canvas.drawRect(seatRect(0, 9, 6, 15, seat), paint);
            canvas.drawRect(seatRect(1, 10, 5, 14, seat), boardPaint);
            canvas.drawRect(seatRect(0, 9, 6, 15, seat), linePaint);
            // home column
            for (int i = 0; i < 5; i++) {
                drawCell(canvas, rotate(7, 13 - i, seat - 1), paint);
            }
            // centre triangle pointing to the seat
            RectF r = seatRect(6, 6, 9, 9, seat);
            trianglePath.reset();
            trianglePath.moveTo(r.centerX(), r.centerY());
            float[] corners = seat == 1 ? new float[]{r.left, r.bottom, r.right, r.bottom}
                    : seat == 2 ? new float[]{r.left, r.top, r.left, r.bottom}
                    : seat == 3 ? new float[]{r.left, r.top, r.right, r.top}
                    : new float[]{r.right, r.top, r.right, r.bottom};
            trianglePath.lineTo(corners[0], corners[1]);
            trianglePath.lineTo(corners[2], corners[3]);
            trianglePath.close();
            canvas.drawPath(trianglePath, paint);
            canvas.drawPath(trianglePath, linePaint);
        }

        for (int i = 0; i < 52; i++) {
            // start cells take their seat's colour; the other safe cells get a ring
            drawCell(canvas, track[i], i % 13 == 0 ? seatPaints[i / 13] : boardPaint);
            if (i % 13 == 8) {
                Bounds b = cellBounds(track[i]);
                canvas.drawCircle((b.left + b.right) / 2, (b.top + b.bottom) / 2, cellSize / 3,
                        safePaint);
            }
        }

        // pieces; a second piece on a cell is drawn a little aside
        int[] onCell = new int[15 * 15];
        for (int index = 1; index <= playerCount; index++) {
            Player p = player(index);
            if (p == null) {
                continue;
            }
            for (int i = 0; i < 4; i++) {
                int shown = p.piecePositions[i];
                if (p == current() && i == movingPiece && stepsShown > 0) {
                    shown = shown == YARD ? 0 : shown + stepsShown;
                }
                IntPair cell = cellOf(p, i, shown);
                int slot = onCell[cell.getSecond() * 15 + cell.getFirst()]++;
                float cx = boardLeft + (cell.getFirst() + 0.5f) * cellSize + slot * cellSize / 6;
                float cy = boardTop + (cell.getSecond() + 0.5f) * cellSize - slot * cellSize / 6;
                canvas.drawCircle(cx, cy, cellSize * 0.35f, seatPaints[p.seat - 1]);
                canvas.drawCircle(cx, cy, cellSize * 0.35f, linePaint);
                if (p == current() && phase == CHOOSE && canMove(p, i, roll)) {
                    canvas.drawCircle(cx, cy, cellSize * 0.45f, highlightPaint);
                }
            }
        }

        Player p = current();
        if (p != null) {
            Bounds b = diceBounds();
            IconItem face = diceFaces[diceValue - 1];
            face.icon.setBounds((int) b.left, (int) b.top, (int) b.right, (int) b.bottom);
            face.icon.draw(canvas);
            if (!p.isAi && phase == WAIT && winner == null) {
                canvas.drawRect(b.left, b.top, b.right, b.bottom, highlightPaint);
            }
        }

        if (winner != null) {
            canvas.drawRect(seatRect(1, 5.5f, 14, 9.5f, 1), bannerPaint);
            canvas.drawRect(seatRect(1, 5.5f, 14, 9.5f, 1), linePaint);
            float cx = boardLeft + 7.5f * cellSize;
            canvas.drawText(winner.colour + " wins!", cx, boardTop + 7.3f * cellSize, textPaint);
            canvas.drawText("Touch to restart", cx, boardTop + 8.7f * cellSize, textPaint);
        }
    }

    public void drawCell(Canvas canvas, IntPair cell, Paint fill) {
        Bounds b = cellBounds(cell);
        canvas.drawRect(b.left, b.top, b.right, b.bottom, fill);
        canvas.drawRect(b.left, b.top, b.right, b.bottom, linePaint);
    }
}
