/*
 * Reads the player count from the launching Intent, starts the matching Ludo screen and then
 * finishes, so this activity does not stay on the back stack.
 */
package game.ludo.ludogame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the Ludo screen for the "nplayers" extra (2, 3 or 4 players) and closes.
 */
public class Game extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0; that or any count other than 2, 3 or 4 starts no screen, and
        // the activity just finishes.
        int nplayers = getIntent().getIntExtra("nplayers", 0);
        if (nplayers == 2) {
            startActivity(new Intent(this, LudoTwoplayerActivity.class));
        } else if (nplayers == 3) {
            startActivity(new Intent(this, LudoThreeplayerActivity.class));
        } else if (nplayers == 4) {
            startActivity(new Intent(this, LudoMultiplayerActivity.class));
        }
        finish();
    }
}
