/*
 * Main menu activity. When created, it loads sounds, inflates and binds the menu layout and
 * requests any missing permissions. It also stores an app version passed in the launch intent,
 * shows an update prompt when that version is newer than the installed one, wires the four menu
 * buttons and counts launches for a rating prompt. The multiplayer, versus-computer and
 * snakes-and-ladders buttons each start another activity, and the more-apps button opens a URL
 * taken from a string resource. The exit dialog and the rating dialog use the same layout, and
 * each time one is shown it overwrites the shared button fields.
 */
package game.ludo.ludogame;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import game.ludo.ludogame.helper.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.LudoMainCancelClickListener;
import unnamed.AppRaterCancelClickListener;
import unnamed.LudoMainExitClickListener;
import unnamed.AppRaterExitClickListener;
import unnamed.ImageClickListener;
import unnamed.LudoMainRateClickListener;
import unnamed.RateWithContextClickListener;
import unnamed.UpdateClickListener;
import unnamed.UpdateLaterClickListener;

public class LudoMainActivity extends Activity {
    public SharedPreferences prefs;
    public SharedPrefHelper prefHelper;
    public ImageView multiplayerButton;
    public ImageView snakeLadderButton;
    public ImageView vsCompButton;
    public ImageView moreAppsButton;

    /**
     * Shared by showExitDialog and AppRater.showRateDialog; each call points them at the buttons
     * of the newest dialog.
     */
    public Button rateButton, exitButton, cancelButton;
    public TextView txtName;
    public CustomProgressDialog progressDialog;

    @BindView(R.id.imageView1)
    public ImageView imageView1;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;



    /**
     * A non-static inner class, so showRateDialog can assign the button fields of the enclosing
     * activity.
     */
    public class AppRater {

        /**
         * Counts launches in the private apprater preferences and records the first launch time
         * once. From the third counted launch on, it shows the rating dialog on every launch. For
         * example, counts 1 and 2 show nothing, while 3 and above show the dialog. When
         * dontshowagain is true it returns at once, so the count stops growing.
         */
        public void app_launched(Context mContext) {
            SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }

