package unnamed;

import game.ludo.ludogame.SplashScreen;

/**
 * Runs when the splash delay is over: starts the splash's intent (the Ludo main menu) and closes
 * the splash.
 */
public class SplashDelayRunnable implements Runnable {

    public final SplashScreen activity;

    public SplashDelayRunnable(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(activity.i);
        activity.finish();
    }
}
