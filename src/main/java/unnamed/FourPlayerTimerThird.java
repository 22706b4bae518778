package unnamed;

import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Slot 3 of SelectRandomPlayers with four players: fills progress3, then shows pick 3 in
 * imgplayer3 and txtplayer3.
 */
public class FourPlayerTimerThird extends PlayerRevealTimer {

    public FourPlayerTimerThird(SelectRandomPlayers activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval, 2, activity.progress3, activity.imgplayer3, activity.txtplayer3);
    }
}
