/*
 * Menu screen that starts a Ludo game for two, three or four players. onCreate inflates the layout
 * and binds its views. It wires one click listener per player-count button plus an ad button, and
 * stores the shared preferences in the static sp and dataProcessor fields. Each player-count
 * listener checks the network first. When connected it writes netconnect=true and the player count
 * into the static Constants fields, then opens the confirm dialog through showConfirmDialogOn.
 * When offline it writes netconnect=false and starts the matching game activity directly.
 */
package game.ludo.ludogame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.helper.IsNetworkConnection;

import unnamed.AdButtonClickListener;
import unnamed.ConfirmNoClickListener;
import unnamed.ConfirmYesClickListener;

public class LudoMainSubActivity extends Activity {
    public ImageView multiplayerButton;
    public ImageView twoPlayerButton;
    /**
     * Static, so every instance of this activity shares one value; onResume cancels it when it is
     * showing.
     */
    public static AlertDialog alertDialog;
    public ImageView threePlayerButton;
    public ImageView adButton;
    /**
     * Static and overwritten on every onCreate, so they point at whatever the latest created
     * instance opened.
     */
    public static SharedPreferences sp;
    public static SharedPrefHelper dataProcessor;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;
    @BindView(R.id.adframe)
    public LinearLayout adframe;
    @BindView(R.id.imageView1)
    public ImageView imageView1;
    @BindView(R.id.imgbanner)
    public LinearLayout imgbanner;

    class ThreePlayerClickListener implements View.OnClickListener {
        public final LudoMainSubActivity activity;

        public ThreePlayerClickListener(LudoMainSubActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Example: connected, the three-player button sets netconnect to true and totalplayers
            // to 3 and shows the dialog. Offline, it sets netconnect to false and leaves
            // totalplayers untouched, so it keeps whatever an earlier click stored.
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;
                Constants.totalplayers = 3;
                showConfirmDialogOn(LudoMainSubActivity.this);

            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoThreeplayerActivity.class));
            }

        }
    }

    /**
     * Static bridge that the inner listeners use to open the dialog; they pass the outer activity
     * instance.
     */
    public static void showConfirmDialogOn(LudoMainSubActivity activity) {
        activity.showConfirmDialog();
    }

    class TwoPlayerClickListener implements View.OnClickListener {
        public final LudoMainSubActivity activity;

        public TwoPlayerClickListener(LudoMainSubActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The two-player path mirrors the three-player one: connected stores 2 and shows the
            // dialog, offline opens LudoTwoplayerActivity without writing totalplayers.
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;
                Constants.totalplayers = 2;
                showConfirmDialogOn(LudoMainSubActivity.this);

            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoTwoplayerActivity.class));
            }

        }
    }

    /**
     * Handles the four-player button. On the connected path it stores netconnect and 4 as the player
     * count before opening the dialog.
     */
    class MultiplayerClickListener implements View.OnClickListener {
        public final LudoMainSubActivity activity;

        public MultiplayerClickListener(LudoMainSubActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;
                Constants.totalplayers = 4;

                showConfirmDialogOn(LudoMainSubActivity.this);

            } else {
                // Offline, totalplayers is not written, so a value of 2 or 3 from an earlier
                // connected click stays in Constants.
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoMultiplayerActivity.class));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SoundManager.initSounds(getApplicationContext());
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_main_sub);
        // Needs the layout set above, since the binding looks up each view by id and throws when a
        // required one is missing.
        ButterKnife.bind(this);
        // Assigns the static preference handles before any button can be clicked.
        sp = getSharedPreferences(SharedPrefHelper.PREFS_NAME, Context.MODE_PRIVATE);
        dataProcessor = new SharedPrefHelper(this);
        multiplayerButton = findViewById(R.id.btnLudoMultiplayer);
        multiplayerButton.setOnClickListener(new LudoMainSubActivity.MultiplayerClickListener(this));
        twoPlayerButton = findViewById(R.id.btnLudoTwoPlayer);
        twoPlayerButton.setOnClickListener(new LudoMainSubActivity.TwoPlayerClickListener(this));

        threePlayerButton = findViewById(R.id.btnLudoThreePlayer);
        threePlayerButton.setOnClickListener(new LudoMainSubActivity.ThreePlayerClickListener(this));
        adButton = findViewById(R.id.btn_ad);
        // The ad button's behaviour lives in a listener that receives this activity.
        adButton.setOnClickListener(new AdButtonClickListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed with no action. Any other item falls through to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // alertDialog is static. A null value or a dialog that is not showing skips the cancel.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }


    /**
     * Builds a fresh untitled dialog from randomdialog_layout on every call and shows it over this
     * activity.
     */
    public final void showConfirmDialog() {
        final Dialog dialog = new Dialog(LudoMainSubActivity.this);
        // Requested before setContentView for the same window-feature ordering rule as in
        // onCreate.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.randomdialog_layout);
        // The back key can dismiss the dialog without either button's listener running.
        dialog.setCancelable(true);
        // Clears the default dialog background so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView btnno = dialog.findViewById(R.id.btnno);
        ImageView btnyes = dialog.findViewById(R.id.btnyes);
        // Both button listeners receive this activity and the dialog.
        btnyes.setOnClickListener(new ConfirmYesClickListener(this, dialog));
        btnno.setOnClickListener(new ConfirmNoClickListener(this, dialog));
        dialog.show();
    }

}
