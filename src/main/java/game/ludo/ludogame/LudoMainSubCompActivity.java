/*
 * Menu screen for games against the computer, offered as a two-player and a four-player mode.
 * onCreate inflates the layout, binds its views, sets the button listeners and stores the shared
 * preferences in static fields. Each mode listener checks the network first. When connected it
 * stores netconnect=true and the player count in Constants, then shows the confirm dialog. When
 * offline it stores netconnect=false and directly starts LudoVsCompTwoplayerActivity or
 * LudoVsCompActivity. The more-apps, ad and dialog buttons hand off to listeners that receive this
 * activity.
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

import unnamed.CompAdButtonClickListener;
import unnamed.CompConfirmNoClickListener;
import unnamed.CompConfirmYesClickListener;
import unnamed.MoreAppClickListener;

public class LudoMainSubCompActivity extends Activity {
    public ImageView vsCompMultiplayerButton;
    public ImageView vsCompTwoPlayerButton;
    /**
     * Static and shared by all instances of this activity; onResume cancels it when it is showing.
     */
    public static AlertDialog alertDialog;
    public static SharedPreferences sp;
    public static SharedPrefHelper dataProcessor;

    /**
     * Filled by ButterKnife.bind in onCreate through LudoMainSubCompActivity_ViewBinding; onCreate
     * uses btnMoreapp and btnad directly after that call.
     */
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;
    @BindView(R.id.adframe)
    public LinearLayout adframe;
    @BindView(R.id.bottom_menu_lay)
    public LinearLayout bottomMenuLay;
    @BindView(R.id.imageView1)
    public ImageView imageView1;
    @BindView(R.id.btnLudoVsCompMultiplayer)
    public ImageView btnLudoVsCompMultiplayer;
    @BindView(R.id.btnLudoVsCompTwoPlayer)
    public ImageView btnLudoVsCompTwoPlayer;
    @BindView(R.id.btnMoreapp)
    public ImageView btnMoreapp;
    @BindView(R.id.imgbanner)
    public LinearLayout imgbanner;
    @BindView(R.id.btnad)
    public ImageView btnad;


    class VsCompTwoPlayerClickListener implements View.OnClickListener {
        public final LudoMainSubCompActivity activity;

        public VsCompTwoPlayerClickListener(LudoMainSubCompActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Example: connected, the two-player button sets netconnect to true and totalplayers
            // to 2 and shows the dialog. Offline, it sets netconnect to false and starts the
            // two-player game without touching totalplayers.
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;
                Constants.totalplayers = 2;
                showConfirmDialogOn(LudoMainSubCompActivity.this);
            } else {
                Constants.netconnect = false;
                activity.startActivity(new Intent(activity, LudoVsCompTwoplayerActivity.class));
            }

        }
    }

    /**
     * Static bridge the inner listeners call with the outer activity to open the dialog.
     */
    public static void showConfirmDialogOn(LudoMainSubCompActivity activity) {
        activity.showConfirmDialog();
    }

    class VsCompMultiplayerClickListener implements View.OnClickListener {
        public final LudoMainSubCompActivity activity;

        public VsCompMultiplayerClickListener(LudoMainSubCompActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (IsNetworkConnection.checkNetworkConnection(getBaseContext())) {
                Constants.netconnect = true;
                Constants.totalplayers = 4;
                showConfirmDialogOn(LudoMainSubCompActivity.this);

            } else {
                Constants.netconnect = false;
                // Offline, totalplayers keeps its earlier value, for instance 2 from a previous
                // connected two-player click.
                activity.startActivity(new Intent(activity, LudoVsCompActivity.class));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_main_sub_comp);
        // Must follow setContentView and come before the btnMoreapp and btnad calls below, which
        // would throw a NullPointerException on unbound fields.
        ButterKnife.bind(this);
        // Same view as the bound btnLudoVsCompMultiplayer field, looked up again by its id.
        vsCompMultiplayerButton = findViewById(R.id.btnLudoVsCompMultiplayer);
        vsCompMultiplayerButton.setOnClickListener(new LudoMainSubCompActivity.VsCompMultiplayerClickListener(this));
        vsCompTwoPlayerButton = findViewById(R.id.btnLudoVsCompTwoPlayer);
        sp = getSharedPreferences(SharedPrefHelper.PREFS_NAME, Context.MODE_PRIVATE);
        dataProcessor = new SharedPrefHelper(this);
        vsCompTwoPlayerButton.setOnClickListener(new LudoMainSubCompActivity.VsCompTwoPlayerClickListener(this));
        // The more-apps and ad actions live in listeners that receive this activity.
        btnMoreapp.setOnClickListener(new MoreAppClickListener(this));
        btnad.setOnClickListener(new CompAdButtonClickListener(this));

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
        // The settings item is consumed with no action. Other items fall through to the default
        // handling.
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
     * Builds a fresh untitled dialog from randomdialog_layout on every call, wired to the
     * computer-mode confirm listeners.
     */
    public final void showConfirmDialog() {
        final Dialog dialog = new Dialog(LudoMainSubCompActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.randomdialog_layout);
        // The back key can close the dialog without either button's listener running.
        dialog.setCancelable(true);
        // Clears the default dialog background so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView btnno = dialog.findViewById(R.id.btnno);
        ImageView btnyes = dialog.findViewById(R.id.btnyes);
        btnyes.setOnClickListener(new CompConfirmYesClickListener(this, dialog));
        btnno.setOnClickListener(new CompConfirmNoClickListener(this, dialog));
        dialog.show();
    }

}
