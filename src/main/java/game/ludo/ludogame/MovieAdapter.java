/*
 * Feeds a RecyclerView with person rows built from a list of Result objects, where a null entry
 * stands for a loading row with a spinner and a load-more button. The constructor hooks a scroll
 * listener onto the list so reaching the end can ask for more, and refreshAdapter later swaps in a
 * new list together with the end-reached flag. getItemViewType, onCreateViewHolder and
 * onBindViewHolder follow one rule: a null entry gets the loading holder, and any other entry gets
 * the row holder. Row images come through Picasso, and the checkbox gets fresh listeners built
 * around this adapter on every bind.
 */
package game.ludo.ludogame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.helper.OnLoadMoreListener;
import game.ludo.ludogame.pojo.Result;

import java.util.ArrayList;

import unnamed.CelebCheckedListener;
import unnamed.CelebClickListener;
import unnamed.LoadMoreClickListener;
import unnamed.ScrollLoadListener;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any view type other than viewTypeItem inflates the loading layout in onCreateViewHolder.
     */
    public final int viewTypeLoading = 0;
    public final int viewTypeItem = 1;

    /**
     * Static, so a change applies to every adapter instance; adjustPosition only checks whether it
     * is zero.
     */
    public static int adInterval = 5;
    public static int ads = 1;


    public ArrayList<Result> results;
    public ProgressDialog progressDialog;
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Set by each ProgressBarViewHolder constructor, so it holds the item view of the most
     * recently created loading holder.
     */
    public View loadMoreItemView = null;
    public OnLoadMoreListener loadMoreListener;
    public boolean loading;

    public SharedPreferences prefs;
    public SharedPrefHelper prefHelper;


    public boolean endReached;
    public static String genres;
    public int lastPage;
    public int currentPage = 1;
    public int pageSize;
    public int pageCount;


    public MovieAdapter(ArrayList<Result> results, Context context, RecyclerView recyclerView) {
        this.results = results;
        this.context = context;
        this.recyclerView = recyclerView;

        prefs = context.getSharedPreferences(SharedPrefHelper.PREFS_NAME, Context.MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(context);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        // The layout manager must already be set and be a LinearLayoutManager or a subclass, or
        // this cast throws ClassCastException; a missing one passes null on.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        //Loading More Item when scroll to end
        recyclerView.addOnScrollListener(new ScrollLoadListener(this, linearLayoutManager));
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == viewTypeItem) {
            //Inflating Data Layout ;
            View v = LayoutInflater.from(context).inflate(R.layout.actor_item_rec, parent, false);
            viewHolder = new MovieAdapter.ViewHolder(v);
        } else {
            //Inflating ProgressBar Layout
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
            viewHolder = new MovieAdapter.ProgressBarViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count includes any null loading entries, since they occupy list slots.
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is the loading row. The type is read at the same index onBindViewHolder
        // reads the row from.
        return results.get(position) != null ? viewTypeItem : viewTypeLoading;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so visibility and the click listener are set again on every bind
        // rather than once in the constructor.
        if (holder instanceof ProgressBarViewHolder) {
            final ProgressBarViewHolder loadingViewHolder = (ProgressBarViewHolder) holder;
            loadingViewHolder.loadMoreProBar.setIndeterminate(true);

            if (!endReached) {
                loadingViewHolder.loadMoreProBar.setVisibility(View.VISIBLE);
                loadingViewHolder.btnLoadMore.setVisibility(View.VISIBLE);
                loadingViewHolder.btnLoadMore.setOnClickListener(new LoadMoreClickListener(this));
                loadingViewHolder.loadMoreProBar.setIndeterminate(true);
            } else {
                loadingViewHolder.loadMoreProBar.setVisibility(View.GONE);
            }
        }

        // Checked by view type rather than holder class, and not as an else branch; a null entry
        // returns viewTypeLoading here, so the cast below only meets row holders.
        if (getItemViewType(position) == viewTypeItem) {
            final ViewHolder holder1 = (ViewHolder) holder;
            final Result result = results.get(position);
            holder1.txtTitle.setText(result.getName());
            // With a null profile path the bundled user drawable replaces what a recycled holder
            // last showed.
            if (result.getProfilePath() != null) {
                // The profile path is appended to a fixed w185 image base URL.
                Picasso.get().load("http://image.tmdb.org/t/p/w185/" + result.getProfilePath()).into(holder1.imgLink);
            } else {
                Picasso.get().load(R.drawable.user).into(holder1.imgLink);
            }
            // New listener objects are attached on each bind, replacing whatever the recycled
            // checkbox carried for a previous row.
            holder1.chkCeleb.setOnCheckedChangeListener(new CelebCheckedListener(this));

            holder1.chkCeleb.setOnClickListener(new CelebClickListener(this, holder1, result));
        }
    }

    /**
     * Maps an adapter position to a list index, skipping one slot in every five.
     *
     * @param position Adapter Position
     * @return Adjusted Position
     */
    public final int adjustPosition(int position) {

        // With adInterval at zero every position maps to itself; any other value uses the fixed
        // divisor of five below.
        if (adInterval == 0) {
            return position;
        }

        int adjustItemPosition;
        int adSpaces = (position / 5);
        // Example: position 12 gives 12 / 5 = 2 skipped slots, so index 10; positions 4 and 5 both
        // give index 4.
        adjustItemPosition = position - adSpaces;
        return adjustItemPosition;
    }

    /**
     * Sets the listener for loading more items.
     *
     * @param l Load more Listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        loadMoreListener = l;
    }

    /**
     * Clears the loading flag; it is the only method in this class that writes it.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Replaces the list reference rather than copying into it, then redraws every row; endReached
     * decides on the next bind whether the loading row's spinner is shown.
     */
    public void refreshAdapter(boolean endReached, ArrayList<Result> results) {
        this.endReached = endReached;
        this.results = results;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the annotated fields from the item view during construction, and throws if
     * one is missing, so they are non-null once the constructor returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.Img_link)
        public CircularImageView imgLink;
        @BindView(R.id.chk_celeb)
        public CheckBox chkCeleb;
        @BindView(R.id.layactor)
        public LinearLayout layactor;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }// initialize the UI element
    }

    public class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_more_proBar)
        public ProgressBar loadMoreProBar;
        @BindView(R.id.btn_load_more)
        public Button btnLoadMore;

        public ProgressBarViewHolder(View itemView) {
            super(itemView);
            // Assigned before binding so the adapter keeps a handle on this loading view.
            loadMoreItemView = itemView;
            ButterKnife.bind(this, loadMoreItemView);
        }
    }
    
}
