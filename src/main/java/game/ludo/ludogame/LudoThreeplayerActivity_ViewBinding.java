/*
 * Connects LudoThreeplayerActivity's public view fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. The constructor fills all seventeen fields and keeps
 * the activity until unbind, which may run only once.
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

public class LudoThreeplayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  public LudoThreeplayerActivity target;

  @UiThread
  public LudoThreeplayerActivity_ViewBinding(LudoThreeplayerActivity target) {
    // The decor view is the window's top view, so every view of the content layout lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoThreeplayerActivity_ViewBinding(LudoThreeplayerActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and checks its type. The quoted text names the field
    // in the IllegalStateException that Butter Knife throws when the view is absent or of another
    // type.
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.txtnameplayer3 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer3, "field 'txtnameplayer3'", TextView.class);
    target.imgplayer3 = Utils.findRequiredViewAsType(source, R.id.imgplayer3, "field 'imgplayer3'", CircularImageView.class);
    target.layPlayer3 = Utils.findRequiredViewAsType(source, R.id.lay_player3, "field 'layPlayer3'", LinearLayout.class);
    // The board view is bound like the others, so showExitDialog and the exit button reach the
    // board players only through this field.
    target.ludoThreeplayerView = Utils.findRequiredViewAsType(source, R.id.LudoThreeplayerView, "field 'ludoThreeplayerView'", LudoThreeplayerView.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.imgplayer32 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_2, "field 'imgplayer32'", CircularImageView.class);
    target.imgplayer31 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_1, "field 'imgplayer31'", CircularImageView.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer23 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_3, "field 'imgplayer23'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.imgplayer13 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_3, "field 'imgplayer13'", CircularImageView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first lets this call still clear the
    // fields, while any later call fails at the check.
    LudoThreeplayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is put back to null, so the activity no longer holds its
    // views.
    target.imgplayer2 = null;
    target.txtnameplayer2 = null;
    target.layPlayer2 = null;
    target.txtnameplayer3 = null;
    target.imgplayer3 = null;
    target.layPlayer3 = null;
    target.ludoThreeplayerView = null;
    target.imgplayer1 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.imgplayer32 = null;
    target.imgplayer31 = null;
    target.imgplayer21 = null;
    target.imgplayer23 = null;
    target.imgplayer12 = null;
    target.imgplayer13 = null;
    target.adViewContainer = null;
  }
}
