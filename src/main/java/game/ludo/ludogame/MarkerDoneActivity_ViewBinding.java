/*
 * Binds each annotated view field of MarkerDoneActivity to its layout view by id, and unbind
 * clears them all. ButterKnife.bind in onCreate constructs this class. It therefore has to run
 * after setContentView, or the lookups find no views.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarkerDoneActivity_ViewBinding implements Unbinder {
  private MarkerDoneActivity target;

  @UiThread
  public MarkerDoneActivity_ViewBinding(MarkerDoneActivity target) {
    // Uses the window's decor view as the root, so any id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkerDoneActivity_ViewBinding(MarkerDoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or holds another view type; the
    // quoted field name goes into that error message.
    target.framemarkerplayer1 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer1, "field 'framemarkerplayer1'", FrameLayout.class);
    target.framemarkerplayer2 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer2, "field 'framemarkerplayer2'", FrameLayout.class);
    target.framemarkerplayer3 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer3, "field 'framemarkerplayer3'", FrameLayout.class);
    target.framemarkerplayer4 = Utils.findRequiredViewAsType(source, R.id.framemarkerplayer4, "field 'framemarkerplayer4'", FrameLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.player1img = Utils.findRequiredViewAsType(source, R.id.player1img, "field 'player1img'", ImageView.class);
    target.player2img = Utils.findRequiredViewAsType(source, R.id.player2img, "field 'player2img'", ImageView.class);
    target.player3img = Utils.findRequiredViewAsType(source, R.id.player3img, "field 'player3img'", ImageView.class);
    target.player4img = Utils.findRequiredViewAsType(source, R.id.player4img, "field 'player4img'", ImageView.class);
    target.txtplayer1 = Utils.findRequiredViewAsType(source, R.id.txtplayer1, "field 'txtplayer1'", TextView.class);
    target.txtplayer2 = Utils.findRequiredViewAsType(source, R.id.txtplayer2, "field 'txtplayer2'", TextView.class);
    target.txtplayer3 = Utils.findRequiredViewAsType(source, R.id.txtplayer3, "field 'txtplayer3'", TextView.class);
    target.txtplayer4 = Utils.findRequiredViewAsType(source, R.id.txtplayer4, "field 'txtplayer4'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerDoneActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views; the activity must not touch them
    // after unbind.
    target.framemarkerplayer1 = null;
    target.framemarkerplayer2 = null;
    target.framemarkerplayer3 = null;
    target.framemarkerplayer4 = null;
    target.btnDone = null;
    target.player1img = null;
    target.player2img = null;
    target.player3img = null;
    target.player4img = null;
    target.txtplayer1 = null;
    target.txtplayer2 = null;
    target.txtplayer3 = null;
    target.txtplayer4 = null;
    target.btnCancel = null;
    target.adViewContainer = null;
  }
}
