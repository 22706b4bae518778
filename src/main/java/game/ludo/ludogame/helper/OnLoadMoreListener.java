/*
 * Callback the adapter's load-more button fires to fetch the next page.
 */
package game.ludo.ludogame.helper;

public interface OnLoadMoreListener {
    void onLoadMore();
}
