/*
 * Binds the views of SelectRandomPlayers by ID and releases them again under ButterKnife's
 * Unbinder contract. The one-argument constructor takes the activity's window decor view as the
 * search root and delegates to the two-argument one. That constructor assigns all eighteen public
 * view fields. unbind clears the same eighteen fields and the stored target, and can succeed only
 * once.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

public class SelectRandomPlayers_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    public SelectRandomPlayers target;

    @UiThread
    public SelectRandomPlayers_ViewBinding(SelectRandomPlayers target) {
        // The decor view is the root of the whole window, so this must run after setContentView or
        // every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRandomPlayers_ViewBinding(SelectRandomPlayers target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field description in its
        // message, when the ID is absent from source or the view is of another class.
        target.imgbtnplay = Utils.findRequiredViewAsType(source, R.id.imgbtnplay, "field 'imgbtnplay'", RelativeLayout.class);
        target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
        target.relplayer1 = Utils.findRequiredViewAsType(source, R.id.relplayer1, "field 'relplayer1'", RelativeLayout.class);
        target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
        target.relplayer2 = Utils.findRequiredViewAsType(source, R.id.relplayer2, "field 'relplayer2'", RelativeLayout.class);
        target.imgplayer3 = Utils.findRequiredViewAsType(source, R.id.imgplayer3, "field 'imgplayer3'", CircularImageView.class);
        target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
        target.relplayer3 = Utils.findRequiredViewAsType(source, R.id.relplayer3, "field 'relplayer3'", RelativeLayout.class);
        target.imgplayer4 = Utils.findRequiredViewAsType(source, R.id.imgplayer4, "field 'imgplayer4'", CircularImageView.class);
        target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", ProgressBar.class);
        target.relplayer4 = Utils.findRequiredViewAsType(source, R.id.relplayer4, "field 'relplayer4'", RelativeLayout.class);
        target.txtplayer1 = Utils.findRequiredViewAsType(source, R.id.txtplayer1, "field 'txtplayer1'", TextView.class);
        target.txtplayer2 = Utils.findRequiredViewAsType(source, R.id.txtplayer2, "field 'txtplayer2'", TextView.class);
        target.txtplayer3 = Utils.findRequiredViewAsType(source, R.id.txtplayer3, "field 'txtplayer3'", TextView.class);
        target.txtplayer4 = Utils.findRequiredViewAsType(source, R.id.txtplayer4, "field 'txtplayer4'", TextView.class);
        target.btnclose = Utils.findRequiredViewAsType(source, R.id.btnclose, "field 'btnclose'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRandomPlayers target = this.target;
        // The first successful call nulls target, so any later call throws here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view; reading these fields after unbind
        // gives null.
        target.imgbtnplay = null;
        target.imgplayer1 = null;
        target.progress1 = null;
        target.relplayer1 = null;
        target.imgplayer2 = null;
        target.progress2 = null;
        target.relplayer2 = null;
        target.imgplayer3 = null;
        target.progress3 = null;
        target.relplayer3 = null;
        target.imgplayer4 = null;
        target.progress4 = null;
        target.relplayer4 = null;
        target.txtplayer1 = null;
        target.txtplayer2 = null;
        target.txtplayer3 = null;
        target.txtplayer4 = null;
        target.btnclose = null;
    }
}
