/*
 * Runs the two-seat version of the game-against-computer screen with the same structure as the
 * four-seat one. onCreate binds the views, copies Constants.celebplayer, and loads the first two
 * players' photos or placeholders into both seats' avatars. The back key or onExitRequested opens
 * a custom exit dialog whose buttons are handled by listener objects given the activity and the
 * dialog. Seat 1 views stay upright and seat 2 views are turned 180 degrees. The lifecycle
 * callbacks log a line under the tag "TAG" before calling super.
 */
package game.ludo.ludogame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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

import unnamed.TwoPlayerRateClickListener;
import unnamed.TwoPlayerExitClickListener;
import unnamed.TwoPlayerCancelClickListener;

public class LudoVsCompTwoplayerActivity extends AppCompatActivity {

    public ArrayList<Result> players = new ArrayList<>();
    /**
     * Static and boxed: null until onCreate sets it to true, and shared by every instance.
     */
    public static Boolean twoPlayerActive;
    /**
     * Static field, replaced with a new object each time showExitDialog runs.
     */
    public static CustomProgressDialog progressDialog = null;
    /**
     * Static seat count, initialised to 2.
     */
    public static Integer playerCount = 2;
    public TextView dialogText;
    public Button rateButton;
    public Button cancelButton;
    public Button exitButton;

    /**
     * Built the same way as the four-seat screen's dialog: the feature request comes before
     * setContentView, the background is transparent, the back key can cancel it, and the prompt
     * text is hidden with GONE.
     */
    public final void showExitDialog() {
        final Dialog exitDialog = new Dialog(LudoVsCompTwoplayerActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.alertdialog_layout);
        exitDialog.setCancelable(true);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog = new CustomProgressDialog();
        dialogText = exitDialog.findViewById(R.id.txtname);
        rateButton = exitDialog.findViewById(R.id.btnrate);
        cancelButton = exitDialog.findViewById(R.id.btncancel);
        exitButton = exitDialog.findViewById(R.id.btnexit);
        dialogText.setText("Do you want to exit game?????");
        dialogText.setVisibility(View.GONE);
        // Listeners receive the activity and the dialog, so each can dismiss the dialog and act on
        // the screen.
        rateButton.setOnClickListener(new TwoPlayerRateClickListener(this,exitDialog));
        exitButton.setOnClickListener(new TwoPlayerExitClickListener(this,exitDialog));
        cancelButton.setOnClickListener(new TwoPlayerCancelClickListener(this, exitDialog));
        exitDialog.show();
    }

    @BindView(R.id.LudoVsCompTwoPlayerView)
    public LudoVsCompTwoPlayerView ludoVsCompTwoPlayerView;
    @BindView(R.id.lay_player2)
    public LinearLayout layPlayer2;
    @BindView(R.id.txtnameplayer2)
    public TextView txtnameplayer2;
    @BindView(R.id.imgplayer2)
    public CircularImageView imgplayer2;
    @BindView(R.id.imgplayer2_1)
    public CircularImageView imgplayer21;
    @BindView(R.id.lay_player1)
    public LinearLayout layPlayer1;
    @BindView(R.id.txtnameplayer1)
    public TextView txtnameplayer1;
    @BindView(R.id.imgplayer1)
    public CircularImageView imgplayer1;
    @BindView(R.id.imgplayer1_2)
    public CircularImageView imgplayer12;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;

    /**
     * Public entry point that shows the same dialog as the back key.
     */
    public void onExitRequested() {
        showExitDialog();

    }

    /**
     * Instead of finishing the activity on back, logs at error level and then opens the exit
     * dialog.
     */
    @Override
    public void onBackPressed() {
        Log.e("TAG", "in back pressed");
        showExitDialog();
    }

    public SharedPreferences prefs;
    public SharedPrefHelper prefHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SoundManager.initSounds(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, and ButterKnife.bind after it,
        // because binding needs the inflated views.
        setContentView(R.layout.ludo_activity_two_player_vs_comp);
        ButterKnife.bind(this);
        twoPlayerActive = true;
        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        // Copies references only; the Result objects are shared with Constants.celebplayer.
        players.addAll(Constants.celebplayer);
        // This branch reads indices 0 and 1, so it needs at least two entries. A shorter list uses
        // the placeholders below.
        if (players.size() > 1 && Constants.celebplayer.size() > 0) {
            // Player 1 appears upright in seat 1 (imgplayer1) and at 180 degrees in seat 2
            // (imgplayer21). A null profile path swaps in the user drawable with the same
            // rotations.
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(180).into(imgplayer21);
            } else {
                Picasso.get().load(R.drawable.user).into(imgplayer1);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer21);
            }
            txtnameplayer1.setText(players.get(0).getName());
            // Player 2's own avatar is in seat 2, so it is rotated 180 degrees, while imgplayer12
            // in seat 1 stays upright.
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(180).into(imgplayer2);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).into(imgplayer12);
            } else {
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer2);
                Picasso.get().load(R.drawable.user).into(imgplayer12);
            }
            txtnameplayer2.setText(players.get(1).getName());
        } else {
            // Placeholders only: seat 1 views at 0 degrees and seat 2 views at 180, and the name
            // labels keep the text from the layout.
            Picasso.get().load(R.drawable.user).into(imgplayer1);
            Picasso.get().load(R.drawable.user).into(imgplayer12);

            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer2);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer21);
        }
    }

    /**
     * Each lifecycle override from here on only logs a line and then delegates to super.
     */
    @Override
    public void onPause() {
        Log.e("TAG", "in pause");
        super.onPause();
    }

    @Override
    public void onRestart() {
        Log.e("TAG", "in restart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.e("TAG", "in resume");
        super.onResume();
    }

    @Override
    public void onStop() {
        Log.e("TAG", "in stop");
        super.onStop();
    }

}
