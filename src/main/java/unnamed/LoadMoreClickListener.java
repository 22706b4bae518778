package unnamed;

import android.view.View;

import game.ludo.ludogame.MovieAdapter;

/**
 * Load-more button of MovieAdapter's loading row: asks the load-more listener for the next page.
 */
public class LoadMoreClickListener implements View.OnClickListener {

    public final MovieAdapter adapter;

    public LoadMoreClickListener(MovieAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.loadMoreListener != null) {
            adapter.loadMoreListener.onLoadMore();
        }
    }
}
