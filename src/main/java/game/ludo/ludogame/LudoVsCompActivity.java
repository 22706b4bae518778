/*
 * Shows the four-seat game-against-computer screen. onCreate inflates the layout and binds the
 * views by id with ButterKnife. It then copies the shared player list from Constants.celebplayer
 * and uses Picasso to load each player's photo, or a placeholder drawable, into every seat's
 * avatar views, rotated by seat. Pressing back does not leave at once: it opens a custom dialog
 * whose rate, exit and cancel buttons are handled by listener objects that receive both this
 * activity and the dialog. The view fields are usable only after ButterKnife.bind runs in
 * onCreate.
 */
package game.ludo.ludogame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import unnamed.LudoVsCompRateClickListener;
import unnamed.LudoVsCompExitClickListener;
import unnamed.LudoVsCompCancelClickListener;

public class LudoVsCompActivity extends AppCompatActivity {
   /**
    * Static, so one object is shared across all instances of this activity; showExitDialog
    * replaces it with a fresh object each time the dialog opens.
    */
   public static CustomProgressDialog progressDialog;
    /**
     * These dialog view references are reassigned from the newly built dialog on every
     * showExitDialog call, so they point at the most recent dialog.
     */
    public TextView dialogText;
    public Button rateButton;
    public Button cancelButton;
    public Button exitButton;

    /**
     * Filled in onCreate from Constants.celebplayer; index 0 feeds seat 1, index 1 feeds seat 2,
     * and so on up to index 3 for seat 4.
     */
    public ArrayList<Result> players = new ArrayList<>();
    /**
     * Static and boxed, so it is null until the first onCreate sets it to true, and its value is
     * shared by every instance.
     */
    public static Boolean activityActive;
    /**
     * Builds a new dialog on each call instead of reusing one. requestWindowFeature must run
     * before setContentView or Android throws. The transparent window background lets the layout's
     * own shape show without the default dialog frame. Because the dialog is cancelable, the back
     * key dismisses it without any button listener running.
     */
    public final void showExitDialog() {
        final Dialog exitDialog = new Dialog(LudoVsCompActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alertdialog_layout);
        exitDialog.setCancelable(true);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog=new CustomProgressDialog();
        dialogText = exitDialog.findViewById(R.id.txtname);
        rateButton = exitDialog.findViewById(R.id.btnrate);
        cancelButton = exitDialog.findViewById(R.id.btncancel);
        exitButton = exitDialog.findViewById(R.id.btnexit);
        // The prompt is set and then hidden with GONE, so it takes no space in the dialog layout.
        dialogText.setText("Do you want to exit game?????");
        dialogText.setVisibility(View.GONE);
        // Each listener gets the activity and the dialog, so it can dismiss the dialog and act on
        // the screen behind it.
        rateButton.setOnClickListener(new LudoVsCompRateClickListener(this,exitDialog));
        exitButton.setOnClickListener(new LudoVsCompExitClickListener(this,exitDialog));
        cancelButton.setOnClickListener(new LudoVsCompCancelClickListener(this,exitDialog));
        exitDialog.show();
    }

    /**
     * Bound by ButterKnife.bind in onCreate. Each seat N has a layout, a name label, its own
     * avatar imgplayerN, and three avatars imgplayerNM that onCreate fills with player M's picture
     * in seat N's rotation.
     */
    @BindView(R.id.LudoVsCompView)
    public LudoVsCompView ludoVsCompView;
    @BindView(R.id.lay_player3)
    public LinearLayout layPlayer3;
    @BindView(R.id.txtnameplayer3)
    public TextView txtnameplayer3;
    @BindView(R.id.imgplayer3)
    public CircularImageView imgplayer3;
    @BindView(R.id.imgplayer3_1)
    public CircularImageView imgplayer31;
    @BindView(R.id.imgplayer3_2)
    public CircularImageView imgplayer32;
    @BindView(R.id.imgplayer3_4)
    public CircularImageView imgplayer34;
    @BindView(R.id.lay_player2)
    public LinearLayout layPlayer2;
    @BindView(R.id.txtnameplayer2)
    public TextView txtnameplayer2;
    @BindView(R.id.imgplayer2)
    public CircularImageView imgplayer2;
    @BindView(R.id.imgplayer2_1)
    public CircularImageView imgplayer21;
    @BindView(R.id.imgplayer2_3)
    public CircularImageView imgplayer23;
    @BindView(R.id.imgplayer2_4)
    public CircularImageView imgplayer24;
    @BindView(R.id.lay_player4)
    public LinearLayout layPlayer4;
    @BindView(R.id.txtnameplayer4)
    public TextView txtnameplayer4;
    @BindView(R.id.imgplayer4)
    public CircularImageView imgplayer4;
    @BindView(R.id.imgplayer4_1)
    public CircularImageView imgplayer41;
    @BindView(R.id.imgplayer4_2)
    public CircularImageView imgplayer42;
    @BindView(R.id.imgplayer4_3)
    public CircularImageView imgplayer43;
    @BindView(R.id.lay_player1)
    public LinearLayout layPlayer1;
    @BindView(R.id.txtnameplayer1)
    public TextView txtnameplayer1;
    @BindView(R.id.imgplayer1)
    public CircularImageView imgplayer1;
    @BindView(R.id.imgplayer1_2)
    public CircularImageView imgplayer12;
    @BindView(R.id.imgplayer1_3)
    public CircularImageView imgplayer13;
    @BindView(R.id.imgplayer1_4)
    public CircularImageView imgplayer14;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;

