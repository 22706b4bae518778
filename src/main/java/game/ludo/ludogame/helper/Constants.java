package game.ludo.ludogame.helper;

import java.util.HashSet;

import game.ludo.ludogame.pojo.Result;

/**
 * State shared by the screens: the picked people, their saved marker images, the player count and
 * the paging state of the last people request.
 */
public class Constants {
    public static HashSet<Result> celebplayer = new HashSet<>();
    public static HashSet<String> imgplayers = new HashSet<>();
    public static boolean netconnect = false;
    public static int totalplayers = 2;
    public static boolean onLoad = false;
    public static int totalpages = 1;
}
