/*
 * Runs the three-player board screen: onCreate binds the layout's views, copies the shared pick
 * list from Constants.celebplayer, and fills three avatars and names. Each player's picture goes
 * into three slots, and each slot is turned 0, 90 or 180 degrees to match the row it sits in. The
 * back key is swallowed and opens a dialog with three buttons. One starts a new game chosen by the
 * static playerCount and then passes the click to BoardExitClickListener; one calls
 * destroyRemaining on each of the board's three players and finishes; one only closes the dialog.
 */
package game.ludo.ludogame;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.helper.CustomProgressDialog;
import game.ludo.ludogame.pojo.Result;

import java.util.ArrayList;

import unnamed.BoardExitClickListener;

public class LudoThreeplayerActivity extends AppCompatActivity {
    /**
     * Static, so it is shared across instances and classes. Nothing in this class changes it, so
     * the restart button here acts on whatever value it holds, which starts at 3.
     */
    public static Integer playerCount = 3;
    @BindView(R.id.imgplayer2)
    public CircularImageView imgplayer2;
    @BindView(R.id.txtnameplayer2)
    public TextView txtnameplayer2;
    @BindView(R.id.lay_player2)
    public LinearLayout layPlayer2;
    @BindView(R.id.txtnameplayer3)
    public TextView txtnameplayer3;
    @BindView(R.id.imgplayer3)
    public CircularImageView imgplayer3;
    @BindView(R.id.lay_player3)
    public LinearLayout layPlayer3;
    /**
     * Static flag that every onCreate of this class sets to true; nothing here sets it back.
     */
    public static Boolean started;
    /**
     * Static, and replaced by a new instance each time showExitDialog runs.
     */
    public static CustomProgressDialog progressDialog;
    public SharedPrefHelper prefHelper;
    public SharedPreferences prefs;
    /**
     * These four hold the views of the most recent exit dialog, and each call to showExitDialog
     * overwrites them.
     */
    public TextView dialogText;
    public Button rateButton;
    public Button cancelButton;
    public Button exitButton;
    @BindView(R.id.LudoThreeplayerView)
    public LudoThreeplayerView ludoThreeplayerView;
    @BindView(R.id.imgplayer1)
    public CircularImageView imgplayer1;
    @BindView(R.id.txtnameplayer1)
    public TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    public LinearLayout layPlayer1;
    /**
     * How onCreate fills the six extra avatars: imgplayerXY shows pick Y's picture at the rotation
     * of player X's main avatar, which is 0 degrees for player 1, 90 for player 2 and 180 for
     * player 3. For example, imgplayer21 gets entry 0 turned 90 degrees, and imgplayer13 gets
     * entry 2 unturned.
     */
    @BindView(R.id.imgplayer3_2)
    public CircularImageView imgplayer32;
    @BindView(R.id.imgplayer3_1)
    public CircularImageView imgplayer31;
    @BindView(R.id.imgplayer2_1)
    public CircularImageView imgplayer21;
    @BindView(R.id.imgplayer2_3)
    public CircularImageView imgplayer23;
    @BindView(R.id.imgplayer1_2)
    public CircularImageView imgplayer12;
    @BindView(R.id.imgplayer1_3)
    public CircularImageView imgplayer13;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;

    /**
     * Filled in onCreate by copying Constants.celebplayer. As an instance field it starts empty in
     * each new activity, so entries from earlier games don't pile up.
     */
    public ArrayList<Result> players = new ArrayList<>();

    /**
     * Builds a fresh dialog and rewires its three buttons on every call; setCancelable(true) lets
     * the back key close it with no action taken.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog = new CustomProgressDialog();
        dialogText = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);
        // The message view is hidden, so the dialog shows only its buttons.
        dialogText.setVisibility(View.GONE);
        // Starts a new game whose activity is picked by the static playerCount, then ends this
        // game's players and closes it, as the exit button does.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Starts a new game with the current number of players
                switch (playerCount) {
                    case 4:
                        Intent intent = new Intent(LudoThreeplayerActivity.this,
                                LudoMultiplayerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent3 = new Intent(LudoThreeplayerActivity.this,
                                LudoThreeplayerActivity.class);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent3);
                        break;
                    case 2:
                        Intent intent2 = new Intent(LudoThreeplayerActivity.this,
                                LudoTwoplayerActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                }
                // Runs whatever the switch did. When playerCount is any value other than 2, 3 or
                // 4, no new game starts and only this listener acts.
                new BoardExitClickListener(LudoThreeplayerActivity.this, dialog, ludoThreeplayerView).onClick(view);
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Each of the three board players gets destroyRemaining before its reference on
                // the view is cleared, and the activity finishes only after all three.
                ludoThreeplayerView.player1.destroyRemaining();
                ludoThreeplayerView.player1 = null;
                ludoThreeplayerView.player2.destroyRemaining();
                ludoThreeplayerView.player2 = null;
                ludoThreeplayerView.player3.destroyRemaining();
                ludoThreeplayerView.player3 = null;
                LudoThreeplayerActivity.this.finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing leaves the board and its players as they were.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single path from the back key to the exit dialog.
     */
    public void onExitRequested() {


        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sound setup is given the application context, which outlives this activity.
        SoundManager.initSounds(getApplicationContext());
        // Android requires window features to be requested before setContentView, and
        // ButterKnife.bind must follow setContentView so the ids it looks up exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_three_player);
        ButterKnife.bind(this);
        started = true;
        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        players.addAll(Constants.celebplayer);

        // Entries 0, 1 and 2 are read below, so fewer than three picks (say, two left from a
        // two-player game) take the placeholder branch.
        if (players.size() > 2 && Constants.celebplayer.size() > 0) {

            // Logs all three profile paths at error level, before any image loads.
            Log.e("TAG", "Player1 path " + players.get(0).getProfilePath() + "\nPlayer2 path " +
                    players.get(1).getProfilePath() + "\nPlayer2 path " + players.get(2).getProfilePath() + "\n");

            // With a profile path, the image comes from a fixed image-host prefix joined to the
            // path. With a null path, the bundled user drawable goes into the same three slots at
            // the same rotations.
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(90).into(imgplayer21);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(180).into(imgplayer31);

            } else {
                Picasso.get().load(R.drawable.user).into(imgplayer1);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer21);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer31);

            }

            // Entry N's name goes into the label of player N + 1.
            txtnameplayer1.setText(players.get(0).getName());

            // Entry 1 fills player 2's main avatar at 90 degrees, imgplayer12 unturned and
            // imgplayer32 at 180.
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(90).into(imgplayer2);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).into(imgplayer12);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(180).into(imgplayer32);

            } else {
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer2);
                Picasso.get().load(R.drawable.user).into(imgplayer12);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer32);

            }

            txtnameplayer2.setText(players.get(1).getName());
            txtnameplayer3.setText(players.get(2).getName());

            // Entry 2 fills player 3's main avatar at 180 degrees, imgplayer13 unturned and
            // imgplayer23 at 90.
            if (players.get(2).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(180).into(imgplayer3);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).into(imgplayer13);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(90).into(imgplayer23);

            } else {
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer3);
                Picasso.get().load(R.drawable.user).into(imgplayer13);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer23);

            }
        } else {
            // Every slot gets the user drawable at its row's rotation, and the name labels keep
            // whatever text the layout gives them.
            Picasso.get().load(R.drawable.user).into(imgplayer1);
            Picasso.get().load(R.drawable.user).into(imgplayer12);
            Picasso.get().load(R.drawable.user).into(imgplayer13);

            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer2);
            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer21);
            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer23);

            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer3);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer31);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer32);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until a dialog button
        // ends it; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
