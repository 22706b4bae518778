/*
 * Holds one player's identity and the state of four pieces. piecePositions starts at -1 for each
 * piece and pieceStates at 0. getPiecePositions returns the live array, so changes made by the
 * caller write through to this object.
 */
package game.ludo.ludogame;

public class PlayerData {

    public int id;
    public boolean isAi = false;

    public String name;
    public boolean human;
    public String colour;
    public int position = -1;
    public int piecePositions[] = new int[]{-1, -1, -1, -1};
    public int pieceStates[] = new int[4];

    public PlayerData(int id, String name, boolean human, String colour) {
        this.id = id;
        this.name = name;
        this.human = human;
        this.colour = colour;
    }

    public int getId() {
        return id;
    }

    public int[] getPiecePositions() {
        return piecePositions;
    }

}
