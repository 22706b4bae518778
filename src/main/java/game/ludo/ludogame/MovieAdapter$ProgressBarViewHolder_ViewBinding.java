/*
 * Connects the progress bar and load-more button of a loading row holder to views found by id in
 * its item view, and clears them again on unbind.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MovieAdapter$ProgressBarViewHolder_ViewBinding implements Unbinder {
  public MovieAdapter.ProgressBarViewHolder target;

  @UiThread
  public MovieAdapter$ProgressBarViewHolder_ViewBinding(MovieAdapter.ProgressBarViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ProgressBar; the quoted field name goes into
    // that error message.
    target.loadMoreProBar = Utils.findRequiredViewAsType(source, R.id.load_more_proBar, "field 'loadMoreProBar'", ProgressBar.class);
    target.btnLoadMore = Utils.findRequiredViewAsType(source, R.id.btn_load_more, "field 'btnLoadMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieAdapter.ProgressBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call throw instead of
    // running twice.
    this.target = null;

    target.loadMoreProBar = null;
    target.btnLoadMore = null;
  }
}
