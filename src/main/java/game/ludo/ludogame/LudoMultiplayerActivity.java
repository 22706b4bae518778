/*
 * Shows the four-seat multiplayer Ludo screen: onCreate inflates the layout, binds the annotated
 * views through ButterKnife, copies the shared Constants.celebplayer list into players and fills
 * each seat's name and pictures from it. Each player's picture is drawn in four views, one per
 * seat, turned to face that seat's side of the board. When there are fewer than four players, all
 * sixteen picture views get the placeholder drawable and the name labels are left as the layout
 * has them. The back key never leaves the screen directly: onKeyDown routes it through
 * onBackRequested to showExitDialog, whose buttons are handled by listener objects given this
 * activity and the dialog.
 */
package game.ludo.ludogame;

import android.app.Dialog;
import android.content.Context;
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

import unnamed.LudoMultiplayerRateClickListener;
import unnamed.LudoMultiplayerExitClickListener;
import unnamed.LudoMultiplayerCancelClickListener;

public class LudoMultiplayerActivity extends AppCompatActivity {

    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;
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
    @BindView(R.id.LudoMultiplayerView)
    public LudoMultiplayerView ludoMultiplayerView;
    @BindView(R.id.imgplayer1)
    public CircularImageView imgplayer1;
    @BindView(R.id.txtnameplayer1)
    public TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    public LinearLayout layPlayer1;
    @BindView(R.id.txtnameplayer4)
    public TextView txtnameplayer4;
    @BindView(R.id.imgplayer4)
    public CircularImageView imgplayer4;
    @BindView(R.id.lay_player4)
    public LinearLayout layPlayer4;
    /**
     * Opened in onCreate from the file named by SharedPrefHelper.PREFS_NAME in private mode.
     */
    public SharedPreferences preferences;
    public SharedPrefHelper sharedPrefHelper;

    /**
     * These four dialog views are reassigned on each showExitDialog call, so they refer to the
     * most recently built dialog and stay null until the first call.
     */
    public TextView nameText;
    public Button rateButton;
    public Button cancelButton;
    public Button exitButton;
    /**
     * Static, so it is shared across instances of this activity and readable without a reference
     * to one; it is null until some onCreate sets it to true.
     */
    public static Boolean isActive;
    public static CustomProgressDialog progressDialog;
    /**
     * Filled once per onCreate from Constants.celebplayer; entry i belongs to seat i + 1.
     */
    public ArrayList<Result> players = new ArrayList<>();
    /**
     * These twelve fields hold each player's picture as seen from the other three seats, named by
     * the seat/player rule explained in onCreate.
     */
    @BindView(R.id.imgplayer3_4)
    public CircularImageView imgplayer34;
    @BindView(R.id.imgplayer3_2)
    public CircularImageView imgplayer32;
    @BindView(R.id.imgplayer3_1)
    public CircularImageView imgplayer31;
    @BindView(R.id.imgplayer2_1)
    public CircularImageView imgplayer21;
    @BindView(R.id.imgplayer2_3)
    public CircularImageView imgplayer23;
    @BindView(R.id.imgplayer2_4)
    public CircularImageView imgplayer24;
    @BindView(R.id.imgplayer4_1)
    public CircularImageView imgplayer41;
    @BindView(R.id.imgplayer4_2)
    public CircularImageView imgplayer42;
    @BindView(R.id.imgplayer4_3)
    public CircularImageView imgplayer43;
    @BindView(R.id.imgplayer1_2)
    public CircularImageView imgplayer12;
    @BindView(R.id.imgplayer1_3)
    public CircularImageView imgplayer13;
    @BindView(R.id.imgplayer1_4)
    public CircularImageView imgplayer14;

