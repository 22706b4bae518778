/*
 * Drives a picking screen around one RecyclerView grid that shows either the popular-people list
 * or search results. loadPopularPage and loadSearchPage build the URL from pageNo, enqueue it
 * through ApiUtils, and on page 1 install a new MovieAdapter; later pages remove the loading row,
 * append, and refresh that adapter. MovieAdapter's scroll listener and its loading-row button call
 * the activity's load-more listener, which adds the loading row, advances pageNo and loads again.
 * Tapping a person's box fills the first free slot of four. Ok rebuilds the picks from
 * preferences, while back, cancel and refresh drop them.
 */
package game.ludo.ludogame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.helper.Constants;
import game.ludo.ludogame.helper.IsNetworkConnection;
import game.ludo.ludogame.helper.OnLoadMoreListener;
import game.ludo.ludogame.pojo.Result;
import game.ludo.ludogame.pojo.Search;
import game.ludo.ludogame.retrofit.ApiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for picking celebrity players from TMDB people lists, either popular or search results.
 * It fills up to four player slots and then starts Game. Picks live in Constants.celebplayer
 * (people) and Constants.imgplayers (profile paths), and under the "players" key in prefs.
 */
public class SelectCelebrity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.topview)
    public RelativeLayout topview;
    @BindView(R.id.btnok)
    public Button btnok;
    @BindView(R.id.btncancel)
    public Button btncancel;

    @BindView(R.id.btns_lay)
    public LinearLayout btnsLay;

    /**
     * The four slot pictures: each is reset to the placeholder drawable by refresh and filled by
     * Picasso when its slot takes a pick.
     */
    @BindView(R.id.txtimgplayer1)
    public CircularImageView txtimgplayer1;
    @BindView(R.id.txtimgplayer2)
    public CircularImageView txtimgplayer2;
    @BindView(R.id.txtimgplayer3)
    public CircularImageView txtimgplayer3;
    @BindView(R.id.txtimgplayer4)
    public CircularImageView txtimgplayer4;
    @BindView(R.id.imgplay)
    public LinearLayout imgplay;

    @BindView(R.id.lblplay1)
    public TextView lblplay1;

    /**
     * Slot N is free while imgplayN is VISIBLE, and filling it sets it GONE. Picks fill slots in
     * order 1 to 4, so slot 4 being visible means at least one slot is still free.
     */
    @BindView(R.id.imgplay1)
    public LinearLayout imgplay1;
    @BindView(R.id.lblplay2)
    public TextView lblplay2;
    @BindView(R.id.imgplay2)
    public LinearLayout imgplay2;
    @BindView(R.id.lblplay3)
    public TextView lblplay3;
    @BindView(R.id.imgplay3)
    public LinearLayout imgplay3;
    @BindView(R.id.lblplay4)
    public TextView lblplay4;
    @BindView(R.id.imgplay4)
    public LinearLayout imgplay4;

    @BindView(R.id.reccountry)
    public RecyclerView reccountry;

    /**
     * Rebuilt by each page load before its request is made, with the API key carried as a query
     * parameter.
     */
    public String url;

    /**
     * Each page-1 response replaces the matching adapter with a new one and sets it on reccountry,
     * so these always point at the adapter that was installed last for each mode.
     */
    public MovieAdapter popularAdapter;
    public MovieAdapter searchAdapter;
    public ProgressDialog progressDialog;

    /**
     * Static and read from the "nplayers" extra, defaulting to 0. With 0, the toolbar shows the
     * app name and the uncheck path in the adapter never picks. Above 4, box clicks do nothing.
     */
    public static int nplayers;
    /**
     * When null or empty, ok starts Game; any other value makes ok only finish the screen.
     */
    public static String from;
    /**
     * Both attaching a load-more listener and the adapter's scroll trigger require this to be
     * true.
     */
    public boolean canLoadMore = true;

    public int size;

    public boolean isLoading = false;

    @BindView(R.id.imgrefresh)
    public ImageView imgrefresh;

    /**
     * The list handed to the adapter built for page 1, and where load-more appends the null entry
     * that the adapter draws as the loading row.
     */
    public ArrayList<Result> adapterResults = new ArrayList<>();

    @BindView(R.id.imgfav)
    public ImageButton imgfav;

    @BindView(R.id.btnsearch)
    public ImageButton btnsearch;

    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.bt_clear)
    public ImageButton btClear;

    @BindView(R.id.search_bar)
    public CardView searchBar;

    public SharedPreferences prefs;
    public SharedPrefHelper prefHelper;


    public boolean search = false;//true while search results are shown

    public ArrayList<Result> popularResults = new ArrayList<>();//popular results
    public ArrayList<Result> searchResults = new ArrayList<>();//search results

    public String searchKey;
    /**
     * The 1-based page requested next. Load-more increments it before loading; refresh, cancel, ok
     * and a new search reset it to 1, which lets the load methods reset their lists.
     */
    public int pageNo = 1;

    /**
     * Drops all picks before leaving: both in-memory sets are cleared and both preference keys are
     * removed, so the next visit starts with every slot empty.
     */
    @Override
    public void onBackPressed() {

        if (Constants.imgplayers.size() > 0) {
            Constants.imgplayers.clear();
        }

        if (prefs.contains("imgplayers")) {
            prefs.edit().remove("imgplayers").apply();
        }
        if (prefs.contains("players")) {
            prefs.edit().remove("players").apply();
        }

        if (Constants.celebplayer.size() > 0) {
            Constants.celebplayer.clear();
        }
        finish();
        super.onBackPressed();

    }

    /**
     * Requests the current search page only when a network is available; otherwise the grid is
     * hidden and nothing is sent.
     */
    public final void loadSearchIfConnected() {
        if (IsNetworkConnection.checkNetworkConnection(SelectCelebrity.this)) {
            loadSearchPage();//load data

        } else {
            reccountry.setVisibility(View.GONE);
        }
    }

    /**
     * Popular-list counterpart of loadSearchIfConnected, called once at the end of onCreate for
     * page 1.
     */
    public final void loadPopularIfConnected() {
        if (IsNetworkConnection.checkNetworkConnection(SelectCelebrity.this)) {
            loadPopularPage();//load data

        } else {
            reccountry.setVisibility(View.GONE);
        }
    }

    /**
     * The listener runs only when the adapter's scroll check or the loading row's button fires it.
     * It appends a null entry, which getItemViewType maps to the loading row, then asks for the
     * next page. For example, after page 1 the first scroll to the end requests page 2.
     */
    public final void setSearchLoadMoreListener() {//load More Functionality
        if (canLoadMore) {
            searchAdapter.setOnLoadMoreListener(
                    () -> {

                        adapterResults.add(null);
                        searchAdapter.notifyItemInserted(adapterResults.size() - 1);
                        // Incremented before the call so loadSearchPage puts the new page number
                        // into its URL.
                        pageNo++;

                        loadSearchPage();

                    });
        }
    }

    public final void setPopularLoadMoreListener() {//load More Functionality
        if (canLoadMore) {
            popularAdapter.setOnLoadMoreListener(
                    () -> {

                        adapterResults.add(null);
                        popularAdapter.notifyItemInserted(adapterResults.size() - 1);
                        pageNo++;

                        loadPopularPage();

                    });
        }
    }

    /**
     * Requests page pageNo of the person search for searchKey and merges it into searchResults.
     * Lists change only on a successful response that has a body. On failure, or when the body is
     * null, only the dialog is dismissed: pageNo keeps its advanced value and the adapter's
     * loading flag is not cleared, so scrolling does not ask again until setLoaded runs.
     */
    public final void loadSearchPage() {

        Log.d("TAG", "Call API Search DATA key " + searchKey);

        String api_key = "YOUR_TMDB_API_KEY";
        // Uri.encode keeps spaces and '&' inside the query value; for example, "tom hanks" is sent
        // as "tom%20hanks".
        url = "https://api.themoviedb.org/3/search/person?api_key=" + api_key + "&language=en-US&query=" + Uri.encode(searchKey) + "&page=" + pageNo + "&include_adult=false";
        // A page-1 request with earlier results present starts over: unless Constants.onLoad is
        // set, both lists are emptied so a new search does not append to the previous one.
        if (pageNo == 1 && searchResults.size() > 0) {
            if (!Constants.onLoad) {
                adapterResults.clear();
                searchResults.clear();
            }
        }
        Log.d("TAG", "Call API Search DATA" + pageNo);
        Log.d("TAG", "Call API Search DATA" + pageNo + "& " + Constants.totalpages + "onload " + Constants.onLoad);

        // The end-of-list toast needs all three conditions. For example, with onLoad true,
        // totalpages 3 and pageNo 4, the toast shows and no request is sent.
        if (Constants.onLoad && pageNo > Constants.totalpages && pageNo > 1) {
            Toast.makeText(SelectCelebrity.this, "There is not more data", Toast.LENGTH_LONG).show();
        } else {
            /******************** Call Api For List Of People *********/
            progressDialog.show();
            // getPopularData takes the whole URL, so the same service method serves both the
            // search and popular endpoints. The callback runs after this method has returned, on
            // the main thread.
            Call<Search> call = ApiUtils.getService().getPopularData(url);
            call.enqueue(new Callback<Search>() {
                @Override
                public void onResponse(@NonNull Call<Search> call, @NonNull Response<Search> response) {
                    // The dialog is dismissed before the body is checked, so it closes on every
                    // response, including error codes.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Search posts = response.body();
                    if (posts != null) {
                        if (response.isSuccessful()) {
                            // Kept in shared Constants so that the end-of-list check in either
                            // load method can use the latest total.
                            Constants.totalpages = posts.getTotalPages();
                            popularResults = new ArrayList<>(posts.getResults());

                            search = true;
                            // searchResults accumulates every page fetched since the last page-1
                            // reset.
                            searchResults.addAll(popularResults);

                            if (pageNo != 1) {
                                //Remove loading item
                                if (adapterResults.get(adapterResults.size() - 1) == null) {

                                    adapterResults.remove(adapterResults.size() - 1);
                                    searchAdapter.notifyItemRemoved(searchAdapter.getItemCount());

                                }

                                adapterResults.addAll(popularResults);

                                // Passing search as allLoaded makes the loading row hide its
                                // progress bar in search mode. The adapter's list becomes the
                                // whole accumulated searchResults, and setLoaded lets scrolling
                                // trigger the next page.
                                searchAdapter.refreshAdapter(search, searchResults);//refresh Recycler View
                                searchAdapter.setLoaded();

                            } else {
                                // The page-1 adapter gets a copy of searchResults. Later pages
                                // reach the screen through refreshAdapter, which switches the
                                // adapter to searchResults itself.
                                adapterResults = new ArrayList<>(searchResults);
                                searchAdapter = new MovieAdapter(adapterResults, SelectCelebrity.this, reccountry);
                                reccountry.setAdapter(searchAdapter);//Add Adapter
                                setSearchLoadMoreListener();//call Load More Listener
                            }

                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<Search> call, @NonNull Throwable t) {
                    if(progressDialog!=null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });

        }


    }

    /**
     * Same flow as loadSearchPage, but for the popular-people list, with popularResults as the
     * accumulated list.
     */
    public final void loadPopularPage() {//load popular people with page Number
        String api_key = "YOUR_TMDB_API_KEY";
        // Unlike the search URL, this one carries no query term, only the page.
        url = "https://api.themoviedb.org/3/person/popular?api_key=" + api_key + "&language=en-US&page=" + pageNo;
        // Same page-1 reset rule as search: popularResults is emptied only when onLoad is false.
        if (pageNo == 1 && popularResults.size() > 0) {
            if (!Constants.onLoad) {
                adapterResults.clear();
                popularResults.clear();
            }
        }
        Log.d("TAG", "Call API GAME DATA" + pageNo);
        Log.d("TAG", "Call API GAME DATA" + pageNo + "& " + Constants.totalpages + "onload " + Constants.onLoad);

        if (Constants.onLoad && pageNo > Constants.totalpages && pageNo > 1) {
            Toast.makeText(SelectCelebrity.this, "There is not more data", Toast.LENGTH_LONG).show();
        } else {
            /******************** Call Api For List Of People *********/
            progressDialog.show();
            Call<Search> call = ApiUtils.getService().getPopularData(url);
            call.enqueue(new Callback<Search>() {
                @Override
                public void onResponse(@NonNull Call<Search> call, @NonNull Response<Search> response) {
                    if(progressDialog!=null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Search posts = response.body();
                    if (posts != null) {
                        if (response.isSuccessful()) {
                            Constants.totalpages = posts.getTotalPages();
                            // The page is kept in a local list so that popularResults can keep
                            // growing by appending.
                            ArrayList<Result> results = new ArrayList<>(posts.getResults());

                            // Clearing the search flag makes refresh reload the popular list.
                            // Passing it as allLoaded keeps the loading row's bar and button
                            // visible in popular mode.
                            search = false;
                            popularResults.addAll(results);

                            if (pageNo != 1) {
                                //Remove loading item
                                if (adapterResults.get(adapterResults.size() - 1) == null) {

                                    adapterResults.remove(adapterResults.size() - 1);
                                    popularAdapter.notifyItemRemoved(popularAdapter.getItemCount());

                                }

                                adapterResults.addAll(results);

                                popularAdapter.refreshAdapter(search, popularResults);//refresh Recycler View
                                popularAdapter.setLoaded();

                            } else {
                                // As in the search path, page 1 gets a new adapter over a copy,
                                // and its constructor replaces the scroll listener of the previous
                                // adapter.
                                adapterResults = new ArrayList<>(popularResults);
                                popularAdapter = new MovieAdapter(adapterResults, SelectCelebrity.this, reccountry);
                                reccountry.setAdapter(popularAdapter);//Add Adapter
                                setPopularLoadMoreListener();//call Load More Listener
                            }

                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<Search> call, @NonNull Throwable t) {
                    if(progressDialog!=null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });

        }

    }

    /**
     * ButterKnife.bind must run before anything else here, since every view field used below is
     * filled by it. The method ends by requesting popular page 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_celebrity);
        ButterKnife.bind(this);

        /****************** App Preference Helper ********/
        prefs = getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(SelectCelebrity.this);

        // Defaults to 0 when the extra is absent; setupToolbar and the adapter's click handler
        // both branch on it.
        nplayers = getIntent().getIntExtra("nplayers", 0);

        from = getIntent().getStringExtra("from");

        // Not cancelable, so it stays until a response or failure callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        /*********** Setup Celebrity Recycler View **********/
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        reccountry.setLayoutManager(layoutManager);
        reccountry.setHasFixedSize(true);
        reccountry.setItemViewCacheSize(20);
        reccountry.setDrawingCacheEnabled(true);
        reccountry.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // popularResults is empty here and no load-more listener is set, so scrolling does nothing
        // until page 1 arrives.
        popularAdapter = new MovieAdapter(popularResults, SelectCelebrity.this, reccountry);
        reccountry.setAdapter(popularAdapter);//Add Adapter

        // Resets the picks and reloads page 1 of whichever list is showing. pageNo is reset even
        // when offline, but nothing else happens then. The Constants sets are replaced only when
        // their preference key exists, so picks held only in memory are kept. With onLoad false
        // and pageNo 1, the load method empties its list and builds a new adapter.
        imgrefresh.setOnClickListener(view1 -> {
            pageNo = 1;
            if (IsNetworkConnection.checkNetworkConnection(SelectCelebrity.this)) {
                //set default value
                size = nplayers-1;
                Constants.onLoad = false;
                pageNo = 1;
                if(prefs.contains("imgplayers")){
                    Constants.imgplayers = new HashSet<>();
                }

                if(prefs.contains("players")){
                    Constants.celebplayer = new HashSet<>();
                }

                if(prefs.contains("imgplayers")){
                    prefs.edit().remove("imgplayers").apply();
                }

                if(prefs.contains("players")){
                    prefs.edit().remove("players").apply();
                }
                // Placeholder pictures and visible slot layouts mark all four slots free again,
                // and the ok/cancel row stays hidden until slot 4 is filled again.
                txtimgplayer1.setImageResource(R.drawable.ic_user_place);
                txtimgplayer2.setImageResource(R.drawable.ic_user_place);
                txtimgplayer3.setImageResource(R.drawable.ic_user_place);
                txtimgplayer4.setImageResource(R.drawable.ic_user_place);

                imgplay1.setVisibility(View.VISIBLE);
                imgplay2.setVisibility(View.VISIBLE);
                imgplay3.setVisibility(View.VISIBLE);
                imgplay4.setVisibility(View.VISIBLE);
                btnsLay.setVisibility(View.GONE);

                if (search){
                    loadSearchPage();
                }else {
                    loadPopularPage();
                }
            }

        });


        // Leaves without starting Game. Both stored keys are removed, but each Constants set is
        // replaced with an empty one only when its key had been stored.
        btncancel.setOnClickListener(view -> {
            size = nplayers-1;
            pageNo = 1;
            Constants.onLoad = false;
            if(prefs.contains("imgplayers")){
                Constants.imgplayers = new HashSet<>();
            }

            if(prefs.contains("players")){
                Constants.celebplayer = new HashSet<>();
            }
            if(prefs.contains("imgplayers")){
                prefs.edit().remove("imgplayers").apply();
            }

            if(prefs.contains("players")){
                prefs.edit().remove("players").apply();
            }

            finish();
        });


        btnok.setOnClickListener(view -> {
            size = nplayers-1;
            pageNo = 1;
            Constants.onLoad = false;


            // Only when no "from" value was passed are the picks rebuilt and Game started;
            // otherwise the screen just closes, and Constants keeps whatever picks it holds.
            if (from == null || from.equalsIgnoreCase("")) {
                String imgsplayer;
                if(prefs.contains("imgplayers")){
                    imgsplayer = prefs.getString("imgplayers", "");
                    Log.e("imgs",""+imgsplayer);
                    Constants.imgplayers = new HashSet<>();
                    // For example, a stored "x>>><<<y" becomes the set {x, y}. When the key is
                    // absent, the set built while picking is kept as it is.
                    Constants.imgplayers.addAll(Arrays.asList(TextUtils.split(imgsplayer, ">>><<<")));
                }

                if(prefs.contains("players")){
                    Constants.celebplayer = new HashSet<>();
                    // Reads back the list that the adapter's click handler saved under "players"
                    // with setListMovies after every pick.
                    Constants.celebplayer.addAll(prefHelper.getListMovies("players"));
                }

                Intent intent = new Intent(SelectCelebrity.this, Game.class);
                // Game receives the same nplayers extra that this screen was started with.
                intent.putExtra("nplayers", nplayers);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        });


        // Only the keyboard's search action runs a query; other actions return false so default
        // handling continues. A non-empty key (whitespace is not trimmed) restarts at page 1 with
        // onLoad false, so loadSearchPage clears earlier search results. The action is consumed
        // even when offline.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchKey = etSearch.getText().toString();

                    if (!searchKey.equalsIgnoreCase("")) {

                        if (IsNetworkConnection.checkNetworkConnection(SelectCelebrity.this)) {
                            pageNo = 1;
                            Constants.onLoad = false;
                            loadSearchPage();
                        } else {
                            Toast.makeText(SelectCelebrity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }


                        return true;
                    } else {
                        Toast.makeText(SelectCelebrity.this, "Please type keyword", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                return false;
            }


        });


        // imgfav starts hidden. Both btnsearch and imgfav open the search bar, and btClear closes
        // it, empties the text and shows imgfav again.
        imgfav.setVisibility(View.GONE);
        imgfav.setOnClickListener(v -> {
            searchBar.setVisibility(View.VISIBLE);
            imgfav.setVisibility(View.GONE);
        });

        btClear.setOnClickListener(view -> {
            searchBar.setVisibility(View.GONE);
            etSearch.setText("");
            btClear.setVisibility(View.GONE);
            imgfav.setVisibility(View.VISIBLE);
        });





        btnsearch.setOnClickListener(view -> {
            searchBar.setVisibility(View.VISIBLE);
            imgfav.setVisibility(View.GONE);
        });

        setupToolbar();

        loadPopularIfConnected();
    }


    /**
     * For example, nplayers 2 gives the title "Select 2 players", and 0 gives the app name.
     * setSupportActionBar must come first so that getSupportActionBar returns the toolbar's bar.
     * The null navigation icon then removes the up arrow that setDisplayHomeAsUpEnabled added.
     */
    public final void setupToolbar() {
        if (nplayers != 0) {
            toolbar.setTitle("Select " + nplayers + " players");
        } else {
            toolbar.setTitle(getResources().getString(R.string.app_name));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(null);
    }


    /**
     * Grid adapter over a list of Result in which null entries are loading rows. Its constructor
     * installs the only scroll listener, which fires loadMoreListener once per load until
     * setLoaded clears the loading flag. Item clicks write directly into the activity's slot
     * views, Constants and preferences.
     */
    public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * getItemViewType returns these values, and onBindViewHolder compares against the literal
         * 1, so viewTypeItem has to stay 1.
         */
        public final int viewTypeItem = 1;
        public final int viewTypeLoading = 0;
        public int pendingOffset;
        public View loadingView = null;
        public boolean loading;
        public int lastPosition;
        public String genres;

        public SharedPreferences prefs;
        public SharedPrefHelper prefHelper;
        public ProgressDialog progressDialog;

        /**
         * currentPage acts as the scroll threshold in the listener below; adInterval is read only
         * by adjustPosition.
         */
        public int currentPage = 1,adInterval = 5,ads=1;
        public int visibleThreshold;
        /**
         * The list on screen. refreshAdapter swaps in another list by reference and does not copy
         * it.
         */
        public ArrayList<Result> items;

        /**
         * When true, the loading row hides its progress bar. refreshAdapter sets it from the
         * activity's search flag.
         */
        public boolean allLoaded;
        public Context context;
        public RecyclerView recyclerView;
        public OnLoadMoreListener loadMoreListener;

        public MovieAdapter(ArrayList<Result> items, Context context, RecyclerView recyclerView) {//Constructor
            this.items = items;
            this.context = context;
            this.recyclerView = recyclerView;

            prefs = context.getSharedPreferences(SharedPrefHelper.PREFS_NAME, MODE_PRIVATE);

            /****************** App Preference Helper ********/
            prefHelper = new SharedPrefHelper(context);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("please Wait.....");
            progressDialog.setCancelable(false);
            // This cast works because the grid uses GridLayoutManager, a subclass; a layout
            // manager of another kind would throw here.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Refresh and search build a new adapter: the listeners of the adapters before it go,
            // so only this one loads more on scroll.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // A load fires when the last visible position is within currentPage (1) of the
                    // end. For example, with 20 rows, last visible index 19 gives 20 <= 20 and
                    // loads, while index 18 gives 20 <= 19 and does not.
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + currentPage)
                            && loadMoreListener != null && canLoadMore) {
                        loading = true;
                        loadMoreListener.onLoadMore();
                    }
                }

            });
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            // Any type other than viewTypeItem, meaning a null entry, gets the load-more row.
            if (viewType == viewTypeItem) {
                View view = LayoutInflater.from(context).inflate(R.layout.actor_item_rec, parent, false);
                vh = new ViewHolder(view);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
                vh = new ProgressBarViewHolder(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            // When allLoaded is false, the loading row shows its bar and button. The button calls
            // the listener directly, without checking or setting loading, so every tap requests
            // another page.
            if (holder instanceof ProgressBarViewHolder) {//progress bar to load More

                ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
                progressBarViewHolder.loadMoreProBar.setIndeterminate(true);
                if (allLoaded==false) {

                    progressBarViewHolder.loadMoreProBar.setVisibility(View.VISIBLE);
                    progressBarViewHolder.btnLoadMore.setVisibility(View.VISIBLE);
                    progressBarViewHolder.btnLoadMore.setOnClickListener(v -> {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    });

                    progressBarViewHolder.loadMoreProBar.setIndeterminate(true);

                } else {
                    // Only the bar is hidden; the button keeps whatever visibility this row had
                    // last.
                    progressBarViewHolder.loadMoreProBar.setVisibility(View.GONE);
                }
            }

            // 1 is viewTypeItem; null placeholder rows fall through and are not treated as people.
            if (getItemViewType(position) == 1) {
                ViewHolder viewHolder = (ViewHolder) holder;
                Result rowData = items.get(position);

                viewHolder.txtTitle.setText(rowData.getName());

                // With no profile path, the bundled user drawable replaces what a recycled holder
                // last showed.
                if (rowData.getProfilePath() != null) {
                    Picasso.get().load("http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath()).into(viewHolder.imgLink);

                } else {
                    Picasso.get().load(R.drawable.user).into(viewHolder.imgLink);
                }

                viewHolder.chkCeleb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    //selection is handled by the click listener below
                });

                // Picking is only possible when nplayers is at most 4. By the time this runs, the
                // click has already toggled the box, so isChecked() means the user just checked
                // it.
                viewHolder.chkCeleb.setOnClickListener(view -> {
                    if (nplayers <= 4){

                        // The click has just checked the box. It is unchecked again at once and
                        // re-checked at the end only if a slot was filled.
                        if (viewHolder.chkCeleb.isChecked()){
                            viewHolder.chkCeleb.setChecked(false);

                            // Person and path are added only while a slot is free and neither is
                            // already among the picks; the picks are stored under "players" for ok
                            // to read back. Otherwise no slot takes the person, and the box shows
                            // whether they are a pick.
                            if (imgplay4.getVisibility() == View.VISIBLE && !Constants.celebplayer.contains(rowData) && !Constants.imgplayers.contains(rowData.getProfilePath())) {
                                Constants.celebplayer.add(rowData);
                                Constants.imgplayers.add(rowData.getProfilePath());
                                // The whole set is saved on every pick, so ok can rebuild
                                // celebplayer from preferences later.
                                prefHelper.setListMovies("players", new ArrayList<>(Constants.celebplayer));

                                Log.e("players", "" + Constants.celebplayer);

                            } else {
                                viewHolder.chkCeleb.setChecked(Constants.celebplayer.contains(rowData));
                                return;
                            }


                            // The first free slot in order takes the pick; for example, with slots
                            // 1 and 2 filled, it goes to slot 3. The size check here always passes
                            // because the pick was just added.
                            if (imgplay1.getVisibility() == View.VISIBLE) {
                                imgplay1.setVisibility(View.GONE);
                                if (Constants.celebplayer.size() > 0) {

                                    String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                    Picasso.get().load(image).into(txtimgplayer1);

                                }


                                lblplay1.setText(rowData.getName());

                            } else if (imgplay2.getVisibility() == View.VISIBLE) {
                                imgplay2.setVisibility(View.GONE);

                                if (Constants.celebplayer.size() > 0) {

                                    String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                    Picasso.get().load(image).into(txtimgplayer2);

                                }


                                lblplay2.setText(rowData.getName());

                            } else if (imgplay3.getVisibility() == View.VISIBLE) {
                                imgplay3.setVisibility(View.GONE);

                                if (Constants.celebplayer.size() > 0) {
                                    String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                    Picasso.get().load(image).into(txtimgplayer3);

                                }


                                lblplay3.setText(rowData.getName());

                            } else if (imgplay4.getVisibility() == View.VISIBLE) {

                                // Only filling slot 4 shows the ok/cancel row, whatever nplayers
                                // is; with nplayers 2, four picks are still needed before it
                                // appears.
                                imgplay4.setVisibility(View.GONE);
                                if (Constants.celebplayer.size() > 0) {

                                    String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                    Picasso.get().load(image).into(txtimgplayer4);

                                    btnsLay.setVisibility(View.VISIBLE);

                                }

                                lblplay4.setText(rowData.getName());

                            }
                            viewHolder.chkCeleb.setChecked(true);
                        }
                        else {
                            // Reached when the click unchecked a box. Nothing is removed here: a
                            // pick is made only while nplayers is nonzero and all four slots are
                            // free, so it always lands in slot 1, and the box stays unchecked.
                            if (nplayers != 0 && imgplay1.getVisibility() == View.VISIBLE && imgplay2.getVisibility() == View.VISIBLE &&
                                    imgplay3.getVisibility() == View.VISIBLE && imgplay4.getVisibility() == View.VISIBLE) {


                                if (!Constants.celebplayer.contains(rowData) && !Constants.imgplayers.contains(rowData.getProfilePath())) {
                                    Constants.celebplayer.add(rowData);
                                    Constants.imgplayers.add(rowData.getProfilePath());
                                    prefHelper.setListMovies("players", new ArrayList<>(Constants.celebplayer));

                                    Log.e("players", "" + Constants.celebplayer);

                                }


                                if (imgplay1.getVisibility() == View.VISIBLE) {
                                    imgplay1.setVisibility(View.GONE);
                                    if (Constants.celebplayer.size() > 0) {

                                        String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                        Picasso.get().load(image).into(txtimgplayer1);

                                    }


                                    lblplay1.setText(rowData.getName());

                                } else if (imgplay2.getVisibility() == View.VISIBLE) {
                                    imgplay2.setVisibility(View.GONE);

                                    if (Constants.celebplayer.size() > 0) {

                                        String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                        Picasso.get().load(image).into(txtimgplayer2);

                                    }


                                    lblplay2.setText(rowData.getName());

                                } else if (imgplay3.getVisibility() == View.VISIBLE) {
                                    imgplay3.setVisibility(View.GONE);

                                    if (Constants.celebplayer.size() > 0) {
                                        String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                        Picasso.get().load(image).into(txtimgplayer3);

                                    }


                                    lblplay3.setText(rowData.getName());

                                } else if (imgplay4.getVisibility() == View.VISIBLE) {

                                    imgplay4.setVisibility(View.GONE);
                                    if (Constants.celebplayer.size() > 0) {

                                        String image = "http://image.tmdb.org/t/p/w185/" + rowData.getProfilePath();

                                        Picasso.get().load(image).into(txtimgplayer4);

                                        btnsLay.setVisibility(View.VISIBLE);

                                    }

                                    lblplay4.setText(rowData.getName());

                                }

                            }
                        }


                    }
                });


            }

        }


        @Override
        public int getItemCount() {//Count
            return items.size();
        }

        /**
         * Subtracts one for each full adInterval before the position. For example, with interval
         * 5, position 12 gives 12 - 2 = 10; with an interval of 0 the position is returned
         * unchanged.
         */
        public final int adjustPosition(int position) {
            int offset;
            if (adInterval == 0) {
                offset = position;
            } else {
                offset = position - position / adInterval;
            }

            return offset;
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry is the loading placeholder. The list holds no ad slots, so the position
            // is the index itself, as onBindViewHolder reads it.
            return items.get(position) != null ? viewTypeItem : viewTypeLoading;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {//sub Class for ViewHolder
            @BindView(R.id.layactor)
            public LinearLayout layactor;
            @BindView(R.id.Img_link)
            public CircularImageView imgLink;

            @BindView(R.id.txt_title)
            public TextView txtTitle;

            @BindView(R.id.chk_celeb)
            public CheckBox chkCeleb;


            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four view fields through
                // SelectCelebrity$MovieAdapter$ViewHolder_ViewBinding before onBindViewHolder
                // reads them.
                ButterKnife.bind(this, itemView);

            }
        }

        public class ProgressBarViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.load_more_proBar)
            public ProgressBar loadMoreProBar;


            @BindView(R.id.btn_load_more)
            public Button btnLoadMore;

            public ProgressBarViewHolder(View loadingView) {
                super(loadingView);
                // Each new loading holder overwrites this field, so it holds the most recently
                // created loading row.
                SelectCelebrity.MovieAdapter.this.loadingView = loadingView;
                ButterKnife.bind(this, MovieAdapter.this.loadingView);

            }

        }


        /**
         * Clears the loading flag so the scroll listener can fire again. The load methods call it
         * only after appending a later page.
         */
        public void setLoaded() {
            loading = false;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener listener) {//load More
            this.loadMoreListener = listener;
        }

        /**
         * The list is kept by reference, so later changes to it show up at the next notify.
         * notifyDataSetChanged rebinds every row, including the loading row's allLoaded handling.
         */
        public void refreshAdapter(boolean allLoaded, ArrayList<Result> items) {//refresh celebrity list
            this.allLoaded = allLoaded;
            this.items = items;
            notifyDataSetChanged();
        }

    }
}
