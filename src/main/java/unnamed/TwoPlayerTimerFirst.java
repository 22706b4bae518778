package unnamed;

import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Slot 1 of SelectRandomPlayers with two players: fills progress1, then shows pick 1 in
 * imgplayer1 and txtplayer1.
 */
public class TwoPlayerTimerFirst extends PlayerRevealTimer {

    public TwoPlayerTimerFirst(SelectRandomPlayers activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval, 0, activity.progress1, activity.imgplayer1, activity.txtplayer1);
    }
}
