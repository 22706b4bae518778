package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import game.ludo.ludogame.MovieAdapter;

/**
 * Scroll listener of MovieAdapter: asks its load-more listener for the next page when the last
 * visible row plus currentPage reaches the item count. The loading flag blocks repeats until the
 * adapter's setLoaded.
 */
public class ScrollLoadListener extends RecyclerView.OnScrollListener {

    public final MovieAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public ScrollLoadListener(MovieAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (!adapter.loading
                && totalItemCount <= (lastVisibleItem + adapter.currentPage)
                && adapter.loadMoreListener != null) {
            adapter.loading = true;
            adapter.loadMoreListener.onLoadMore();
        }
    }
}