    /**
     * Opened with SharedPrefHelper.PREFS_NAME in private mode, so only this app can read it.
     */
    public SharedPreferences prefs;
    public SharedPrefHelper prefHelper;

    /**
     * Replaces the default back behaviour, which would finish the activity, with the exit
     * confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sounds are initialised with the application context, which outlives this activity.
        SoundManager.initSounds(getApplicationContext());
        // This call must come before setContentView. ButterKnife.bind must come after it, because
        // binding looks up views in the inflated layout and fails if any required view is missing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_vs_comp);
        ButterKnife.bind(this);
        activityActive = true;
        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        // addAll copies the element references, so later changes to the size of the shared list do
        // not affect this list, though the Result objects themselves are shared.
        players.addAll(Constants.celebplayer);

        // This branch reads indices 0 to 3, so it needs at least four entries. A shorter list takes
        // the placeholder branch.
        if (players.size() > 3 && Constants.celebplayer.size() > 0) {
            // Rotation follows the seat that owns the view, not the player: seat 1 views stay at 0
            // degrees, seat 2 at 90, seat 3 at 180 and seat 4 at 270. For player 1 that gives
            // imgplayer1 at 0, imgplayer21 at 90, imgplayer31 at 180 and imgplayer41 at 270. The
            // image URL is a fixed base string joined directly to the profile path.
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(90).into(imgplayer21);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(180).into(imgplayer31);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(270).into(imgplayer41);
            } else {
                // A null profile path falls back to the bundled user drawable with the same
                // per-seat rotations; the name is still set below.
                Picasso.get().load(R.drawable.user).into(imgplayer1);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer21);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer31);
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer41);
            }
            txtnameplayer1.setText(players.get(0).getName());
            // Player 2's own avatar imgplayer2 sits in seat 2, hence 90 degrees, while imgplayer12
            // in seat 1 stays upright.
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(90).into(imgplayer2);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).into(imgplayer12);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(180).into(imgplayer32);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(270).into(imgplayer42);
            } else {
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer2);
                Picasso.get().load(R.drawable.user).into(imgplayer12);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer32);
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer42);
            }
            txtnameplayer2.setText(players.get(1).getName());
            // Player 3 follows the same rule: imgplayer13 at 0, imgplayer23 at 90, its own
            // imgplayer3 at 180 and imgplayer43 at 270.
            if (players.get(2).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).into(imgplayer13);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(90).into(imgplayer23);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(180).into(imgplayer3);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).rotate(270).into(imgplayer43);
            } else {
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer3);
                Picasso.get().load(R.drawable.user).into(imgplayer13);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer23);
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer43);
            }
            txtnameplayer3.setText(players.get(2).getName());
            // Player 4's own avatar is in seat 4, so it gets 270 degrees; the calls run in a
            // different order from the other players, but each view still gets its seat's angle.
            if (players.get(3).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(270).into(imgplayer4);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).into(imgplayer14);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(180).into(imgplayer34);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).rotate(90).into(imgplayer24);
            } else {
                Picasso.get().load(R.drawable.user).rotate(270).into(imgplayer4);
                Picasso.get().load(R.drawable.user).into(imgplayer14);
                Picasso.get().load(R.drawable.user).rotate(90).into(imgplayer24);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer34);
            }
            txtnameplayer4.setText(players.get(3).getName());
        } else {
            // Placeholder path: every avatar gets the user drawable, grouped by seat with the same
            // 0, 90, 180 and 270 degree rotations, and the name labels keep the text from the
            // layout.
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
    public void onResume() {
        super.onResume();
    }

    /**
     * Empty body; calling it changes nothing.
     */
    public void onExitDialogClosed() {
    }
}
