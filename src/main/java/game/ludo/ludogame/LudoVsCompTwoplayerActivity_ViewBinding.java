/*
 * Wires the views of the two-player versus-computer Ludo screen into the activity's public fields
 * and later clears them. A binding is built for one activity, looks up each required view by
 * resource id under a root view, and stores it on the target; unbind then nulls every one of those
 * fields and can succeed only once per binding.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

public class LudoVsCompTwoplayerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  public LudoVsCompTwoplayerActivity target;

  @UiThread
  public LudoVsCompTwoplayerActivity_ViewBinding(LudoVsCompTwoplayerActivity target) {
    // Uses the window's decor view as the root, so an id is found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoVsCompTwoplayerActivity_ViewBinding(LudoVsCompTwoplayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.ludoVsCompTwoPlayerView = Utils.findRequiredViewAsType(source, R.id.LudoVsCompTwoPlayerView, "field 'ludoVsCompTwoPlayerView'", LudoVsCompTwoPlayerView.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LudoVsCompTwoplayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtnameplayer2 = null;
    target.imgplayer21 = null;
    target.imgplayer2 = null;
    target.layPlayer2 = null;
    target.ludoVsCompTwoPlayerView = null;
    target.imgplayer1 = null;
    target.imgplayer12 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.adViewContainer = null;
  }
}
