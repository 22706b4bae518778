/*
 * Binds the single adViewContainer field of VsCompGameActivity and sets it back to null on unbind,
 * which throws if called twice. The one-argument constructor searches the activity's decor view,
 * so setContentView must already have run.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VsCompGameActivity_ViewBinding implements Unbinder {
    public VsCompGameActivity target;

    @UiThread
    public VsCompGameActivity_ViewBinding(VsCompGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VsCompGameActivity_ViewBinding(VsCompGameActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks this ID or the view is not a
        // LinearLayout.
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VsCompGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adViewContainer = null;
    }
}
