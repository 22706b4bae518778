/*
 * Startup screen that shows the splash layout, prepares an intent for LudoMainActivity and the
 * preference helpers, then after a fixed 2000 ms delay runs SplashDelayRunnable, which receives
 * this activity.
 */
package game.ludo.ludogame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.SplashDelayRunnable;

public class SplashScreen extends AppCompatActivity {

    public SharedPrefHelper prefHelper;
    public SharedPreferences prefs;
    public Intent i;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        Bundle extras = getIntent().getExtras();
        i = new Intent(SplashScreen.this, LudoMainActivity.class);

        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);


        // Handler() attaches to the current thread's looper, the main thread during onCreate, so
        // the runnable runs on the UI thread.
        new Handler().postDelayed(new SplashDelayRunnable(this), 2000);

    }
}
