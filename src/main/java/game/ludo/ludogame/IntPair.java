/*
 * Holds two boxed Integers, either of which may be null; the getters return them as stored,
 * without unboxing.
 */
package game.ludo.ludogame;

public class IntPair {
    public Integer first;
    public Integer second;

    public IntPair(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    public Integer getFirst() {
        return first;
    }

    public Integer getSecond() {
        return second;
    }
}
