/*
 * Matchmaking screen that fills two to four player slots with people fetched from a remote
 * popular-people list. onCreate binds the views, hides slots beyond Constants.totalplayers, picks
 * a random result page and builds the progress dialog. It then calls loadPlayersIfConnected, which
 * checks the network before fetchPopularData empties the shared lists and queues an asynchronous
 * request handled by PopularDataCallback. startTimersForPlayerCount chooses which group of
 * CountDownTimer subclasses to start. The four timer fields are the shared handles that onDestroy
 * cancels.
 */
package game.ludo.ludogame;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.helper.IsNetworkConnection;
import game.ludo.ludogame.pojo.Result;
import game.ludo.ludogame.retrofit.ApiUtils;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ThreePlayerTimerThird;
import unnamed.TwoPlayerTimerFirst;
import unnamed.TwoPlayerTimerSecond;
import unnamed.CloseButtonClickListener;
import unnamed.PlayButtonClickListener;
import unnamed.PopularDataCallback;
import unnamed.FourPlayerTimerFirst;
import unnamed.FourPlayerTimerSecond;
import unnamed.FourPlayerTimerThird;
import unnamed.FourPlayerTimerFourth;
import unnamed.ThreePlayerTimerFirst;
import unnamed.ThreePlayerTimerSecond;

public class SelectRandomPlayers extends AppCompatActivity {

    public static boolean istimerrunning = true;
    @BindView(R.id.imgbtnplay)
    public RelativeLayout imgbtnplay;
    @BindView(R.id.imgplayer1)
    public CircularImageView imgplayer1;
    @BindView(R.id.progress1)
    public ProgressBar progress1;
    @BindView(R.id.relplayer1)
    public RelativeLayout relplayer1;
    @BindView(R.id.imgplayer2)
    public CircularImageView imgplayer2;
    @BindView(R.id.progress2)
    public ProgressBar progress2;
    @BindView(R.id.relplayer2)
    public RelativeLayout relplayer2;
    @BindView(R.id.imgplayer3)
    public CircularImageView imgplayer3;
    @BindView(R.id.progress3)
    public ProgressBar progress3;
    @BindView(R.id.relplayer3)
    public RelativeLayout relplayer3;
    @BindView(R.id.imgplayer4)
    public CircularImageView imgplayer4;
    @BindView(R.id.progress4)
    public ProgressBar progress4;
    @BindView(R.id.relplayer4)
    public RelativeLayout relplayer4;
    @BindView(R.id.txtplayer1)
    public TextView txtplayer1;
    @BindView(R.id.txtplayer2)
    public TextView txtplayer2;
    @BindView(R.id.txtplayer3)
    public TextView txtplayer3;
    @BindView(R.id.txtplayer4)
    public TextView txtplayer4;
    @BindView(R.id.btnclose)
    public RelativeLayout btnclose;
    /**
     * Static copy of the "from" intent extra, reset on each onCreate; it is null when the
     * launching intent carries no such extra.
     */
    public static String from;
    /**            API INTEGRATION           **/
    public ArrayList<Result> results = new ArrayList<>();
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public SharedPrefHelper prefHelper;
    public String apiUrl;
    public int pageNo = 1;
    /**
     * Fields not set for the current player count keep their earlier value, null by default, and
     * onDestroy skips the nulls.
     */
    public CountDownTimer timer1, timer2, timer3, timer4;

    /**
     * Each timer ticks every 100 ms. Reassigning the fields does not stop timers started by an
     * earlier call; closing the screen stops the last ones.
     */
    public void startFourPlayerTimers(long time1, long time2, long time3, long time4) {
        timer1 = new FourPlayerTimerFirst(SelectRandomPlayers.this, time1, 100);
        timer1.start();
        timer2 = new FourPlayerTimerSecond(SelectRandomPlayers.this, time2, 100);
        timer2.start();
        timer3 = new FourPlayerTimerThird(SelectRandomPlayers.this, time3, 100);
        timer3.start();
        timer4 = new FourPlayerTimerFourth(SelectRandomPlayers.this, time4, 100);
        timer4.start();
    }

