package unnamed;

import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Slot 4 of SelectRandomPlayers with four players: fills progress4, then shows pick 4 in
 * imgplayer4 and txtplayer4.
 */
public class FourPlayerTimerFourth extends PlayerRevealTimer {

    public FourPlayerTimerFourth(SelectRandomPlayers activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval, 3, activity.progress4, activity.imgplayer4, activity.txtplayer4);
    }
}
