/*
 * Connects LudoTwoplayerActivity's ten public view fields to the views with matching ids, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root. Unbind may run only once, after which the activity holds none of these views.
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

public class LudoTwoplayerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  public LudoTwoplayerActivity target;

  @UiThread
  public LudoTwoplayerActivity_ViewBinding(LudoTwoplayerActivity target) {
    // The decor view is the window's top view, so the whole content layout lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoTwoplayerActivity_ViewBinding(LudoTwoplayerActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source, or Butter Knife throws an
    // IllegalStateException naming the quoted field.
    target.ludoTwoplayerView = Utils.findRequiredViewAsType(source, R.id.LudoTwoplayerView, "field 'ludoTwoplayerView'", LudoTwoplayerView.class);
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so a second call throws instead of running
    // again.
    LudoTwoplayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ludoTwoplayerView = null;
    target.txtnameplayer2 = null;
    target.imgplayer2 = null;
    target.layPlayer2 = null;
    target.imgplayer1 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.imgplayer21 = null;
    target.imgplayer12 = null;
    target.adViewContainer = null;
  }
}