    /**
     * A request goes out only when IsNetworkConnection reports a connection. Otherwise the method
     * shows a centered long toast, requests nothing and never shows the progress dialog.
     */
    public final void loadPlayersIfConnected() {
        if (IsNetworkConnection.checkNetworkConnection(SelectRandomPlayers.this)) {
            Constants.celebplayer.clear();
            fetchPopularData();
        } else {
            Toast toast = Toast.makeText(SelectRandomPlayers.this, "No Interent Connection", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Four players start four 1000 ms timers together. Three players get 2000, 4000 and 6000 ms,
     * so the timers finish two seconds apart, and two players get 2000 and 4000 ms. Any other
     * count starts no timer.
     */
    public void startTimersForPlayerCount() {
        if (Constants.totalplayers == 4) {
            startFourPlayerTimers(1000, 1000, 1000, 1000);
        }
        if (Constants.totalplayers == 3) {
            startThreePlayerTimers(2000, 4000, 6000);
        }
        if (Constants.totalplayers == 2) {
            startTwoPlayerTimers(2000, 4000);
        }
    }

    /**
     * Builds the URL from pageNo, empties both lists and either stops with a toast or shows the
     * progress dialog and queues the call. The dialog must already exist, so onCreate creates it
     * before the first call.
     */
    public final void fetchPopularData() {
        apiUrl = "https://api.themoviedb.org/3/person/popular?api_key=YOUR_API_KEY&language=en-US&page=" + pageNo;

        if (results.size() > 0) {
            results.clear();
        }
        if (Constants.celebplayer.size() > 0) {
            Constants.celebplayer.clear();
        }

        Log.d("TAG", "Call API GAME DATA" + pageNo);
        Log.d("TAG", "Call API GAME DATA" + pageNo + "& " + Constants.totalpages + "onload " + Constants.onLoad);

        // All three conditions must hold to stop. For example, with onLoad true and totalpages 20,
        // pageNo 35 stops here, but pageNo 1 always goes through.
        if (Constants.onLoad == true && pageNo > Constants.totalpages && pageNo > 1) {
            Toast.makeText(SelectRandomPlayers.this, "There is not more data", Toast.LENGTH_LONG).show();
            return;
        }
        progressDialog.show();

        // enqueue is asynchronous, so this method returns before any data arrives; the callback is
        // given this activity.
        ApiUtils.getService().getPopularData(apiUrl).enqueue(new PopularDataCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_random_players);
        // Must come before any use of the view fields below, which are null until binding.
        ButterKnife.bind(this);


        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);

        from = getIntent().getStringExtra("from");


        // GONE removes the slot from layout entirely, so a three-player game shows slots one to
        // three and a two-player game shows only one and two.
        if (Constants.totalplayers == 3) {

            relplayer4.setVisibility(View.GONE);
        }

        if (Constants.totalplayers == 2) {

            relplayer3.setVisibility(View.GONE);
            relplayer4.setVisibility(View.GONE);
        }

        Random random = new Random();
        // nextInt(499) yields 0 to 498, so pageNo ranges from 1 to 499; a draw of 0 requests page
        // 1.
        pageNo = random.nextInt(499) + 1;

        // Created before loadPlayersIfConnected because fetchPopularData calls show() on it. It is
        // not cancelable, so back cannot dismiss it while the request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);

        btnclose.setOnClickListener(new CloseButtonClickListener(this));


        imgbtnplay.setOnClickListener(new PlayButtonClickListener(this));


        loadPlayersIfConnected();
    }


    public void startThreePlayerTimers(long time1, long time2, long time3) {
        timer1 = new ThreePlayerTimerFirst(SelectRandomPlayers.this, time1, 100);
        timer1.start();
        timer2 = new ThreePlayerTimerSecond(SelectRandomPlayers.this, time2, 100);
        timer2.start();
        timer3 = new ThreePlayerTimerThird(SelectRandomPlayers.this, time3, 100);
        timer3.start();
    }

    public void startTwoPlayerTimers(long time1, long time2) {
        timer1 = new TwoPlayerTimerFirst(SelectRandomPlayers.this, time1, 100);
        timer1.start();
        timer2 = new TwoPlayerTimerSecond(SelectRandomPlayers.this, time2, 100);
        timer2.start();
    }

    @Override
    public void onDestroy() {
        // The array lets one loop cancel each field. Timers never created are null and skipped,
        // and cancelling stops ticks that would otherwise call into this destroyed activity.
        for (CountDownTimer timer : new CountDownTimer[]{timer1, timer2, timer3, timer4}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        super.onDestroy();
    }

}
