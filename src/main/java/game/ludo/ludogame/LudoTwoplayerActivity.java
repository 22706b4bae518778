/*
 * Runs the two-player board screen. onCreate binds the views, copies Constants.celebplayer and
 * fills two avatars and names, placing each picture in two slots: unturned in player 1's row and
 * turned 180 degrees in player 2's. The back key opens a dialog with three buttons. The restart
 * button starts the game picked by this class's own static playerCount, then passes the click to
 * BoardExitClickListener; the exit button calls destroyRemaining on both board players and
 * finishes; the cancel button only closes the dialog.
 */
package game.ludo.ludogame;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class LudoTwoplayerActivity extends AppCompatActivity {

    /**
     * Separate from LudoThreeplayerActivity.playerCount: each restart button reads only its own
     * class's field, which starts at 2 here and isn't changed in this class.
     */
    public static Integer playerCount=2;
    @BindView(R.id.LudoTwoplayerView)
    public LudoTwoplayerView ludoTwoplayerView;
    @BindView(R.id.txtnameplayer2)
    public TextView txtnameplayer2;
    @BindView(R.id.imgplayer2)
    public CircularImageView imgplayer2;
    @BindView(R.id.lay_player2)
    public LinearLayout layPlayer2;
    @BindView(R.id.imgplayer1)
    public CircularImageView imgplayer1;
    @BindView(R.id.txtnameplayer1)
    public TextView txtnameplayer1;
    @BindView(R.id.lay_player1)
    public LinearLayout layPlayer1;
    /**
     * imgplayer21 shows entry 0's picture at 180 degrees, player 2's rotation; imgplayer12 shows
     * entry 1's picture unturned, player 1's rotation.
     */
    @BindView(R.id.imgplayer2_1)
    public CircularImageView imgplayer21;
    @BindView(R.id.imgplayer1_2)
    public CircularImageView imgplayer12;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;
    /**
     * Static flag that every onCreate here sets to true.
     */
    public static Boolean started;
    public static CustomProgressDialog progressDialog;
    public SharedPrefHelper prefHelper;
    public SharedPreferences prefs;
    /**
     * Reassigned to the newest dialog's views on each showExitDialog call.
     */
    public TextView dialogText;
    public Button rateButton;
    public Button cancelButton;
    public Button exitButton;

    /**
     * Starts empty for each activity and is filled from Constants.celebplayer in onCreate.
     */
    public ArrayList<Result> players =new ArrayList<>();

public final void showExitDialog(){

   final Dialog dialog = new Dialog(LudoTwoplayerActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.alertdialog_layout);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(true);

     dialogText=dialog.findViewById(R.id.txtname);
     rateButton=dialog.findViewById(R.id.btnrate);
     cancelButton=dialog.findViewById(R.id.btncancel);
     exitButton=dialog.findViewById(R.id.btnexit);
    // The next line hides this text, so the dialog shows only its buttons.
    dialogText.setText("Do you want to exit game?????");
    dialogText.setVisibility(View.GONE);
    // Restart target comes from the static playerCount. This game's players then end and the
    // activity closes, as with the exit button.
    rateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            dialog.dismiss();
            // Starts a new game with the current number of players
            switch(playerCount) {
                case 4:
                    Intent intent=new Intent(LudoTwoplayerActivity.this,
                            LudoMultiplayerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    break;
                case 3:
                    Intent intent3=new Intent(LudoTwoplayerActivity.this,
                            LudoThreeplayerActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent3);

                    break;
                case 2:
                    Intent intent2=new Intent(LudoTwoplayerActivity.this,
                            LudoTwoplayerActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);

            }
            // Runs after the switch in every case, including a playerCount other than 2, 3 or 4,
            // where no new game starts.
            new BoardExitClickListener(LudoTwoplayerActivity.this, dialog, ludoTwoplayerView).onClick(view);
        }
    });
    exitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
                    // Both board players get destroyRemaining before their references are cleared;
                    // only then does the activity finish.
                    ludoTwoplayerView.player1.destroyRemaining();
                    ludoTwoplayerView.player1 = null;
                    ludoTwoplayerView.player2.destroyRemaining();
                    ludoTwoplayerView.player2 = null;
                    LudoTwoplayerActivity.this.finish();
                }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only closes the dialog, and the game continues.
            dialog.dismiss();
        }
    });
    dialog.show();
}
    public void onExitRequested() {


        showExitDialog();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());
        // The window feature is requested before setContentView, as Android requires, and binding
        // comes after it so the ids exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_two_player);
        ButterKnife.bind(this);
        started=true;
        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        players.addAll(Constants.celebplayer);
        // Entries 0 and 1 are read below, so a list holding only one entry takes the placeholder
        // branch.
        if(players.size()>1 && Constants.celebplayer.size()>0) {

            // A non-null profile path is joined to a fixed image-host prefix, while a null one
            // uses the bundled user drawable in the same slots and rotations. Entry 0 fills
            // imgplayer1 unturned and imgplayer21 at 180 degrees.
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).into(imgplayer1);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).rotate(180).into(imgplayer21);
            } else {

                Picasso.get().load(R.drawable.user).into(imgplayer1);
                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer21);
            }
            txtnameplayer1.setText(players.get(0).getName());

            // Entry 1 fills imgplayer2 at 180 degrees and imgplayer12 unturned.
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).rotate(180).into(imgplayer2);
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).into(imgplayer12);
            } else {

                Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer2);
                Picasso.get().load(R.drawable.user).into(imgplayer12);
            }
            txtnameplayer2.setText(players.get(1).getName());
        }else {
            // With fewer than two picks, every slot shows the user drawable at its row's rotation,
            // and the name labels keep the layout's text.
            Picasso.get().load(R.drawable.user).into(imgplayer1);
            Picasso.get().load(R.drawable.user).into(imgplayer12);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer2);
            Picasso.get().load(R.drawable.user).rotate(180).into(imgplayer21);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the game open until a dialog button decides; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
