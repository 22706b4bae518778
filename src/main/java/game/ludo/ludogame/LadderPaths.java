package game.ludo.ludogame;

import java.util.ArrayList;

/**
 * The ladders of the snakes-and-ladders boards, each a list of cell indexes from its foot to its
 * top. Static lists filled once when the class loads and shared by every caller. Only trackA, trackE,
 * trackF, trackG and trackH get entries; the other seven stay empty.
 */
public class LadderPaths {

    public static ArrayList<Integer> trackA = new ArrayList<Integer>();
    public static ArrayList<Integer> trackB = new ArrayList<Integer>();
    public static ArrayList<Integer> trackC = new ArrayList<Integer>();
    public static ArrayList<Integer> trackD = new ArrayList<Integer>();
    public static ArrayList<Integer> trackE = new ArrayList<Integer>();
    public static ArrayList<Integer> trackF = new ArrayList<Integer>();
    public static ArrayList<Integer> trackG = new ArrayList<Integer>();
    public static ArrayList<Integer> trackH = new ArrayList<Integer>();
    public static ArrayList<Integer> trackI = new ArrayList<Integer>();
    public static ArrayList<Integer> trackJ = new ArrayList<Integer>();
    public static ArrayList<Integer> trackK = new ArrayList<Integer>();
    public static ArrayList<Integer> trackL = new ArrayList<Integer>();


    static {
        // Each filled track is a first value, a run of zeros, then a last value. For example,
        // trackA has 22, eight zeros and 76, which is ten entries.
        trackA.add(22);
        trackA.add(0);
        trackA.add(0);
        trackA.add(0);
        trackA.add(0);
        trackA.add(0);
        trackA.add(0);
        trackA.add(0);
        trackA.add(0);
        trackA.add(76);



        trackE.add(66);
        trackE.add(0);
        trackE.add(0);
        trackE.add(0);
        trackE.add(0);
        trackE.add(94);

        trackF.add(32);
        trackF.add(0);
        trackF.add(0);
        trackF.add(0);
        trackF.add(53);

        trackG.add(6);
        trackG.add(0);
        trackG.add(0);
        trackG.add(0);
        trackG.add(27);


        trackH.add(51);
        trackH.add(0);
        trackH.add(0);
        trackH.add(0);
        trackH.add(0);
        trackH.add(87);
    }

}
