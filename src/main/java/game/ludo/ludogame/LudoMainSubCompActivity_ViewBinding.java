/*
 * Binds and clears the nine @BindView fields of LudoMainSubCompActivity. The constructor finds
 * each view by id under a root view and assigns it to the matching field on the target activity.
 * unbind sets the same nine fields back to null and drops the target, after which the activity's
 * bound views can no longer be reached through these fields. Because
 * LudoMainSubCompActivity.onCreate calls methods on btnMoreapp and btnad right after binding,
 * every lookup here must succeed first.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LudoMainSubCompActivity_ViewBinding implements Unbinder {
    public LudoMainSubCompActivity target;

    @UiThread
    public LudoMainSubCompActivity_ViewBinding(LudoMainSubCompActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LudoMainSubCompActivity_ViewBinding(LudoMainSubCompActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is absent or the view is not of
        // the given class.
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        target.btnLudoVsCompMultiplayer = Utils.findRequiredViewAsType(source, R.id.btnLudoVsCompMultiplayer, "field 'btnLudoVsCompMultiplayer'", ImageView.class);
        target.btnLudoVsCompTwoPlayer = Utils.findRequiredViewAsType(source, R.id.btnLudoVsCompTwoPlayer, "field 'btnLudoVsCompTwoPlayer'", ImageView.class);
        target.btnMoreapp = Utils.findRequiredViewAsType(source, R.id.btnMoreapp, "field 'btnMoreapp'", ImageView.class);
        // The id bottom_menu_lay is stored in the field bottomMenuLay, and the quoted text names
        // the field, not the id.
        target.bottomMenuLay = Utils.findRequiredViewAsType(source, R.id.bottom_menu_lay, "field 'bottomMenuLay'", LinearLayout.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
        target.adframe = Utils.findRequiredViewAsType(source, R.id.adframe, "field 'adframe'", LinearLayout.class);
        target.imgbanner = Utils.findRequiredViewAsType(source, R.id.imgbanner, "field 'imgbanner'", LinearLayout.class);
        target.btnad = Utils.findRequiredViewAsType(source, R.id.btnad, "field 'btnad'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LudoMainSubCompActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor set, so the activity holds no bound views after
        // unbinding.
        target.imageView1 = null;
        target.btnLudoVsCompMultiplayer = null;
        target.btnLudoVsCompTwoPlayer = null;
        target.btnMoreapp = null;
        target.bottomMenuLay = null;
        target.adViewContainer = null;
        target.adframe = null;
        target.imgbanner = null;
        target.btnad = null;
    }
}