            SharedPreferences.Editor editor = prefs.edit();
            long launch_count = prefs.getLong("launch_count", 0L) + 1;
            editor.putLong("launch_count", launch_count);
            // The time is written only while the stored value is still 0, so it keeps the time of
            // the first launch.
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0L);
            if (date_firstLaunch == 0L) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            if (launch_count >= 3L) {
                // The dialog is passed the editor before apply; apply below still runs, because
                // show returns without waiting for the user.
                showRateDialog(mContext, editor);
            }
            // apply writes the new count in the background; without it the increment would be lost
            // and the count would never reach 3.
            editor.apply();
        }

        public void showRateDialog(Context context, final SharedPreferences.Editor editor) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alertdialog_layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);


            rateButton = dialog.findViewById(R.id.btnrate);
            cancelButton = dialog.findViewById(R.id.btncancel);
            exitButton = dialog.findViewById(R.id.btnexit);
            // Each listener gets this AppRater and the dialog; the rate listener also gets the
            // context passed to app_launched.
            rateButton.setOnClickListener(new RateWithContextClickListener(this, context, dialog));
            exitButton.setOnClickListener(new AppRaterExitClickListener(this, dialog));
            cancelButton.setOnClickListener(new AppRaterCancelClickListener(this, dialog));

            dialog.show();
        }
    }

    /**
     * Opens the URL in the moreapp string with ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    public void openMoreApps() {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.moreapp)));
        startActivity(browseIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rebuilds the shared sound pool first, which releases any pool left by another activity.
        SoundManager.initSounds(getApplicationContext());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_main);
        // Must follow setContentView, because binding looks up imageView1 and adViewContainer in
        // the inflated layout and throws if either is missing.
        ButterKnife.bind(this);
        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        Bundle extras = getIntent().getExtras();

        // When any permission is missing, checkPermissions issues one request for them all.
        checkPermissions();

            // A launch intent whose title extra is "1" carries a new app version in msg, which is
            // parsed and stored as appversion. parseInt throws NumberFormatException if msg is
            // missing or is not an integer.
            if (extras != null && extras.getString("title") != null) {
                if (extras.getString("title").equalsIgnoreCase("1")) {
                    if (prefs.contains("appversion")) {
                        prefs.edit().remove("appversion").apply();
                    }
                    prefHelper.setInt("appversion", Integer.parseInt(extras.getString("msg")));
                }
            }

        imageView1.setOnClickListener(new ImageClickListener(this));
        // The update prompt shows when the stored appversion is newer than the installed version
        // code. For example, stored 12 against installed 11.
        if (prefHelper.getInt("appversion") > 0 && prefHelper.getInt("appversion") > getAppVersionCode(getApplicationContext())) {
            showAlertDialog();
        }


        // The four menu buttons are looked up by id rather than bound, so a missing id gives null
        // and setOnClickListener throws.
        multiplayerButton = findViewById(R.id.btnLudoMultiplayer);
        multiplayerButton.setOnClickListener(new MultiplayerClickListener(this));
        vsCompButton = findViewById(R.id.btnLudoVsComp);
        vsCompButton.setOnClickListener(new VsCompClickListener(this));
        snakeLadderButton = findViewById(R.id.btnSnkLad);
        moreAppsButton = findViewById(R.id.btn_more_app);
        snakeLadderButton.setOnClickListener(new MainActivityClickListener(this));
        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
        // Runs after the buttons are wired; from the third launch on, its dialog opens on top of
        // any update prompt shown above.
        new AppRater().app_launched(this);
    }

    /**
     * Keeps its own reference to the activity and starts MainActivity on click; it is wired to the
     * snakes-and-ladders button.
     */
    class MainActivityClickListener implements View.OnClickListener {

        public final LudoMainActivity activity;

        public MainActivityClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    /**
     * Hands the more-apps button's click to openMoreApps.
     */
    class MoreAppsClickListener implements View.OnClickListener {

        public final LudoMainActivity activity;

        public MoreAppsClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.openMoreApps();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; it always opens the
        // exit dialog, whose listeners decide what happens next.
        showExitDialog();
    }

    /**
     * Starts LudoMainSubCompActivity from the versus-computer button.
     */
    class VsCompClickListener implements View.OnClickListener {

        public final LudoMainActivity activity;

        public VsCompClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.startActivity(new Intent(activity, LudoMainSubCompActivity.class));
        }
    }

    /**
     * Starts LudoMainSubActivity from the multiplayer button.
     */
    class MultiplayerClickListener implements View.OnClickListener {

        public final LudoMainActivity activity;

        public MultiplayerClickListener(LudoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.startActivity(new Intent(activity, LudoMainSubActivity.class));
        }
    }


    /**
     * Checks five permissions. If any are not granted, it requests only those in one call with
     * request code 1 and returns false; if all five are granted, it returns true. For example, if
     * only CAMERA is denied, the request array is {CAMERA}. onCreate ignores the returned value.
     */
    public final boolean checkPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int wallPaperPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        int wallpaperHintsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER_HINTS);
        List<String> listPermissionsNeeded = new ArrayList<>();

        // The order of these adds sets the order of the request array: camera, write, read,
        // wallpaper, then wallpaper hints.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (wallPaperPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
        }
        if (wallpaperHintsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER_HINTS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads this package's versionCode from the package manager; a NameNotFoundException is
     * wrapped in an unchecked RuntimeException, so callers need no try block.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            return pm.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings item is consumed and does nothing; any other item goes to the framework's
        // handling.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a cancelable update prompt whose Update and Update Later buttons get listeners
     * holding this activity; onCreate shows it whenever the stored version is newer than the
     * installed one.
     */
    public void showAlertDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(LudoMainActivity.this);
        builder.setMessage("Please Update App To Get Latest Notifications");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Update", new UpdateClickListener(this));
        builder.setNeutralButton(
                "Update Later",
                new UpdateLaterClickListener(this));

        AlertDialog updateDialog = builder.create();
        updateDialog.show();

    }

    /**
     * Wired the same way as GameActivity's exit dialog but with the LudoMain listeners; the text
     * view is hidden, leaving only the rate, exit and cancel buttons.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.setCancelable(true);

        // A transparent window background lets the layout draw its own shape without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        txtName = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);


        txtName.setVisibility(View.GONE);



        rateButton.setOnClickListener(new LudoMainRateClickListener(this,dialog));
        exitButton.setOnClickListener(new LudoMainExitClickListener(this,dialog));
        cancelButton.setOnClickListener(new LudoMainCancelClickListener(this,dialog));
        dialog.show();
    }
}
