package unnamed;

import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Slot 3 of SelectRandomPlayers with three players: fills progress3, then shows pick 3 in
 * imgplayer3 and txtplayer3.
 */
public class ThreePlayerTimerThird extends PlayerRevealTimer {

    public ThreePlayerTimerThird(SelectRandomPlayers activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval, 2, activity.progress3, activity.imgplayer3, activity.txtplayer3);
    }
}
