/*
 * Fills a loading row holder's progress bar and load-more button fields from the inflated row, and
 * sets them back to null on unbind. ProgressBarViewHolder's constructor reaches this class through
 * ButterKnife.bind, so both fields are set before the adapter binds the row.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCelebrity$MovieAdapter$ProgressBarViewHolder_ViewBinding implements Unbinder {
  public SelectCelebrity.MovieAdapter.ProgressBarViewHolder target;

  @UiThread
  public SelectCelebrity$MovieAdapter$ProgressBarViewHolder_ViewBinding(
      SelectCelebrity.MovieAdapter.ProgressBarViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw, and the quoted field name
    // appears in the message.
    target.loadMoreProBar = Utils.findRequiredViewAsType(source, R.id.load_more_proBar, "field 'loadMoreProBar'", ProgressBar.class);
    target.btnLoadMore = Utils.findRequiredViewAsType(source, R.id.btn_load_more, "field 'btnLoadMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCelebrity.MovieAdapter.ProgressBarViewHolder target = this.target;
    // Unbinding works only once: the target is cleared before its fields are, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreProBar = null;
    target.btnLoadMore = null;
  }
}
