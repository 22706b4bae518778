package game.ludo.ludogame;

import java.util.ArrayList;

/**
 * The snakes of the snakes-and-ladders boards, each a list of cell indexes from its head to its
 * tail. Static lists filled once at class load and shared by every caller. Only pathA and pathE to pathJ
 * get entries; pathB, pathC, pathD, pathK and pathL stay empty.
 */
public class SnakePaths {

    public static ArrayList<Integer> pathA = new ArrayList<Integer>();
    public static ArrayList<Integer> pathB = new ArrayList<Integer>();
    public static ArrayList<Integer> pathC = new ArrayList<Integer>();
    public static ArrayList<Integer> pathD = new ArrayList<Integer>();
    public static ArrayList<Integer> pathE = new ArrayList<Integer>();
    public static ArrayList<Integer> pathF = new ArrayList<Integer>();
    public static ArrayList<Integer> pathG = new ArrayList<Integer>();
    public static ArrayList<Integer> pathH = new ArrayList<Integer>();
    public static ArrayList<Integer> pathI = new ArrayList<Integer>();
    public static ArrayList<Integer> pathJ = new ArrayList<Integer>();
    public static ArrayList<Integer> pathK = new ArrayList<Integer>();
    public static ArrayList<Integer> pathL = new ArrayList<Integer>();


    static {
        pathA.add(98);
        pathA.add(81);
        pathA.add(82);
        pathA.add(83);
        pathA.add(76);
        pathA.add(75);
        pathA.add(74);
        pathA.add(65);
        pathA.add(54);
        pathA.add(45);
        pathA.add(46);
        pathA.add(33);
        pathA.add(26);
        pathA.add(12);
        pathA.add(11);

        pathE.add(41);
        pathE.add(38);
        pathE.add(20);


        // Repeated values are kept as separate entries: pathF has 72 twice, pathI has 56 twice and
        // pathJ has 24 twice. Each repeat counts toward the list size.
        pathF.add(91);
        pathF.add(88);
        pathF.add(72);
        pathF.add(72);
        pathF.add(66);
        pathF.add(52);

        pathG.add(23);
        pathG.add(3);
        pathG.add(1);


        pathH.add(70);
        pathH.add(50);
        pathH.add(48);

        pathI.add(79);
        pathI.add(78);
        pathI.add(61);
        pathI.add(58);
        pathI.add(57);
        pathI.add(56);
        pathI.add(56);
        pathI.add(55);
        pathI.add(44);

        pathJ.add(36);
        pathJ.add(23);
        pathJ.add(24);
        pathJ.add(24);
        pathJ.add(25);
        pathJ.add(14);
    }
}
