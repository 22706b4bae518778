/*
 * Shows a marker frame with a profile picture loaded by Picasso for each of the two, three or four
 * players. Each framed marker is snapshotted into a bitmap once its picture loads. On Done, each
 * snapshot is written as a 144x144 PNG into app storage, and then the game screen matching the
 * player count and the computer-opponent flag opens. Player data comes from the "players" list in
 * shared preferences and the count from Constants.totalplayers; Picasso callbacks fill
 * playerBitmaps, the Done button drains it through ImageSaver, and ImageSaver.onImageDownloaded
 * records each path in both Constants.imgplayers and the static imgplayers list. The back button
 * wipes the shared image and player state before returning to the main screen.
 */
package game.ludo.ludogame;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.helper.CustomProgressDialog;
import game.ludo.ludogame.pojo.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static game.ludo.ludogame.helper.Constants.celebplayer;
import static game.ludo.ludogame.helper.Constants.totalplayers;

public class MarkerDoneActivity  extends AppCompatActivity {
    @BindView(R.id.framemarkerplayer1)
    FrameLayout framemarkerplayer1;
    @BindView(R.id.framemarkerplayer2)
    FrameLayout framemarkerplayer2;
    @BindView(R.id.framemarkerplayer3)
    FrameLayout framemarkerplayer3;
    @BindView(R.id.framemarkerplayer4)
    FrameLayout framemarkerplayer4;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.player1img)
    ImageView player1img;
    @BindView(R.id.player2img)
    ImageView player2img;
    @BindView(R.id.player3img)
    ImageView player3img;
    @BindView(R.id.player4img)
    ImageView player4img;
    @BindView(R.id.txtplayer1)
    TextView txtplayer1;
    @BindView(R.id.txtplayer2)
    TextView txtplayer2;
    @BindView(R.id.txtplayer3)
    TextView txtplayer3;
    @BindView(R.id.txtplayer4)
    TextView txtplayer4;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.adViewContainer)
    LinearLayout adViewContainer;


    /**
     * Paths of the images saved on this visit: static, so onCreate empties it. This list is
     * separate from Constants.imgplayers.
     */
    public static ArrayList<String> imgplayers = new ArrayList<>();
    public static int i = 0;
    public static int count = 0;

    /**
     * Filled from the "players" preference list; players.get(k) feeds seat k+1, so the list must
     * hold at least totalplayers entries.
     */
    public ArrayList<Result> players = new ArrayList<>();
    public static CustomProgressDialog progressDialog;
    SharedPrefHelper prefHelper;
    /**
     * Replaced by onCreateDialog when the Done button first shows the wait dialog;
     * onImageDownloaded checks this later instance before dismissing.
     */
    ProgressDialog loadingDialog;
    SharedPreferences preferences;
    public static Bitmap finalEditedBitmapImage;
    public static Uri downuri;
    /**
     * Read from the "comp" intent extra; for two or four players it picks the computer-opponent
     * screen over the human one.
     */
    public static boolean comp;
    static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Snapshots appended by Picasso success callbacks in the order loads finish, not in seat
     * order, so saved paths may not line up with player order.
     */
    private ArrayList<Bitmap> playerBitmaps = new ArrayList<>();
    public static String _url;


    /**
     * Drops the chosen images and players from Constants, the "imgplayers" and "players"
     * preference keys, and celebplayer, then starts LudoMainActivity and finishes, so the next
     * visit starts from empty selections.
     */
    @Override
    public void onBackPressed() {
        if (Constants.imgplayers.size() > 0) {
            Constants.imgplayers.clear();
        }
        if (preferences.contains("imgplayers")) {
            preferences.edit().remove("imgplayers").apply();
        }
        if (preferences.contains("players")) {
            preferences.edit().remove("players").apply();
        }
        if (celebplayer.size() > 0) {
            celebplayer.clear();
        }
        Intent mainIntent = new Intent(this, LudoMainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Views must be bound before any frame is touched, and preferences and dialogs set up before
     * the listeners that use them.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_done);
        ButterKnife.bind(this);
        preferences = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);
        progressDialog = new CustomProgressDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please wait..");
        loadingDialog.setCancelable(false);

        // The flag defaults to false when the extra is absent, which selects the
        // human-versus-human screens later.
        comp = getIntent().getBooleanExtra("comp", false);
        // The list is static and outlives the activity, so leftover paths from a previous visit
        // would otherwise count toward totalplayers.
        imgplayers.clear();
        Log.e("TAG", "comp" + comp);
        // The result is not awaited; setup continues while any system permission prompt is up.
        checkAndRequestPermissions();
        // Closes the custom progress dialog and finishes without clearing shared player or image
        // state, unlike the back button.
        btnCancel.setOnClickListener(view -> {
            progressDialog.cancelDialog();
            Log.e("TAG", "comp" + comp);
            finish();
        });

        players.addAll(prefHelper.getListMovies("players"));
        // Two players use frames 1 and 2 only; frame 2 gets the green marker and its picture
        // turned 180 degrees, and frames and labels 3 and 4 are hidden.
        if (totalplayers == 2) {
            framemarkerplayer1.setVisibility(View.VISIBLE);
            // A player with no profile path gets no picture and so no snapshot.
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).resize(90, 90).into(player1img, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The capture runs only after Picasso has put the resized 90x90 picture
                        // into the ImageView, so the snapshot includes it.
                        if (player1img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer1));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer2.setVisibility(View.VISIBLE);
            framemarkerplayer2.setBackground(getResources().getDrawable(R.drawable.marker_green));
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).resize(90, 90).rotate(180f).into(player2img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player2img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer2));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer3.setVisibility(View.GONE);
            txtplayer3.setVisibility(View.GONE);
            framemarkerplayer4.setVisibility(View.GONE);
            txtplayer4.setVisibility(View.GONE);

        }
        // Three players use frames 1 to 3 with pictures at 0, 90 and 180 degrees; frame and label
        // 4 are hidden.
        if (totalplayers == 3) {
            framemarkerplayer1.setVisibility(View.VISIBLE);
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).resize(90, 90).into(player1img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player1img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer1));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer2.setVisibility(View.VISIBLE);
            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).resize(90, 90).rotate(90f).into(player2img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player2img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer2));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer3.setVisibility(View.VISIBLE);
            if (players.get(2).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).resize(90, 90).rotate(180f).into(player3img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player3img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer3));
                        }


                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer4.setVisibility(View.GONE);
            txtplayer4.setVisibility(View.GONE);

        }
        // Four players use all frames, with pictures turned 0, 90, 180 and 270 degrees, one
        // quarter turn per seat.
        if (totalplayers == 4) {
            if (players.get(0).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(0).getProfilePath()).resize(90, 90).into(player1img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player1img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer1));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer2.setVisibility(View.VISIBLE);


            if (players.get(1).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(1).getProfilePath()).resize(90, 90).rotate(90f).into(player2img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player2img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer2));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer3.setVisibility(View.VISIBLE);
            if (players.get(2).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(2).getProfilePath()).resize(90, 90).rotate(180f).into(player3img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player3img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer3));
                        }


                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
            framemarkerplayer4.setVisibility(View.VISIBLE);
            if (players.get(3).getProfilePath() != null) {
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + players.get(3).getProfilePath()).resize(90, 90).rotate(270f).into(player4img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (player4img.getDrawable() != null) {
                            playerBitmaps.add(captureView(MarkerDoneActivity.this, framemarkerplayer4));
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }

        }

        // Saves only the snapshots captured before the tap; pictures still loading at that moment
        // are not included.
        btnDone.setOnClickListener(view -> {
            // Disabling the button for 500 ms absorbs a double tap; the Handler re-enables it on
            // the main thread.
            view.setEnabled(false);
            new Handler().postDelayed(() -> view.setEnabled(true), 500);
            // The first showDialog for this id calls onCreateDialog, which builds and shows the
            // wait dialog.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);

            for (Bitmap bitmapImage1 : playerBitmaps) {
                Log.e("TAG", "memesize" + bitmapImage1.getAllocationByteCount());
                // Scaled without filtering to 144x144; at 4 bytes per pixel that is 82,944 bytes,
                // which the next log line reports.
                finalEditedBitmapImage = Bitmap.createScaledBitmap(bitmapImage1, 144, 144, false);
                Log.e("TAG", "memefb1" + finalEditedBitmapImage.getAllocationByteCount());
                // A random UUID file name keeps each save from overwriting an earlier one in the
                // app-private images directory.
                ImageSaver imageSaver = new ImageSaver(MarkerDoneActivity.this).setDirectoryName("images").setFileName(UUID.randomUUID().toString() + ".png").setExternal(false);
                imageSaver.load();
                // Saving and routing run synchronously on the main thread, one bitmap at a time;
                // the call that brings the path count to totalplayers starts the next screen.
                imageSaver.onImageDownloaded(finalEditedBitmapImage);
            }
        });
    }

    /**
     * Creates the non-cancelable wait dialog for DIALOG_DOWNLOAD_PROGRESS and stores it in
     * loadingDialog; any other id gets null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("Please wait..");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                return loadingDialog;
            default:
                return null;
        }
    }

    /**
     * Delegates to the activity's viewToBitmap, with the activity passed in explicitly by the
     * Picasso callbacks.
     */
    public static Bitmap captureView(MarkerDoneActivity activity, View frame) {
        return activity.viewToBitmap(frame);

    }

    /**
     * Collects which of five permissions (camera, storage read and write, wallpaper and wallpaper
     * hints) are not granted and requests them all at once with code 1. Returns true only when
     * none are missing.
     */
    private boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int wallPaperPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SET_WALLPAPER);
        int wallpaperHintsPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SET_WALLPAPER_HINTS);

        List<String> listPermissionsNeeded = new ArrayList<>();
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
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
            return false;
        }
        return true;

    }

    /**
     * A view not laid out yet (a picture from Picasso's memory cache arrives inside onCreate,
     * before the first layout) is laid out at its own size first. At 4 bytes per pixel, a 200x200
     * frame costs 160,000 bytes.
     */
    private Bitmap viewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            ViewGroup.LayoutParams size = view.getLayoutParams();
            // For WRAP_CONTENT (-2) or MATCH_PARENT (-1), Math.max gives 0 with UNSPECIFIED, so
            // the frame takes its content's natural size; a layout width of 90 gives EXACTLY 90.
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(size.width, 0), size.width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(Math.max(size.height, 0), size.height > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // ARGB_8888 keeps an alpha channel, so areas the frame does not paint stay transparent in
        // the saved PNG.
        Bitmap bitMap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitMap);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        canvas.drawBitmap(bitMap, 0, 0, null);
        return bitMap;
    }


    /**
     * Setters return this, so one chain fixes the directory, file name and storage choice. Every
     * later save or load resolves the same file through getImageFile. As an inner class it can
     * call the activity's dismissDialog, startActivity and finish once the last image is stored.
     */
    public class ImageSaver {
        private Context context;
        private String directoryName = "images";
        private String fileName = "image.png";
        private boolean external;

        public ImageSaver(Context context) {
            this.context = context;
        }

        public ImageSaver setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public ImageSaver setExternal(boolean external) {
            this.external = external;
            return this;
        }

        public ImageSaver setDirectoryName(String directoryName) {
            this.directoryName = directoryName;
            return this;
        }

        /**
         * Reading needs shared storage mounted, even read-only; writing needs it fully mounted.
         */
        public boolean isExternalStorageReadable() {
            String state = Environment.getExternalStorageState();
            return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
        }

        public boolean isExternalStorageWritable() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        /**
         * Returns the file location whether or not the write succeeded; errors are printed, never
         * thrown.
         */
        public Uri save(Bitmap bitmapImage) {
            FileOutputStream fos = null;
            Uri url;
            // The Uri is parsed from the bare absolute path, so its toString() in
            // onImageDownloaded gives that path back.
            url = Uri.parse(getImageFile().getAbsolutePath());
            try {

                fos = new FileOutputStream(getImageFile());
                // PNG is lossless, so the quality 100 has no effect; the finally block closes the
                // stream whether or not compress threw.
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return url;
        }

        // Stores the image and opens the game screen for the player count once enough images are saved
        private void onImageDownloaded(Bitmap bitmapImage) {

            // Adds the saved path to Constants.imgplayers and to this visit's imgplayers, whose size
            // tells when every player's image is saved.
            String path = save(bitmapImage).toString();
            Constants.imgplayers.add(path);
            imgplayers.add(path);
            // With totalplayers 3, the third saved path makes the size 3 and triggers routing; the
            // first two only accumulate.
            if (imgplayers.size() == totalplayers) {
                Log.e("TAG", "downloaded " + imgplayers.size());
                // dismissDialog throws when no dialog was ever shown for the id, so it is called
                // only while loadingDialog is showing.
                if (loadingDialog.isShowing()) {
                    dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
                }
                // Four players go to LudoVsCompActivity with comp, else LudoMultiplayerActivity;
                // three go to LudoThreeplayerActivity regardless of comp. Each branch finishes
                // this activity so back does not return here.
                if (totalplayers == 4) {
                    if (comp) {
                        Intent intent1 = new Intent(MarkerDoneActivity.this, LudoVsCompActivity.class);
                        startActivity(intent1);
                        finish();

                    } else {
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoMultiplayerActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }
                if (totalplayers == 3) {
                    Intent intent = new Intent(MarkerDoneActivity.this, LudoThreeplayerActivity.class);
                    startActivity(intent);
                    finish();
                }
                if (totalplayers == 2) {
                    if (comp) {
                        Intent intent1 = new Intent(MarkerDoneActivity.this, LudoVsCompTwoplayerActivity.class);
                        startActivity(intent1);
                        finish();

                    } else {
                        Intent intent = new Intent(MarkerDoneActivity.this, LudoTwoplayerActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }
            }
        }

        /**
         * Decodes the file named by the current directory and file settings; any failure, such as
         * the file not existing yet, is printed and yields null.
         */
        public Bitmap load() {
            FileInputStream fis = null;
            Bitmap bitmap = null;
            try {
                fis = new FileInputStream(getImageFile());
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }

        @NonNull
        private File getImageFile() {
            File directory;
            if (external) {
                directory = getPicturesFile(directoryName);
            } else {
                // getDir creates the app-private directory, named with an app_ prefix, when it
                // does not exist yet.
                directory = context.getDir(directoryName, Context.MODE_PRIVATE);
            }
            // A failed mkdirs is only logged; the File is still returned, and a write to it then
            // fails inside save's catch.
            if (!directory.exists() && !directory.mkdirs()) {
                Log.e("ImageSaver", "Error creating directory " + directory);
            }

            return new File(directory, fileName);
        }

        private File getPicturesFile(String directoryName) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName);
        }
    }
}
