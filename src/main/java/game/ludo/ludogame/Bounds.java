/*
 * Holds a rectangle's four float edges; the constructor takes them in left, right, top, bottom
 * order, not left, top.
 */
package game.ludo.ludogame;

public class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Bounds(float left, float right, float top, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
