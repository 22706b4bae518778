package game.ludo.ludogame;

import java.util.ArrayList;

/**
 * A board piece at screen coordinates x, y. It starts inactive and not captured.
 */
public class Token {
    public float x;
    public float y;
    public Integer id;
    public Boolean active = false;
    /**
     * path and route stay null until their setters run, so callers must check before reading them.
     */
    public ArrayList<Integer> path = null;
    /**
     * steps is a boxed Integer left null until setSteps runs, so unboxing it earlier throws
     * NullPointerException.
     */
    public Integer steps;
    public Boolean captured = false;
    public ArrayList<Integer> route = null;

    public Token(float x, float y,int id){
        this.x =x;
        this.y =y;
        this.id = id;
    }



    public Integer getId() {
        return id;
    }

    public void setCaptured(Boolean captured) {
        this.captured = captured;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setRoute(ArrayList<Integer> route) {
        this.route = route;
    }

    public Boolean getCaptured() {
        return captured;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
    public void setPath(ArrayList<Integer> path) {
        this.path = path;
    }

    public Boolean getActive() {
        return active;
    }
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public ArrayList<Integer> getRoute() {
        return route;
    }



    public ArrayList<Integer> getPath() {
        return path;
    }

}
