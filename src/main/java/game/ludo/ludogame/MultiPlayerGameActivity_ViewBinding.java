/*
 * Assigns the activity's ad container field from a view found by id, and clears it again on
 * unbind.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiPlayerGameActivity_ViewBinding implements Unbinder {
  public MultiPlayerGameActivity target;

  @UiThread
  public MultiPlayerGameActivity_ViewBinding(MultiPlayerGameActivity target) {
    // Searches the whole window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPlayerGameActivity_ViewBinding(MultiPlayerGameActivity target, View source) {
    this.target = target;

    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPlayerGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a second unbind fails on the check above.
    this.target = null;

    target.adViewContainer = null;
  }
}
