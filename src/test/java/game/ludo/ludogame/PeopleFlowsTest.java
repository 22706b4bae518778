/*
 * Walks the screens that load people through the API served by PeopleApiStub: random players,
 * markers, choose players and the Ludo screens. The stub is started once for the whole class.
 * Answers need real time as well as looper time, so idleUntil alternates the two until a condition
 * holds. shows() matches a picture by its centre pixel colour, and showsPick ties a name slot and
 * a picture slot to one entry of Constants.celebplayer. NATIVE graphics mode gives bitmaps real
 * pixels, which getPixel and sameAs need.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.pojo.Result;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.imageio.ImageIO;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.PeopleApiStub;

/**
 * The screens that use the people API, run against its stand-in: random players, markers and
 * choose players. Pictures are checked by colour, which the stand-in takes from the file name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PeopleFlowsTest {

    /**
     * Shared by every test in the class: it starts before the first test and stops after the last.
     */
    static PeopleApiStub stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = PeopleApiStub.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void noPicks() {
        // Constants keeps picks, loaded images and the onLoad flag in static state, so resetting
        // all three stops one test's leftovers from reaching the next.
        Constants.celebplayer.clear();
        Constants.imgplayers.clear();
        Constants.onLoad = false;
    }

    /** Lets time pass (and the stand-in answer) until done holds, for at most 40 s of app time. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 800 rounds of 50 ms make the 40 s of looper time. The 5 ms real sleep gives work on
        // other threads a chance to run between rounds.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** True when the view shows the stand-in's picture for this profile path. */
    static boolean shows(ImageView view, String profilePath) {
        // Any drawable that is not a BitmapDrawable, and a missing drawable, count as not showing.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The expected colour takes the hash of the path without its leading slash, keeps the low
        // 24 bits as RGB and forces full alpha. Only the centre pixel is compared.
        int colour = 0xFF000000 | (profilePath.substring(1).hashCode() & 0xFFFFFF);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == colour;
    }

    /** True when the slot shows the pick's name and, when it has one, its picture. */
    static boolean showsPick(ImageView image, TextView name, int pick) {
        ArrayList<Result> picks = new ArrayList<>(Constants.celebplayer);
        // A pick index past the end of the list, or a name that differs, fails at once. A pick
        // with no profile path is judged by its name alone.
        if (pick >= picks.size() || !picks.get(pick).getName().equals(name.getText().toString())) {
            return false;
        }
        return picks.get(pick).getProfilePath() == null || shows(image, picks.get(pick).getProfilePath());
    }

    static Result person(String name, String profilePath) {
        Result result = new Result();
        result.name = name;
        result.profilePath = profilePath;
        return result;
    }

    /** Scrolls the list of the choose-players screen to the row and returns it once it shows. */
    static SelectCelebrity.MovieAdapter.ViewHolder row(SelectCelebrity choose, int position) throws InterruptedException {
        choose.reccountry.scrollToPosition(position);
        // scrollToPosition only requests the scroll; the holder exists only after a layout pass,
        // which idleUntil lets run.
        idleUntil(() -> choose.reccountry.findViewHolderForAdapterPosition(position) != null);
        return (SelectCelebrity.MovieAdapter.ViewHolder) choose.reccountry.findViewHolderForAdapterPosition(position);
    }

    /** Runs a pending layout of the view now. */
    static void layOut(View view) {
        // Measuring with EXACTLY at the current size and laying out at the current bounds forces
        // the RecyclerView to bind rows for its new scroll position now, without the looper
        // running.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void randomPlayersRevealThreePicksAndPlayOpensMarkers() throws Exception {
        LudoMainSubActivity menu = Robolectric.buildActivity(LudoMainSubActivity.class).setup().get();
        // Answering yes on the three-player button leads to SelectRandomPlayers. The recorded
        // intent is passed to the new activity so that it sees the same extras.
        LudoSubMenuTest.confirm(menu, R.id.btnLudoThreePlayer, R.id.btnyes);
        SelectRandomPlayers random = Robolectric.buildActivity(SelectRandomPlayers.class, next(menu)).setup().get();
        // With three seats, the fourth player's row is hidden.
        assertEquals(View.GONE, random.relplayer4.getVisibility());

        idleUntil(() -> showsPick(random.imgplayer1, random.txtplayer1, 0));
        // Picks appear one after another: when the first is shown, the third must not be shown
        // yet.
        assertFalse(showsPick(random.imgplayer3, random.txtplayer3, 2));
        idleUntil(() -> showsPick(random.imgplayer2, random.txtplayer2, 1)
                && showsPick(random.imgplayer3, random.txtplayer3, 2));
        assertEquals(3, Constants.celebplayer.size());

        random.imgbtnplay.performClick();
        Intent markers = next(random);
        assertEquals(MarkerDoneActivity.class.getName(), markers.getComponent().getClassName());
        // The players menu sends comp as false. The default of true makes a missing extra fail
        // this check.
        assertFalse(markers.getBooleanExtra("comp", true));
        // Pressing play saves the three picks under the players key.
        assertEquals(3, random.prefHelper.getListMovies("players").size());
        assertTrue(random.isFinishing());
    }

    @Test
    public void markersDoneSavesOnePngPerPlayerAndOpensTheGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // totalplayers of 2 gives the markers screen two seats, so the third marker frame is
        // hidden.
        Constants.totalplayers = 2;
        // The markers screen reads this saved list, and the two paths give shows() two known
        // colours to look for.
        new SharedPrefHelper(context).setListMovies("players",
                new ArrayList<>(Arrays.asList(person("James Smith", "/p1.png"), person("Mary Johnson", "/p2.png"))));
        File images = context.getDir("images", Context.MODE_PRIVATE);
        // Two visits, the second for the vs-computer game: each opens its game on its first Done.
        for (boolean comp : new boolean[]{false, true}) {
            Intent intent = new Intent(context, MarkerDoneActivity.class).putExtra("comp", comp);
            MarkerDoneActivity markers = Robolectric.buildActivity(MarkerDoneActivity.class, intent).setup().get();
            assertEquals(View.GONE, markers.framemarkerplayer3.getVisibility());
            idleUntil(() -> shows(markers.player1img, "/p1.png") && shows(markers.player2img, "/p2.png"));

            markers.btnDone.performClick();
            Intent game = next(markers);
            assertEquals((comp ? LudoVsCompTwoplayerActivity.class : LudoTwoplayerActivity.class).getName(),
                    game.getComponent().getClassName());
            assertTrue(markers.isFinishing());
        }
        File[] pngs = images.listFiles();
        // Each visit writes one PNG per player into the private images directory: two visits times
        // two players is four files, each read back with ImageIO and 144 pixels wide.
        assertEquals(4, pngs.length);
        for (File png : pngs) {
            assertEquals(144, ImageIO.read(png).getWidth());
        }
    }

    @Test
    public void markersCancelClosesAndBackClearsThePicks() {
        Context context = RuntimeEnvironment.getApplication();
        Constants.totalplayers = 2;
        Result james = person("James Smith", "/p1.png");
        new SharedPrefHelper(context).setListMovies("players", new ArrayList<>(Arrays.asList(james, person("Mary Johnson", null))));
        // James is both saved and in the static picks, so the back path has something to clear;
        // Mary has no picture path.
        Constants.celebplayer.add(james);

        MarkerDoneActivity markers = Robolectric.buildActivity(MarkerDoneActivity.class).setup().get();
        markers.btnCancel.performClick();
        // Cancel finishes the screen.
        assertTrue(markers.isFinishing());

        markers = Robolectric.buildActivity(MarkerDoneActivity.class).setup().get();
        // Back starts LudoMainActivity and clears both the saved players and the static picks.
        markers.onBackPressed();
        assertEquals(LudoMainActivity.class.getName(), next(markers).getComponent().getClassName());
        assertNull(new SharedPrefHelper(context).getListMovies("players"));
        assertTrue(Constants.celebplayer.isEmpty());
    }

    @Test
    public void choosePlayersPagesSearchesPicksFourAndOpensTheGame() throws Exception {
        LudoMainSubActivity menu = Robolectric.buildActivity(LudoMainSubActivity.class).setup().get();
        // Answering no on the multiplayer button opens SelectCelebrity with nplayers set to 4.
        LudoSubMenuTest.confirm(menu, R.id.btnLudoMultiplayer, R.id.btnno);
        SelectCelebrity choose = Robolectric.buildActivity(SelectCelebrity.class, next(menu)).setup().get();
        // The first page holds 20 people.
        idleUntil(() -> choose.popularResults.size() >= 20);
        assertEquals("James Smith", choose.popularResults.get(0).getName());

        // Scrolling to the end asks for page 2, and the loading row shows below the last person
        // until it arrives (laid out here before the answer can reach the main looper).
        choose.reccountry.scrollToPosition(19);
        // Scrolls to the last person, lays out, and then scrolls one row further to position 20.
        layOut(choose.reccountry);
        choose.reccountry.scrollToPosition(20);
        layOut(choose.reccountry);
        // Position 20 is one past the first page, so the holder there is the loading row while
        // page 2 is awaited.
        assertTrue(choose.reccountry.findViewHolderForAdapterPosition(20) instanceof SelectCelebrity.MovieAdapter.ProgressBarViewHolder);
        idleUntil(() -> choose.popularResults.size() >= 40);
        // Page 2 starts at index 20.
        assertEquals("Christopher Lee", choose.popularResults.get(20).getName());

        // Ticks the first three people into slots 1 to 3.
        for (int position = 0; position < 3; position++) {
            // Each tick fills the next free slot: rows 0, 1 and 2 go into slots 1, 2 and 3.
            row(choose, position).chkCeleb.performClick();
        }
        assertEquals("Robert Williams", choose.lblplay3.getText().toString());
        idleUntil(() -> shows(choose.txtimgplayer3, "/p3.png"));
        // The OK and cancel row stays hidden until the fourth slot is filled.
        assertEquals(View.GONE, choose.btnsLay.getVisibility());

        choose.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty field only shows this toast.
        assertEquals("Please type keyword", ShadowToast.getTextOfLatestToast());
        // A partial name in upper case is searched, and the single result is Peter Foster.
        choose.etSearch.setText("PETER FO");
        choose.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Once the results arrive, the list switches to searchAdapter.
        idleUntil(() -> choose.reccountry.getAdapter() == choose.searchAdapter);
        assertEquals(1, choose.searchAdapter.getItemCount());
        assertEquals("Peter Foster", row(choose, 0).txtTitle.getText().toString());
        // The results ask for their next pages in turn (2, then 3); the popular list they replaced
        // asks for none, so no page number is skipped.
        for (int i = 0; i < 10; i++) {
            // Two seconds of looper time, with real sleeps between steps, let both follow-up page
            // requests complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // pageNo ends at 3, so the search's own paging used 2 and then 3, and the popular list it
        // replaced took no number.
        assertEquals(3, choose.pageNo);
        row(choose, 0).chkCeleb.performClick();
        // The searched person takes slot 4.
        assertEquals("Peter Foster", choose.lblplay4.getText().toString());
        assertEquals(View.VISIBLE, choose.btnsLay.getVisibility());

        // OK opens Game with nplayers 4. Game in turn starts LudoMultiplayerActivity, which is
        // built from that recorded intent.
        choose.btnok.performClick();
        Intent game = next(choose);
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals(4, game.getIntExtra("nplayers", 0));
        Game opener = Robolectric.buildActivity(Game.class, game).setup().get();
        LudoMultiplayerActivity ludo = Robolectric.buildActivity(LudoMultiplayerActivity.class, next(opener)).setup().get();
        ArrayList<Result> picks = new ArrayList<>(Constants.celebplayer);
        ArrayList<String> names = new ArrayList<>();
        for (Result pick : picks) {
            names.add(pick.getName());
        }
        // containsAll is used so the check does not depend on the order in which the collection
        // returns the picks.
        assertTrue(names.containsAll(Arrays.asList("James Smith", "Mary Johnson", "Robert Williams", "Peter Foster")));
        assertEquals(picks.get(0).getName(), ludo.txtnameplayer1.getText().toString());
        // The first seat's picture must belong to the first pick, matched by its colour.
        idleUntil(() -> shows(ludo.imgplayer1, picks.get(0).getProfilePath()));
    }

    @Test
    public void choosePlayersRefreshEmptiesTheSlotsAndCancelCloses() throws Exception {
        // Built straight from an intent with nplayers 2, without going through the menu.
        SelectCelebrity choose = Robolectric.buildActivity(SelectCelebrity.class, new Intent().putExtra("nplayers", 2)).setup().get();
        idleUntil(() -> choose.popularResults.size() == 20);
        row(choose, 0).chkCeleb.performClick();
        // A filled slot hides its empty-slot image, while slot 2's image stays visible.
        assertEquals(View.GONE, choose.imgplay1.getVisibility());
        assertEquals(1, Constants.celebplayer.size());
        // Unticking and ticking the same person again takes no second slot.
        row(choose, 0).chkCeleb.performClick();
        row(choose, 0).chkCeleb.performClick();
        assertTrue(row(choose, 0).chkCeleb.isChecked());
        assertEquals(View.VISIBLE, choose.imgplay2.getVisibility());
        assertEquals(1, Constants.celebplayer.size());

        // Refresh empties the slots, the static picks, the saved players and the list, and then
        // loads the first page again.
        choose.imgrefresh.performClick();
        assertEquals(View.VISIBLE, choose.imgplay1.getVisibility());
        assertTrue(Constants.celebplayer.isEmpty());
        assertNull(choose.prefHelper.getListMovies("players"));
        assertTrue(choose.popularResults.isEmpty());
        idleUntil(() -> choose.popularResults.size() >= 20);
        assertEquals("James Smith", choose.popularResults.get(0).getName());

        choose.btncancel.performClick();
        assertTrue(choose.isFinishing());
        // Cancel finishes the screen without starting another one.
        assertNull(next(choose));
    }

    /** The top-level people adapter types each row by the entry it binds: a trailing null is the loading row. */
    @Test
    public void peopleAdapterTypesTheLoadingRowWhereItStands() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<Result> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            rows.add(person("Person " + i, null));
        }
        // People fill indices 0 to 4 and the null sits at index 5.
        rows.add(null);
        MovieAdapter adapter = new MovieAdapter(rows, context, list);
        assertEquals(adapter.viewTypeItem, adapter.getItemViewType(4));
        assertEquals(adapter.viewTypeLoading, adapter.getItemViewType(5));
    }

    /** The user picture as Picasso shows it, turned by the given degrees. */
    static Bitmap user(int degrees) {
        Bitmap user = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.user);
        Matrix turn = new Matrix();
        turn.preRotate(degrees);
        // Decoded from the same drawable and rotated with filtering on, so sameAs can compare it
        // pixel for pixel with what the view holds. A turn of 0 degrees leaves the picture as it
        // is.
        return Bitmap.createBitmap(user, 0, 0, user.getWidth(), user.getHeight(), turn, true);
    }

    /**
     * Each Ludo screen names each pick at its seat, and shows the pick's picture (the user picture
     * when it has none, turned to face the seat) in its view at every seat.
     */
    @Test
    public void ludoScreensShowEachPickAtEverySeat() throws Exception {
        Class<?>[] screens = {LudoTwoplayerActivity.class, LudoThreeplayerActivity.class, LudoMultiplayerActivity.class,
                LudoVsCompTwoplayerActivity.class, LudoVsCompActivity.class};
        // seats[i] is the number of seats on screens[i].
        int[] seats = {2, 3, 4, 2, 4};
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < screens.length; i++) {
            // Seats on two-seat screens are 180 degrees apart, and on the other screens 90. Seat s
            // gets the user picture turned by (s - 1) times that angle: seat 3 of four gets 180.
            int turn = seats[i] == 2 ? 180 : 90;
            // Each round removes the picture of a different pick, so each pick is checked once
            // without a picture.
            for (int noPicture = 0; noPicture < seats[i]; noPicture++) {
                Constants.celebplayer.clear();
                // Pictures that no other test asks for, so no request of theirs is still on its way.
                for (int p = 0; p < seats[i]; p++) {
                    // Paths run from /p9991.png upward, one for each seat.
                    Constants.celebplayer.add(person("Player " + p, "/p" + (9991 + p) + ".png"));
                }
                ArrayList<Result> picks = new ArrayList<>(Constants.celebplayer);
                // The ArrayList copy holds the same Result objects, so clearing the path here
                // changes the pick the screen will read.
                picks.get(noPicture).profilePath = null;
                Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
                for (int p = 0; p < seats[i]; p++) {
                    Result pick = picks.get(p);
                    // getIdentifier turns the built names such as txtnameplayer1 into view ids at
                    // run time.
                    TextView name = screen.findViewById(context.getResources().getIdentifier("txtnameplayer" + (p + 1), "id", context.getPackageName()));
                    assertEquals(pick.getName(), name.getText().toString());
                    for (int seat = 1; seat <= seats[i]; seat++) {
                        // At its own seat a pick's picture view is imgplayerN; at another seat it
                        // is imgplayerN_M, where M is the pick's own seat. For the pick at seat 2
                        // shown at seat 1, the id is imgplayer1_2.
                        String id = seat == p + 1 ? "imgplayer" + seat : "imgplayer" + seat + "_" + (p + 1);
                        ImageView view = screen.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
                        Bitmap placeholder = user((seat - 1) * turn);
                        // Without a path, the view must hold exactly the turned user picture; with
                        // a path, it must show that path's colour.
                        idleUntil(() -> pick.getProfilePath() == null
                                ? view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(placeholder)
                                : shows(view, pick.getProfilePath()));
                    }
                }
            }
        }
    }

    @Test
    public void offlineRandomPlayersToastAndChoosePlayersHidesTheList() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network makes both screens take their offline branch.
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Constants.totalplayers = 2;

        SelectRandomPlayers random = Robolectric.buildActivity(SelectRandomPlayers.class).setup().get();
        assertEquals("No Interent Connection", ShadowToast.getTextOfLatestToast());
        // Offline, random players shows the toast and leaves its progress dialog closed.
        assertFalse(random.progressDialog.isShowing());

        SelectCelebrity choose = Robolectric.buildActivity(SelectCelebrity.class).setup().get();
        // Offline, the choose-players list is hidden.
        assertEquals(View.GONE, choose.reccountry.getVisibility());
    }
}
