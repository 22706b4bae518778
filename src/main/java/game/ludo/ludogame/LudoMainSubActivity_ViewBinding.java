/*
 * Binds and clears the four @BindView fields of LudoMainSubActivity. The constructor finds each
 * view by id under a root view and stores it on the target activity. unbind nulls the same four
 * fields and drops the target.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LudoMainSubActivity_ViewBinding implements Unbinder {
    public LudoMainSubActivity target;

    @UiThread
    public LudoMainSubActivity_ViewBinding(LudoMainSubActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LudoMainSubActivity_ViewBinding(LudoMainSubActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, ButterKnife throws with the quoted
        // field name in its message.
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
        target.adframe = Utils.findRequiredViewAsType(source, R.id.adframe, "field 'adframe'", LinearLayout.class);
        target.imgbanner = Utils.findRequiredViewAsType(source, R.id.imgbanner, "field 'imgbanner'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LudoMainSubActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView1 = null;

        target.adViewContainer = null;
        target.adframe = null;
        target.imgbanner = null;
    }
}
