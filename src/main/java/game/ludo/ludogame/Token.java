package game.ludo.ludogame;

import java.util.ArrayList;

/**
 * A board cell at grid column x, row y, numbered id. It starts with no ladder and no snake.
 */
public class Token {
    public float x;
    public float y;
    public Integer id;
    public Boolean ladder = false;
    /**
     * ladderPath and snakePath stay null until their setters run, so callers must check before
     * reading them.
     */
    public ArrayList<Integer> ladderPath = null;
    /**
     * destination is a boxed Integer left null until setDestination runs, so unboxing it earlier
     * throws NullPointerException.
     */
    public Integer destination;
    public Boolean snake = false;
    public ArrayList<Integer> snakePath = null;

    public Token(float x, float y,int id){
        this.x =x;
        this.y =y;
        this.id = id;
    }



    public Integer getId() {
        return id;
    }

    public void setSnake(Boolean snake) {
        this.snake = snake;
    }

    public void setDestination(Integer destination) {
        this.destination = destination;
    }

    public void setSnakePath(ArrayList<Integer> snakePath) {
        this.snakePath = snakePath;
    }

    public Boolean hasSnake() {
        return snake;
    }

    public void setLadder(Boolean ladder) {
        this.ladder = ladder;
    }
    public void setLadderPath(ArrayList<Integer> ladderPath) {
        this.ladderPath = ladderPath;
    }

    public Boolean hasLadder() {
        return ladder;
    }
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public ArrayList<Integer> getSnakePath() {
        return snakePath;
    }



    public ArrayList<Integer> getLadderPath() {
        return ladderPath;
    }

}
