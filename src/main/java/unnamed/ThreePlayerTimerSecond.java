package unnamed;

import game.ludo.ludogame.SelectRandomPlayers;

/**
 * Slot 2 of SelectRandomPlayers with three players: fills progress2, then shows pick 2 in
 * imgplayer2 and txtplayer2.
 */
public class ThreePlayerTimerSecond extends PlayerRevealTimer {

    public ThreePlayerTimerSecond(SelectRandomPlayers activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval, 1, activity.progress2, activity.imgplayer2, activity.txtplayer2);
    }
}
