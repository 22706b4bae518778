/*
 * Binds LudoMainActivity's imageView1 and adViewContainer from the window's decor view, or from a
 * given view, and sets both to null on unbind. findRequiredViewAsType throws when an id is missing
 * or the view has another type, so the layout must contain both.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LudoMainActivity_ViewBinding implements Unbinder {
  public LudoMainActivity target;

  @UiThread
  public LudoMainActivity_ViewBinding(LudoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoMainActivity_ViewBinding(LudoMainActivity target, View source) {
    this.target = target;

    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LudoMainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.adViewContainer = null;
  }
}
