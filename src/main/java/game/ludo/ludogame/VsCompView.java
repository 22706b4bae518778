/*
 * Draws and runs a snakes-and-ladders game for one player against the computer on a board of 100
 * cells built in initBoard. Two Handler subclasses drive it. FrameHandler invalidates the view
 * every frameDelay milliseconds so onDraw repaints, and StepHandler calls stepGame after each
 * delay, so a turn runs one phase step per message. A touch sets inputReady to false and starts
 * phase 0: the player rolls and moves in phases 0 to 3, the computer in phases 4 to 7. All state
 * lives in the view's fields, which onDraw reads and which stepGame and onTouchEvent write.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class VsCompView extends View {
    /**
     * The 100 board cells in path order: index 0 holds id 1 at the bottom left and index 99 holds
     * id 100. playerPos, compPos, moveFrom and all snake and ladder path entries are indices into
     * this list.
     */
    public ArrayList<Token> cells;
    /**
     * Milliseconds between redraws of the frame loop; at 100 the dice highlight switches fill ten
     * times a second.
     */
    public long frameDelay;
    /**
     * Delay used when passing from one phase to the next; roll faces use shortDelay and
     * single-cell moves use longDelay.
     */
    public long moveDelay;
    /**
     * Width of one cell in pixels, set in initBoard from the screen width; drawing and touch tests
     * work in cell units times this.
     */
    public float cellWidth;
    /**
     * Face shown on the dice, kept within 1 to 6 so it keys into diceFaces; the last face of a
     * roll animation is the roll.
     */
    public Integer diceValue;
    /**
     * Flips between 0 and 1 on each onDraw while a touch is awaited, choosing the dice circle's
     * fill.
     */
    public int diceBlink;
    /**
     * Posts the delayed messages that call stepGame once per phase step.
     */
    public StepHandler handler;
    /**
     * Posts the messages that keep the redraw loop going.
     */
    public FrameHandler frametimer;
    public Paint panelFillPaint;
    public Paint panelBorderPaint;
    public Paint textPaint;
    public Paint youPiecePaint;
    public Paint comPiecePaint;
    public Paint lightCellPaint;
    public Paint darkCellPaint;
    public Paint highlightPaint;
    public Paint baseStripPaint;
    public Paint labelPaint;
    public Paint gridLinePaint;
    /**
     * Height of one cell: screen height divided by 20, so the board rows 2 to 11 and the panel
     * rows 12 to 14 fit on screen.
     */
    public float cellHeight;
    public Paint yellowMovePaint;
    public Paint redMovePaint;
    public Paint snakePaint;
    public Paint ladderEdgePaint;
    public Paint ladderPaint;
    public Paint pathCorePaint;
    public Paint pathMidPaint;
    public Paint pathEdgePaint;
    public Paint startLinePaint;
    /**
     * Snake or ladder index list being followed in phase 3 or 7; only its last entry is used for
     * the move.
     */
    public ArrayList<Integer>  pathIndices;
    /**
     * Banded body of the snake currently being drawn; reset and rebuilt for each snake on every
     * frame.
     */
    public Path snakePath;
    /**
     * Thin centre line of the same snake, built from the same curves.
     */
    public Path snakeLinePath;
    /**
     * True while the view waits for a touch; touches are refused while it is false. stepGame sets
     * it back to true when the computer's turn ends or a piece reaches index 99.
     */
    public Boolean inputReady;
    public Boolean gameOver;
    public Boolean playerWon;
    /**
     * Step of the turn cycle: 0 roll setup, 1 roll animation, 2 moving, 3 snake or ladder for the
     * player; 4 to 7 do the same for the computer. onDraw colours the move target red from 5 up.
     */
    public Integer phase;
    /**
     * Number of face changes in the current roll animation, from 5 to 9.
     */
    public Integer rollTarget;
    /**
     * Face changes shown so far in this roll.
     */
    public Integer rollCount;
    /**
     * Cells stepped so far in the current move, compared with diceValue - 1.
     */
    public Integer movesDone;
    /**
     * Cell the mover started this turn from; the move target is moveFrom + diceValue.
     */
    public Integer moveFrom;
    /**
     * Player's cell index, 0 to 99; reaching 99 wins.
     */
    public Integer playerPos;
    /**
     * Computer's cell index, 0 to 99; reaching 99 wins for the computer.
     */
    public Integer compPos;
    /**
     * Set to the last index of pathIndices when a snake or ladder is followed.
     */
    public Integer pathStep;
    /**
     * True from the computer's roll setup until its turn ends; onDraw rings the computer's base
     * circle while it holds.
     */
    public boolean compTurn;
    /**
     * Pause before the computer starts rolling, longer than the other delays.
     */
    public long compTurnDelay;
    /**
     * Delay between dice faces during a roll animation.
     */
    public long shortDelay;
    /**
     * Delay between single-cell steps of a move.
     */
    public long longDelay;
    /**
     * Dice images keyed by face 1 to 6, all given the same bounds in initBoard.
     */
    public HashMap<Integer,Drawable> diceFaces;
    public Context context;

    /**
     * Constructor used when the view is inflated with a default style attribute. The three
     * constructors set the same starting values and differ only in the super call.
     */
    public VsCompView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shortDelay=200;
        longDelay=400;
        rollTarget=0;
        compTurnDelay=1200;
        playerWon=false;
        handler=new StepHandler(this);
        frametimer =new FrameHandler(this);
        diceBlink =0;
        moveFrom=0;
        compPos=0;
        playerPos=0;
        diceFaces=new HashMap<Integer, Drawable>();
        diceValue=1;
        gameOver=false;
        frameDelay=100L;
        phase=0;
        cellHeight=0.0f;
        cellWidth=0.0f;
        compTurn=false;
        inputReady=true;
        movesDone=0;
        pathStep=0;
        rollCount=0;
        moveDelay=300;
        // context must be set before initBoard, which reads it for the display metrics and the
        // dice drawables.
        this.context=context;
        // initBoard also starts the frame loop, so redraws begin as soon as the view is built.
        initBoard();
    }


    /**
     * Constructor for creating the view from code, with the same defaults as the other two.
     */
    public VsCompView(Context context) {
        super(context);
        shortDelay=200;
        longDelay=400;
        rollTarget=0;
        compTurnDelay=1200;
        playerWon=false;
        handler=new StepHandler(this);
        frametimer =new FrameHandler(this);
        diceBlink =0;
        moveFrom=0;
        compPos=0;
        playerPos=0;
        diceFaces=new HashMap<Integer, Drawable>();
        diceValue=1;
        gameOver=false;
        frameDelay=100L;
        phase=0;
        cellHeight=0.0f;
        cellWidth=0.0f;
        compTurn=false;
        inputReady=true;
        movesDone=0;
        pathStep=0;
        rollCount=0;
        moveDelay=300;
        this.context=context;
        initBoard();
    }

    /**
     * Constructor used by layout inflation without a style attribute.
     */
    public VsCompView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shortDelay=200;
        longDelay=400;
        rollTarget=0;
        compTurnDelay=1200;
        playerWon=false;
        handler=new StepHandler(this);
        frametimer =new FrameHandler(this);
        diceBlink =0;
        moveFrom=0;
        compPos=0;
        playerPos=0;
        diceFaces=new HashMap<Integer, Drawable>();
        diceValue=1;
        gameOver=false;
        frameDelay=100L;
        phase=0;
        cellHeight=0.0f;
        cellWidth=0.0f;
        compTurn=false;
        inputReady=true;
        movesDone=0;
        pathStep=0;
        rollCount=0;
        moveDelay=300;
        this.context=context;
        initBoard();
    }

    /**
     * Builds the cell model and all paints and dice images, then starts the frame loop. Cell sizes
     * come from the full display: cellWidth is width / 11.45 and cellHeight is height / 20, so a
     * 1080 by 1920 screen gives cells of about 94.3 by 96 pixels.
     */
    public void initBoard() {
        int w;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        w=metrics.widthPixels;
        cellHeight=metrics.heightPixels/20.0f;
        cellWidth=w/11.45f;
        float stroke=getResources().getDimension(R.dimen.snk_lad_stroke_width);
        int textsize=getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);
        snakePath =new Path();
        snakeLinePath =new Path();
        // j is the id written on each cell, counting 1 to 100 in the order the cells are added.
        Integer j=1;
        cells=new ArrayList<Token>();
        // Ten rows from y 11 at the bottom up to y 2, alternating direction, so consecutive
        // indices are neighbouring squares. For example index 9 (id 10) sits at x 9, y 11, index
        // 10 (id 11) right above it at x 9, y 10, and index 99 (id 100) at x 0, y 2.
        for(int i=0;i<10;i++)
        {
            cells.add(new Token(i, 11.0f, j));
            j++;
        }
        for(int i=9;i>=0;i--)
        {
            cells.add(new Token(i, 10.0f, j));
            j++;
        }
        for(int i=0;i<10;i++)
        {
            cells.add(new Token(i, 9.0f, j));
            j++;
        }
        for(int i=9;i>=0;i--)
        {
            cells.add(new Token(i,8.0f,j));
            j++;
        }
        for(int i=0;i<10;i++)
        {
            cells.add(new Token(i,7.0f,j));
            j++;
        }
        for(int i=9;i>=0;i--)
        {
            cells.add(new Token(i,6.0f,j));
            j++;
        }
        for(int i=0;i<10;i++)
        {
            cells.add(new Token(i,5.0f,j));
            j++;
        }
        for(int i=9;i>=0;i--)
        {
            cells.add(new Token(i,4.0f,j));
            j++;
        }
        for(int i=0;i<10;i++)
        {
            cells.add(new Token(i,3.0f,j));
            j++;
        }
        for(int i=9;i>=0;i--)
        {
            cells.add(new Token(i,2.0f,j));
            j++;
        }

        // Snake cells carry a snake path drawn as curves in onDraw. Landing on one moves the piece
        // to the path's last index.
        Token t=cells.get(98);
        // Index 98 is the cell labelled 99. stepGame moves the piece by the last entry of the
        // snake path, not by this destination value.
        t.setSnake(true);
        t.setDestination(11);
        t.setSnakePath(SnakePaths.pathA);

        t=cells.get(41);
        t.setSnake(true);
        t.setDestination(20);
        t.setSnakePath(SnakePaths.pathE);

        t=cells.get(91);
        t.setSnake(true);
        t.setDestination(52);
        t.setSnakePath(SnakePaths.pathF);

        t=cells.get(23);
        t.setSnake(true);
        t.setDestination(1);
        t.setSnakePath(SnakePaths.pathG);

        t=cells.get(70);
        t.setSnake(true);
        t.setDestination(48);
        t.setSnakePath(SnakePaths.pathH);

        t=cells.get(79);
        t.setSnake(true);
        t.setDestination(44);
        t.setSnakePath(SnakePaths.pathI);

        t=cells.get(36);
        t.setSnake(true);
        t.setDestination(14);
        t.setSnakePath(SnakePaths.pathJ);

        t=cells.get(22);
        // Ladder cells follow the same scheme: stepGame sends the piece to the ladder path's last
        // index, and onDraw draws the rails between its first and last entries.
        t.setLadder(true);
        t.setDestination(76);
        t.setLadderPath(LadderPaths.trackA);

        t=cells.get(66);
        t.setLadder(true);
        t.setDestination(94);
        t.setLadderPath(LadderPaths.trackE);

        t=cells.get(32);
        t.setLadder(true);
        t.setDestination(53);
        t.setLadderPath(LadderPaths.trackF);

        t=cells.get(6);
        t.setLadder(true);
        t.setDestination(27);
        t.setLadderPath(LadderPaths.trackG);

        t=cells.get(51);
        t.setLadder(true);
        t.setDestination(87);
        t.setLadderPath(LadderPaths.trackH);

        // Thin black outline used for cell borders, piece rims and the dice ring.
        gridLinePaint = new Paint();
        gridLinePaint.setStrokeWidth(1.0f);
        gridLinePaint.setStyle(Paint.Style.STROKE);
        gridLinePaint.setColor(Color.BLACK);
        gridLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Yellow and red outlines mark the target cell of the player's and the computer's move.
        yellowMovePaint =new Paint();
        yellowMovePaint.setStrokeWidth(6.0f);
        yellowMovePaint.setStyle(Paint.Style.STROKE);
        yellowMovePaint.setColor(Color.YELLOW);
        yellowMovePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        redMovePaint =new Paint();
        redMovePaint.setStrokeWidth(6.0f);
        redMovePaint.setStyle(Paint.Style.STROKE);
        redMovePaint.setColor(Color.RED);
        redMovePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Light and dark fills alternate across the board cells.
        lightCellPaint = new Paint();
        lightCellPaint.setStyle(Paint.Style.FILL);
        lightCellPaint.setColor(Color.parseColor("#ffffff"));
        lightCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        darkCellPaint = new Paint();
        darkCellPaint.setStyle(Paint.Style.FILL);
        darkCellPaint.setColor(Color.parseColor("#222222"));
        darkCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        youPiecePaint = new Paint();
        youPiecePaint.setStrokeWidth(4);                                            // set border width
        youPiecePaint.setColor(Color.YELLOW);                                           // set border colour
        youPiecePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        youPiecePaint.setTextSize(24);
        youPiecePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        comPiecePaint = new Paint();
        comPiecePaint.setStrokeWidth(4);                                            // set border width
        comPiecePaint.setColor(Color.RED);                                           // set border colour
        comPiecePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        comPiecePaint.setTextSize(24);
        comPiecePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Cell numbers and the end panel text use stroke text sized from dimension resources.
        textPaint = new Paint();
        textPaint.setStrokeWidth(stroke);                                            // set border width
        textPaint.setColor(getResources().getColor(R.color.q_8BC34A));                                           // set border colour
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textsize);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new Paint();
        labelPaint.setStrokeWidth(3);                                            // set border width
        labelPaint.setColor(Color.BLACK);                                           // set border colour
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(20);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The three path paints and the thin snakePaint are layered in onDraw to give each snake
        // an outlined band.
        pathMidPaint = new Paint();
        pathMidPaint.setStrokeWidth(12.0f);
        pathMidPaint.setColor(getResources().getColor(R.color.q_CDDC39));                                           // set border colour
        pathMidPaint.setStyle(Paint.Style.STROKE);
        pathMidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        startLinePaint = new Paint();
        startLinePaint.setStrokeWidth(6.0f);
        startLinePaint.setColor(Color.RED);                                           // set border colour
        startLinePaint.setStyle(Paint.Style.STROKE);
        startLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        pathEdgePaint = new Paint();
        pathEdgePaint.setStrokeWidth(2.0f);
        pathEdgePaint.setColor(Color.BLACK);                                           // set border colour
        pathEdgePaint.setStyle(Paint.Style.STROKE);
        pathEdgePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        snakePaint = new Paint();
        snakePaint.setStrokeWidth(2.0f);                                            // set border width
        snakePaint.setColor(getResources().getColor(R.color.q_D50000));
        snakePaint.setStyle(Paint.Style.STROKE);
        snakePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        pathCorePaint = new Paint();
        pathCorePaint.setStrokeWidth(8.0f);
        pathCorePaint.setColor(getResources().getColor(R.color.q_CDDC39));                                           // set border colour
        pathCorePaint.setStyle(Paint.Style.STROKE);
        pathCorePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Ladder paints use FILL style, but drawLine uses only the stroke width, so the 8 pixel
        // black pass under the 6 pixel coloured pass leaves a border on each rail and rung.
        ladderPaint = new Paint();
        ladderPaint.setStrokeWidth(6.0f);
        ladderPaint.setColor(getResources().getColor(R.color.ladder));
        ladderPaint.setStyle(Paint.Style.FILL);
        ladderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        ladderEdgePaint= new Paint();
        ladderEdgePaint.setStrokeWidth(8.0f);
        ladderEdgePaint.setColor(Color.BLACK);
        ladderEdgePaint.setStyle(Paint.Style.FILL);
        ladderEdgePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        panelFillPaint = new Paint();
        panelFillPaint.setStrokeWidth(6.0f);                                            // set border width
        panelFillPaint.setColor(Color.YELLOW);                                           // set border colour
        panelFillPaint.setStyle(Paint.Style.FILL);
        panelFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        panelBorderPaint = new Paint();
        panelBorderPaint.setStrokeWidth(6.0f);                                            // set border width
        panelBorderPaint.setColor(Color.BLACK);                                           // set border colour
        panelBorderPaint.setStyle(Paint.Style.STROKE);
        panelBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(4);                                            // set border width
        highlightPaint.setColor(getResources().getColor(R.color.q_CDDC39));                                           // set border colour
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setTextSize(24);
        highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        baseStripPaint = new Paint();
        baseStripPaint.setStrokeWidth(4);                                            // set border width
        baseStripPaint.setColor(getResources().getColor(R.color.black));                                           // set border colour
        baseStripPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        baseStripPaint.setTextSize(24);
        baseStripPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Dice image bounds: a square 1.4 cells wide centred at (5, 13) in cell units, the same
        // point as the dice circle and its touch target. With a 100 pixel cell the left edge is
        // 430 and the right edge 570.
        int l=(int)(cellWidth*5-cellWidth*7/10);
        int top=(int)(cellHeight*13-cellHeight*7/10);
        int r=(int)(cellWidth*5+cellWidth*7/10);
        int b=(int)(cellHeight*13+cellHeight*7/10);
        Drawable d1= context.getResources().getDrawable(R.drawable.dice1);
        Drawable d2=context.getResources().getDrawable(R.drawable.dice2);
        Drawable d3=context.getResources().getDrawable(R.drawable.dice3);
        Drawable d4=context.getResources().getDrawable(R.drawable.dice4);
        Drawable d5=context.getResources().getDrawable(R.drawable.dice5);
        Drawable d6=context.getResources().getDrawable(R.drawable.dice6);

        d1.setBounds(l,top,r,b);
        d2.setBounds(l,top,r,b);
        d3.setBounds(l,top,r,b);
        d4.setBounds(l,top,r,b);
        d5.setBounds(l,top,r,b);
        d6.setBounds(l,top,r,b);

        // Keys match diceValue, so onDraw can look up the current face directly.
        diceFaces.put(1,d1);
        diceFaces.put(2,d2);
        diceFaces.put(3,d3);
        diceFaces.put(4,d4);
        diceFaces.put(5,d5);
        diceFaces.put(6,d6);

        // This starts the redraw loop, which runs until the view leaves its window.
        frametimer.scheduleMessage(frameDelay);

    }
    /**
     * Paints back to front each frame: the bottom panel, the cells, the snakes, the ladders, both
     * pieces, the dice and, once the game is over, the result panel. Later draws cover earlier
     * ones. It only reads game fields, apart from diceBlink, which it toggles.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean c;

        // The bottom strip spans rows 12 to 14 under the board; the fill and the outline use the
        // same rectangle.
        canvas.drawRect(0 * cellWidth, 12 * cellHeight, 10 * cellWidth, 14* cellHeight, baseStripPaint);
        canvas.drawRect(0 * cellWidth, 12 * cellHeight, 10 * cellWidth, 14* cellHeight, gridLinePaint);
        canvas.drawCircle(2*cellWidth, 13*cellHeight, cellWidth/2, youPiecePaint);
        canvas.drawCircle(8*cellWidth, 13*cellHeight, cellWidth/2, comPiecePaint);

        // A black ring marks whose turn it is, read from compTurn.
        if(compTurn)
            canvas.drawCircle(8*cellWidth, 13*cellHeight, cellWidth/2, panelBorderPaint);
        else
            canvas.drawCircle(2*cellWidth, 13*cellHeight, cellWidth/2, panelBorderPaint);


        canvas.drawText("you", 3*cellWidth, 13*cellHeight, labelPaint);
        canvas.drawText("com",6*cellWidth+cellWidth*1/4, 13*cellHeight, labelPaint);

        for(Integer i=0;i<cells.size();i++)
        {
            // Colours by index parity. Each row holds 10 cells and the next row runs the other
            // way, so colours also alternate vertically, giving a checkerboard.
            c = i%2==0;
            Token p = cells.get(i);
            canvas.drawRect(p.getX() * cellWidth, p.getY() * cellHeight, (p.getX() * cellWidth) + cellWidth, (p.getY() * cellHeight) + cellHeight, c ? lightCellPaint : darkCellPaint);
            canvas.drawRect(p.getX() * cellWidth, p.getY() * cellHeight, (p.getX() * cellWidth) + cellWidth, (p.getY() * cellHeight) + cellHeight, gridLinePaint);
            // The label is the cell id, placed a quarter cell in and half a cell down.
            canvas.drawText(p.getId().toString(), p.getX() * cellWidth + cellWidth / 4, p.getY() * cellHeight + cellHeight / 2, textPaint);
        }
        for(Iterator<Token> iterator=cells.iterator();iterator.hasNext();)
        {
            Token t=iterator.next();
            // Snake paths are read as triples of cell indices: start, control point and end of one
            // cubic curve. Entries past the last full triple are not drawn, so a path of 6 entries
            // draws two curves.
            ArrayList<Integer> a=t.getSnakePath();
            if(a!=null)
            {
                snakePath.reset();
                snakeLinePath.reset();
                for(int i=0;i<a.size()-2;i=i+3)
                {
                    Token s1=cells.get(a.get(i));
                    Token mid1=cells.get(a.get(i+1));
                    Token e1=cells.get(a.get(i+2));
                    // Curve points sit three quarters of a cell from the top left corner of each
                    // cell.
                    float sx=s1.getX()*cellWidth+3*cellWidth/4;
                    float sy=s1.getY()*cellHeight+3*cellHeight/4;
                    float msx=mid1.getX()*cellWidth+3*cellWidth/4;
                    float msy=mid1.getY()*cellHeight+3*cellHeight/4;
                    float ex=e1.getX()*cellWidth+3*cellWidth/4;
                    float ey=e1.getY()*cellHeight+3*cellHeight/4;
                    // Only the first triple starts the path and gets the head circle, plus a short
                    // red line from a quarter cell up and left of it.
                    if(i==0)
                    {
                        snakePath.moveTo(sx,sy);
                        snakeLinePath.moveTo(sx,sy);
                        snakePath.addCircle(sx,sy,8,Path.Direction.CW);
                        canvas.drawLine(sx-cellWidth*1/4,sy-cellHeight*1/4,sx,sy,startLinePaint);
                    }
                    // The first control point equals the segment start, so only the middle entry
                    // bends the curve; both paths get the same curve.
                    snakePath.cubicTo(sx,sy,msx,msy,ex,ey);
                    snakeLinePath.cubicTo(sx, sy, msx, msy, ex, ey);
                    // A tiny circle marks the tail on the last full triple.
                    if(i==a.size()-3) snakePath.addCircle(ex,ey,1,Path.Direction.CW);
                }
                // Widest first: the black 15 pixel edge, then the 12 and 8 pixel coloured layers,
                // then the thin centre line, so each narrower stroke sits inside the previous one.
                pathEdgePaint.setStrokeWidth(15.0f);
                canvas.drawPath(snakePath, pathEdgePaint);
                canvas.drawPath(snakePath,pathMidPaint);
                canvas.drawPath(snakePath,pathCorePaint);
                canvas.drawPath(snakeLinePath,snakePaint);
            }
        }

        for(Iterator<Token> iterator=cells.iterator();iterator.hasNext();)
        {
            Token t=iterator.next();
            // Ladders use only the first and last path entries for their rails; the list size sets
            // the rung count.
            ArrayList<Integer> a=t.getLadderPath();
            if(a!=null)
            {
                // Two passes: the black edge paint first, then the coloured paint on top.
                for(int i=0;i<2;i++) {
                    Paint p = null;

                    if (i == 0) {
                        p = ladderEdgePaint;
                    } else if (i == 1) {
                        p = ladderPaint;
                    }

                    Token start = cells.get(a.get(0));
                    Token end = cells.get(a.get(a.size() - 1));
                    // Rails run at a quarter and at three quarters of the cell width, at half the
                    // cell height, from the start cell to the end cell.
                    canvas.drawLine(start.getX() * cellWidth + cellWidth * 3 / 4, start.getY() * cellHeight + cellHeight / 2, end.getX() * cellWidth + cellWidth * 3 / 4, end.getY() * cellHeight + cellHeight / 2, p);
                    canvas.drawLine(start.getX() * cellWidth + cellWidth / 4, start.getY() * cellHeight + cellHeight / 2, end.getX() * cellWidth + cellWidth / 4, end.getY() * cellHeight + cellHeight / 2, p);
                    // Steps divide the rail length by the list size, and rungs are drawn for n
                    // from 1 to size - 1, so they are evenly spaced strictly between the ends.
                    // With 4 entries the rungs sit at one, two and three quarters of the way.
                    float deltaY = (end.getY() * cellHeight + cellHeight / 2 - (start.getY() * cellHeight + cellHeight / 2)) / a.size();
                    float deltaX = (end.getX() * cellWidth + 3 * cellWidth / 4 - (start.getX() * cellWidth + 3 * cellWidth / 4)) / a.size();

                    for (int n = 1; n < a.size(); n++)
                        canvas.drawLine(start.getX() * cellWidth + cellWidth / 4 + n * deltaX, start.getY() * cellHeight + cellHeight / 2 + n * deltaY, start.getX() * cellWidth + 3 * cellWidth / 4 + n * deltaX, start.getY() * cellHeight + cellHeight / 2 + n * deltaY, p);
                }
            }
        }
        // Pieces are shifted 5 pixels right for the player and 5 pixels left for the computer, so
        // both show when they share a cell.
        Token player=cells.get(playerPos);
        canvas.drawCircle(player.getX()*cellWidth+cellWidth/2+5, player.getY()*cellHeight+cellHeight/2, cellWidth/4, youPiecePaint);
        canvas.drawCircle(player.getX()*cellWidth+cellWidth/2+5, player.getY()*cellHeight+cellHeight/2, cellWidth/4, gridLinePaint);
        Token com=cells.get(compPos);
        canvas.drawCircle(com.getX()*cellWidth+cellWidth/2-5, com.getY()*cellHeight+cellHeight/2, cellWidth/4, comPiecePaint);
        canvas.drawCircle(com.getX()*cellWidth+cellWidth/2-5, com.getY()*cellHeight+cellHeight/2, cellWidth/4, gridLinePaint);

        float x,y;

        x=cellWidth*5;
        y=cellHeight*13;

        // While a touch is awaited, the dice circle switches fill on each frame and so blinks.
        // During a turn it stays highlighted and the move target is outlined.
        if(inputReady)
        {
            if(diceBlink == 0)
            {
                diceBlink = 1;
                canvas.drawCircle(x, y, cellWidth, highlightPaint);
            }
            else
            {
                diceBlink =0;
                canvas.drawCircle(x, y, cellWidth, youPiecePaint);
            }
            canvas.drawCircle(x, y, cellWidth, gridLinePaint);
            diceFaces.get(diceValue).draw(canvas);
        }
        else
        {
            canvas.drawCircle(x, y, cellWidth, highlightPaint);
            canvas.drawCircle(x, y, cellWidth, gridLinePaint);
            diceFaces.get(diceValue).draw(canvas);
            // The target is outlined only if it stays on the board. For example, moveFrom 10 with
            // a 4 outlines index 14, labelled 15. It is red in phases 5 and up and yellow below.
            if((moveFrom + diceValue<=99))
            {
                Token p=cells.get(moveFrom + diceValue);
                canvas.drawRect(p.getX()*cellWidth,p.getY()*cellHeight,(1*cellWidth)+ p.getX()*cellWidth,(1*cellHeight)+p.getY()*cellHeight,(phase>=5)?redMovePaint:yellowMovePaint);
            }
        }

        // The result panel covers the middle of the board until the next touch clears gameOver.
        if(gameOver)
        {
            canvas.drawRect(3*cellWidth,4*cellHeight,7*cellWidth,6*cellHeight,panelFillPaint);
            canvas.drawRect(3*cellWidth,4*cellHeight,7*cellWidth,6*cellHeight,panelBorderPaint);
            if(playerWon)
                canvas.drawText("You Win!!",4*cellWidth+cellWidth/4,5*cellHeight,textPaint);
            else
                canvas.drawText("You Lose!!",4*cellWidth+cellWidth/4,5*cellHeight,textPaint);
            canvas.drawText("Click to restart.",4*cellWidth,5*cellHeight+cellHeight/2,textPaint);
        }

    }

    /**
     * Any touch while inputReady is true starts a player turn and returns true; while a turn runs,
     * events are refused with false. A touch after a finished game first puts both pieces back on
     * index 0 and then starts the first turn of the new game.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean valid = false;
        float diceX = cellWidth * 5;
        float diceY = cellHeight * 13;
        float diceRadius = 44.0f;

        float baseX = cellWidth * 2;
        float baseY = cellHeight * 13;
        float baseRadius = cellWidth/2;

        Log.e("TAG", "CLICKED");
        // This check comes first, so touches during a running turn are refused, and so are later
        // events of the same gesture.
        if(!inputReady)
            return false;
        if(gameOver)
        {
            // The reset leaves diceValue as it was; phase is set to 0 below.
            gameOver =false;
            playerPos =0;
            compPos=0;
            moveFrom=0;
            inputReady=true;
            playerWon=false;
        }

        if (((x - diceX) * (x - diceX) + (y - diceY) * (y - diceY) < (diceRadius) * (diceRadius))) {
            valid = true;
        } else if (((x - baseX) * (x - baseX) + (y - baseY) * (y - baseY) < (baseRadius) * (baseRadius))) {
            valid = true;
        }

        if (valid) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }

        }

        // a touch anywhere starts the player's turn
        synchronized(inputReady)
        {
            // Clearing inputReady before stepGame blocks further touches until a turn ends; phase
            // 0 begins the player's roll.
            inputReady=false;
            phase =0;
            stepGame();
            return true;
        }
    }

    /**
     * Drives the redraw loop: each message invalidates the view and queues the next one after
     * frameDelay, until onDetachedFromWindow removes the pending message. It uses the no-argument
     * Handler constructor, so it posts to the looper of the thread that builds the view.
     */
    static class FrameHandler extends Handler
    {
        public final VsCompView view;
        public FrameHandler(VsCompView view)
        {
            super();
            this.view = view;
        }
        public void scheduleMessage(long delay)
        {
            // Removing any pending message 0 first keeps at most one frame queued, so repeated
            // calls do not stack.
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delay);
        }
        @Override
        public void handleMessage(Message msg)
        {
            // invalidate only requests a redraw; onDraw runs later on the UI thread.
            view.invalidate();
            tickFrame(view);
        }

    }
    /**
     * Queues the next frame after frameDelay.
     */
    public final void scheduleRedraw()
    {
        frametimer.scheduleMessage(frameDelay);
    }
    // The redraw loop ends when the view leaves its window, as its screen closes.
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        frametimer.removeMessages(0);
    }
    /**
     * Static helper the frame handler calls to keep the loop going.
     */
    public static void tickFrame(VsCompView view)
    {
        view.scheduleRedraw();
    }

    /**
     * Runs the game one step per message: each message calls stepGame, which does one phase action
     * and usually schedules the next message. When stepGame schedules nothing, the chain stops
     * until a touch starts it again.
     */
    static class StepHandler extends Handler
    {
        public final VsCompView view;
        public StepHandler(VsCompView view)
        {
            super();
            this.view = view;
        }
        public void scheduleMessage(long delay)
        {
            // Any pending step is dropped, so if a phase schedules twice, only the last delay
            // counts.
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delay);
        }

        @Override
        public void handleMessage(Message msg)
        {
            advanceGame(view);
        }
    }

    /**
     * Static bridge from StepHandler to stepGame.
     */
    public static void advanceGame(VsCompView view)
    {
        view.stepGame();
    }

    /**
     * Performs one action of the current phase and, unless a turn or the game ends, schedules the
     * next call through handler. A turn is thus a chain of delayed calls: phases 0 and 4 set up a
     * roll, 1 and 5 show one dice face per call, 2 and 6 move one cell per call, and 3 and 7
     * follow a snake or ladder. While VsCompGameActivity.isGameStarted is false it does nothing
     * and schedules nothing.
     */
    public final void stepGame()
    {
        if (VsCompGameActivity.isGameStarted) {
            Integer d;
            switch (phase) {
                case 0://roll dice
                    // nextInt(5) gives 0 to 4, so the animation shows 5 to 9 faces.
                    rollTarget = new Random().nextInt(5) + 5;
                    // moveFrom stays fixed during the move, so the target outlined in onDraw does
                    // not shift as playerPos advances.
                    moveFrom = playerPos;
                    phase = 1;
                    rollCount = 0;
                    compTurn = false;
                    handler.scheduleMessage(moveDelay);
                    break;

                case 1: // animate roll
                    // Each call shows a face that differs from the current one, redrawing the
                    // value until it changes. After rollTarget faces the last one stands as the
                    // roll; with rollTarget 7 this takes seven calls about 200 ms apart.
                    if (rollCount < rollTarget) {
                        ++rollCount;
                        Random rnd = new Random();
                        d = rnd.nextInt(6) + 1;
                        while (d == diceValue) {
                            d = rnd.nextInt(6) + 1;
                        }
                        diceValue = d;
                        SoundManager.soundPlayer.playSound(1, 1);
                        handler.scheduleMessage(shortDelay);
                        return;
                    } else {

                        SoundManager.soundPlayer.playSound(2, 1);
                        movesDone = 0;
                        phase = 2;
                        handler.scheduleMessage(moveDelay);
                    }
                    break;

                case 2:// move start
                    // A roll that would pass index 99 is lost and the computer goes next; landing
                    // exactly on 99 is allowed. From index 96 a 5 gives 101, so the player stays
                    // put.
                    if (moveFrom + diceValue > 99) {
                        phase = 4;
                        handler.scheduleMessage(longDelay);
                        return;
                    }
                    // One cell per call. movesDone starts at 0, so the piece moves diceValue cells
                    // in total: with a 3 the first two calls leave movesDone at 1 and 2, and the
                    // third switches to phase 3.
                    playerPos++;
                    if (movesDone < diceValue - 1) {
                        ++movesDone;
                        SoundManager.soundPlayer.playSound(3, 1);
                        handler.scheduleMessage(longDelay);
                    } else {
                        SoundManager.soundPlayer.playSound(3, 1);
                        phase = 3;
                        handler.scheduleMessage(longDelay);
                    }
                    // Only the last step of an exact roll reaches 99, so phase is already 3 here.
                    // Phase 3 then sees id 100 and returns without scheduling, which ends the
                    // chain with inputReady true for the restart touch.
                    if (playerPos >= 99) {
                        gameOver = true;
                        playerWon = true;
                        inputReady = true;
                    }
                    break;
                case 3: // follow a snake or ladder on the landing cell, end turn

                    // pathIndices is cleared so a list from an earlier turn is not reused.
                    Token playerCell = cells.get(playerPos);
                    pathIndices = null;
                    // Id 100 is the winning cell; returning here schedules nothing.
                    if (playerCell.getId() != 100) {
                        if (playerCell.hasSnake())
                            pathIndices = playerCell.getSnakePath();
                        else if (playerCell.hasLadder())
                            pathIndices = playerCell.getLadderPath();

                        // The piece jumps straight to the path's last index. pathStep was just set
                        // to size - 1, so the test holds and a step is queued, but the later
                        // scheduleMessage replaces it and the computer's setup runs after
                        // moveDelay. The destination cell is not checked again.
                        if (pathIndices != null) {
                            pathStep = pathIndices.size() - 1;
                            playerPos = pathIndices.get(pathStep);
                            if (pathStep <= pathIndices.size() - 1) {
                                ++pathStep;
                                handler.scheduleMessage(longDelay);
                            }
                            SoundManager.soundPlayer.playSound(4, 1);
                            phase = 4;
                            handler.scheduleMessage(moveDelay);
                            break;
                        } else {
                            phase = 4;
                            handler.scheduleMessage(moveDelay);
                            break;
                        }
                    } else
                        return;

                // Computer turn setup mirrors phase 0 using compPos. compTurn moves the turn ring,
                // and compTurnDelay pauses before the computer rolls.
                case 4://roll dice
                    rollTarget = new Random().nextInt(5) + 5;
                    moveFrom = compPos;
                    phase = 5;
                    rollCount = 0;
                    compTurn = true;
                    handler.scheduleMessage(compTurnDelay);
                    break;

                // Same roll animation as phase 1, for the computer.
                case 5:
                    if (rollCount < rollTarget) {
                        ++rollCount;
                        Random rnd = new Random();
                        d = rnd.nextInt(6) + 1;
                        while (d == diceValue) {
                            d = rnd.nextInt(6) + 1;
                        }
                        diceValue = d;
                        SoundManager.soundPlayer.playSound(1, 1);
                        handler.scheduleMessage(shortDelay);
                        return;
                    } else {
                        SoundManager.soundPlayer.playSound(2, 1);
                        movesDone = 0;
                        phase = 6;
                        handler.scheduleMessage(moveDelay);
                    }
                    break;
                case 6:
                    // An overshooting computer roll ends its turn at once: input is re-enabled and
                    // nothing is scheduled, and the next touch resets phase to 0.
                    if (moveFrom + diceValue > 99) {
                        synchronized (inputReady) {
                            inputReady = true;
                        }
                        return;
                    }

                    // Same one-cell stepping as phase 2, for the computer.
                    compPos++;
                    if (movesDone < diceValue - 1) {
                        ++movesDone;
                        SoundManager.soundPlayer.playSound(3, 1);
                        handler.scheduleMessage(longDelay);
                    } else {
                        SoundManager.soundPlayer.playSound(3, 1);
                        phase = 7;
                        handler.scheduleMessage(longDelay);
                    }
                    // As for the player, only an exact roll reaches 99. Phase 7 then finds id 100
                    // and breaks without scheduling, leaving compTurn true until the next turn
                    // starts.
                    if (compPos >= 99) {
                        gameOver = true;
                        playerWon = false;
                        inputReady = true;
                    }
                    break;

                case 7: // follow a snake or ladder on the landing cell, end turn
                    // pathIndices is cleared before the computer's landing cell is checked.
                    Token compCell = cells.get(compPos);
                    pathIndices = null;
                    if (compCell.getId() != 100) {
                        if (compCell.hasSnake())
                            pathIndices = compCell.getSnakePath();
                        else if (compCell.hasLadder())
                            pathIndices = compCell.getLadderPath();

                        // After the jump pathStep is size - 1, so the test holds and phase 7 runs
                        // again after longDelay without enabling input. That rerun checks the new
                        // cell: if it has no snake or ladder, input is enabled there; otherwise
                        // the piece follows that path too.
                        if (pathIndices != null) {
                            pathStep = pathIndices.size() - 1;
                            compPos = pathIndices.get(pathStep);
                            if (pathStep <= pathIndices.size() - 1) {
                                ++pathStep;
                                handler.scheduleMessage(longDelay);
                            } else {
                                synchronized (inputReady) {
                                    inputReady = true;
                                }
                                invalidate();
                            }
                            SoundManager.soundPlayer.playSound(4, 1);
                        } else {
                            // With no snake or ladder, the computer's turn ends and the player may
                            // touch again.
                            synchronized (inputReady) {
                                inputReady = true;
                            }
                        }
                        // compTurn is cleared in both branches, so the ring returns to the player
                        // even while a rerun is queued.
                        compTurn = false;
                        invalidate();
                        break;
                    } else
                        break;
            }
        }
    }
}
