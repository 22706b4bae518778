/*
 * Shows the game-selection menu: on creation it sets up sound, inflates the layout, binds views,
 * gives each menu image a listener that starts one game screen or opens an external link, and then
 * asks for any missing runtime permissions. Each listener is a small inner class holding the
 * activity, whose onClick only starts one activity or calls openMoreApps. The two annotated fields
 * are filled by the generated binding during ButterKnife.bind, while the other buttons are looked
 * up directly with findViewById.
 */
package game.ludo.ludogame;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainImageClickListener;

public class MainActivity extends Activity {

   /**
    * Found with findViewById in onCreate rather than bound, so these stay null until onCreate has
    * run.
    */
   public ImageView solitaireButton;
   public ImageView ludoButton;
   public ImageView twoPlayerButton;
    public ImageView vsComputerButton;
    public ImageView fourPlayerButton;
    public ImageView moreAppButton;
   /**
    * Filled only by ButterKnife.bind in onCreate; using imageView1 before that call would throw a
    * NullPointerException.
    */
   @BindView(R.id.adViewContainer) public LinearLayout adViewContainer;
   @BindView(R.id.imageView1) public ImageView imageView1;
    @Override

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
       // Given the application context rather than the activity; it runs on every creation of this
       // activity, before any view exists.
       SoundManager.initSounds(this.getApplicationContext());
      // Must come before setContentView, because Android rejects a window feature requested after
      // the content is set.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.activity_main);
      // Binding must follow setContentView because the bound views come from the inflated layout,
      // and must precede the imageView1 listener below, which would otherwise hit a null field.
      ButterKnife.bind(this);

      solitaireButton = findViewById(R.id.btnSolitaire);
      solitaireButton.setOnClickListener(new OpenGameClickListener(this));

       vsComputerButton = findViewById(R.id.btnVsComputer);
       vsComputerButton.setOnClickListener(new OpenVsComputerClickListener(this));

      twoPlayerButton = findViewById(R.id.btnTwoPlayer);
       twoPlayerButton.setOnClickListener(new OpenTwoPlayerClickListener(this));


       fourPlayerButton = findViewById(R.id.btnFourPlayer);
       fourPlayerButton.setOnClickListener(new OpenMultiPlayerClickListener(this));

       ludoButton = findViewById(R.id.btnLudo);
       // Looked up here but only given its listener after the permission check below.
       moreAppButton= findViewById(R.id.btn_more_app);
       ludoButton.setOnClickListener(new OpenLudoClickListener(this));
       imageView1.setOnClickListener(new MainImageClickListener(this));
      // The boolean result is discarded; the call matters only for triggering the system prompt
      // when something is missing.
      checkPermissions();


       moreAppButton.setOnClickListener(new MoreAppClickListener(this));



   }

    /**
     * Returns true only when all five permissions are already granted. Otherwise it asks for just
     * the missing ones and returns false at once. The user's answer arrives later through the
     * permission cameraPermission callback, not through this return value.
     */
    public final boolean checkPermissions() {
        int cameraPermission;
        int storagePermission;
        int writePermission;
        int wallPaperPermission;
        int wallpaperHintsPermission;
        // Collects only the denied permissions, so the prompt never asks again for ones already
        // granted.
        List<String> listPermissionsNeeded = new ArrayList<>();
        cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wallPaperPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        wallpaperHintsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER_HINTS);



        // The order of these checks, not the order of the lookups above, sets the request array:
        // camera, write, read, wallpaper, wallpaper hints.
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
            // Request code 1 identifies this request when its cameraPermission is delivered.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);

            return false;
        }

        return true;
    }


    /**
     * Opens whatever address the moreapp string resource holds through an ACTION_VIEW intent; if
     * no installed app can handle it, startActivity throws ActivityNotFoundException.
     */
    public void openMoreApps(){
        Intent intSignup = new Intent(Intent.ACTION_VIEW);
        intSignup.setData(Uri.parse(getResources().getString(R.string.moreapp)));
        startActivity(intSignup);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	    int id = item.getItemId();
	    // The settings item is consumed with no action; any other item falls through to the
	    // default handling.
	    if (id == R.id.action_settings) {
	      return true;
	    }
	    return super.onOptionsItemSelected(item);
	  }
	/**
	 * Delegates to openMoreApps on the held activity instead of building the intent itself.
	 */
	class MoreAppClickListener implements OnClickListener {

        public final MainActivity activity;

        public MoreAppClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openMoreApps();

        }
    }
	/**
	 * Starts GameActivity, wired to the solitaire button; the new screen goes on top, so back
	 * returns to this menu.
	 */
	class OpenGameClickListener implements OnClickListener {

      public final MainActivity activity;

      public OpenGameClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         this.activity.startActivity(new Intent(this.activity,
               GameActivity.class));
      }
   }

   /**
    * Starts LudoMainActivity from the Ludo button; like the other openers it adds no extras or
    * flags to the intent.
    */
   class OpenLudoClickListener implements OnClickListener {

      public final MainActivity activity;

      public OpenLudoClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         this.activity.startActivity(new Intent(this.activity,
                 LudoMainActivity.class));
      }
   }
   /**
    * Starts VsCompGameActivity from the versus-computer button.
    */
   class OpenVsComputerClickListener implements OnClickListener {

      public final MainActivity activity;

      public OpenVsComputerClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         this.activity.startActivity(new Intent(this.activity,
               VsCompGameActivity.class));
      }
   }

   /**
    * Starts TwoPlayerGameActivity from the two-player button.
    */
   class OpenTwoPlayerClickListener implements OnClickListener {

      public final MainActivity activity;

      public OpenTwoPlayerClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         this.activity.startActivity(new Intent(this.activity,
               TwoPlayerGameActivity.class));
      }
   }

    /**
     * Starts MultiPlayerGameActivity and is wired to the four-player button.
     */
    class OpenMultiPlayerClickListener implements OnClickListener {

      public final MainActivity activity;

      public OpenMultiPlayerClickListener(MainActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View v) {
         this.activity.startActivity(new Intent(this.activity,
               MultiPlayerGameActivity.class));
      }
   }

}