    /**
     * Builds a fresh dialog on every call, so repeated back presses never reuse an earlier
     * instance's state.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        // Like any window feature, it must be requested before setContentView, or the platform
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain txtname, btnrate, btncancel and btnexit, because findViewById
        // returns null for a missing id and the calls below would then throw.
        dialog.setContentView(R.layout.alertdialog_layout);
        // Cancelable, so the back key dismisses the prompt without reaching any of the three
        // button listeners.
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        nameText = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);
        nameText.setVisibility(View.GONE);
        // Each listener receives both this activity and the dialog, so its handler can reach the
        // screen and the prompt it came from.
        rateButton.setOnClickListener(new LudoMultiplayerRateClickListener(this, dialog));
        exitButton.setOnClickListener(new LudoMultiplayerExitClickListener(this, dialog));
        cancelButton.setOnClickListener(new LudoMultiplayerCancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Single place a back request lands; onKeyDown calls it for the back key.
     */
    public void onBackRequested() {
        showExitDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called with the application context, which outlives this activity.
        SoundManager.initSounds(getApplicationContext());
        // As with the dialog, this has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_multiplayer);
        // Binding must follow setContentView: the bindings look views up in the inflated layout
        // and throw if a required one is absent.
        ButterKnife.bind(this);
        isActive = true;
        preferences = getSharedPreferences(SharedPrefHelper.PREFS_NAME, Context.MODE_PRIVATE);
        sharedPrefHelper = new SharedPrefHelper(this);

        // Appends the shared list in order; if it holds more than four entries, only the first
        // four are shown.
        players.addAll(Constants.celebplayer);

        // Entries 0 to 3 are all read, so fewer than four players take the placeholder branch.
        if (players.size() > 3 && Constants.celebplayer.size() > 0) {
            // Logs the four profile paths at error level; a null path prints as the text null.
            Log.e("TAG", "Player1 path " + players.get(0).getProfilePath() + "\n" +
                    "Player2 path " + players.get(1).getProfilePath() + "\n" +
                    "Player3 path " + players.get(2).getProfilePath() + "\n" +
                    "Player4 path " + players.get(3).getProfilePath() + "\n");

            // Field imgplayerXY shows player Y at seat X, and the bare imgplayerX shows seat X's
            // own player. In every branch the seat digit sets the rotation: 1→0°, 2→90°,
            // 3→180°, 4→270°. For example, entry 2 (player 3) goes unrotated into imgplayer13, at
            // 90° into imgplayer23, and at 180° into imgplayer3.
            if (players.get(0).getProfilePath() != null) {
                // The picture address is a fixed prefix joined to the profile path, which is why
                // the null check above matters: a null path would become the text null inside the
                // address.
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(90).into(imgplayer21);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(180).into(imgplayer31);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(270).into(imgplayer41);
            } else {
                // With no path, the placeholder is drawn at the same four rotations, so each seat
                // keeps its orientation.
                Picasso.get().load(R.drawable.user).into(imgplayer1);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer21);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer31);
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer41);
            }
            // Each name label sits with its seat's picture: txtnameplayerN gets entry N - 1.
            txtnameplayer1.setText(players.get(0).getName());

            // Each load targets a different view, so the order of these four calls within a branch
            // does not affect what ends up shown.
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).into(imgplayer12);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(90).into(imgplayer2);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(270).into(imgplayer42);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(180).into(imgplayer32);
            } else {
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer2);
                Picasso.get().load(R.drawable.user).into(imgplayer12);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer32);
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer42);
            }
            // A null name leaves the label empty, since TextView shows null text as empty.
            txtnameplayer2.setText(players.get(1).getName());

            if (players.get(2).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(180).into(imgplayer3);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).into(imgplayer13);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(90).into(imgplayer23);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(270).into(imgplayer43);
            } else {
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer3);
                Picasso.get().load(R.drawable.user).into(imgplayer13);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer23);
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer43);
            }
            txtnameplayer3.setText(players.get(2).getName());

            if (players.get(3).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(270).into(imgplayer4);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(90).into(imgplayer24);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(180).into(imgplayer34);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).into(imgplayer14);

            } else {
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer4);
                Picasso.get().load(R.drawable.user).into(imgplayer14);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer24);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer34);
            }
            txtnameplayer4.setText(players.get(3).getName());


        } else {
            // Placeholder branch: every view gets the default picture at its seat's rotation; for
            // example, imgplayer32 gets 180° because its seat digit is 3, and imgplayer2 gets 90°.
            Picasso.get().load(R.drawable.user).into(imgplayer1);
            Picasso.get().load(R.drawable.user).into(imgplayer12);
            Picasso.get().load(R.drawable.user).into(imgplayer13);
            Picasso.get().load(R.drawable.user).into(imgplayer14);
            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer2);
            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer21);
            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer23);
            Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer24);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer3);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer31);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer32);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer34);
            Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer4);
            Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer41);
            Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer42);
            Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer43);
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as consumed, so the default back handling that would
        // close the activity does not run and the exit dialog appears instead; every other key
        // goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackRequested();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
