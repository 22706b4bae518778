/*
 * Connects the activity's annotated fields to the views under a root and later clears them. The
 * one-argument constructor uses the window's decor view as that root, so the search covers the
 * whole window, and delegates to the two-argument one. That constructor fills each field with
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type,
 * naming the field from its description string. unbind empties every field the constructor set and
 * can succeed only once per instance.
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

public class LudoMultiplayerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is what marks the bindings as cleared.
   */
  public LudoMultiplayerActivity target;

  /**
   * Must run on the main thread, and only after the activity has set its content view, or the
   * lookups fail.
   */
  @UiThread
  public LudoMultiplayerActivity_ViewBinding(LudoMultiplayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LudoMultiplayerActivity_ViewBinding(LudoMultiplayerActivity target, View source) {
    // Stored before any lookup so unbind can later reach the activity.
    this.target = target;

    // Each lookup uses the id from the field's @BindView annotation; underscored ids map to fields
    // without the underscore, for example R.id.imgplayer3_4 fills imgplayer34.
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", LinearLayout.class);
    target.imgplayer2 = Utils.findRequiredViewAsType(source, R.id.imgplayer2, "field 'imgplayer2'", CircularImageView.class);
    target.txtnameplayer2 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer2, "field 'txtnameplayer2'", TextView.class);
    target.layPlayer2 = Utils.findRequiredViewAsType(source, R.id.lay_player2, "field 'layPlayer2'", LinearLayout.class);
    target.txtnameplayer3 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer3, "field 'txtnameplayer3'", TextView.class);
    target.imgplayer3 = Utils.findRequiredViewAsType(source, R.id.imgplayer3, "field 'imgplayer3'", CircularImageView.class);
    target.layPlayer3 = Utils.findRequiredViewAsType(source, R.id.lay_player3, "field 'layPlayer3'", LinearLayout.class);
    // The type check against LudoMultiplayerView means a layout with another view class under this
    // id fails here rather than at first use.
    target.ludoMultiplayerView = Utils.findRequiredViewAsType(source, R.id.LudoMultiplayerView, "field 'ludoMultiplayerView'", LudoMultiplayerView.class);
    target.imgplayer1 = Utils.findRequiredViewAsType(source, R.id.imgplayer1, "field 'imgplayer1'", CircularImageView.class);
    target.txtnameplayer1 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer1, "field 'txtnameplayer1'", TextView.class);
    target.layPlayer1 = Utils.findRequiredViewAsType(source, R.id.lay_player1, "field 'layPlayer1'", LinearLayout.class);
    target.txtnameplayer4 = Utils.findRequiredViewAsType(source, R.id.txtnameplayer4, "field 'txtnameplayer4'", TextView.class);
    target.imgplayer4 = Utils.findRequiredViewAsType(source, R.id.imgplayer4, "field 'imgplayer4'", CircularImageView.class);
    target.layPlayer4 = Utils.findRequiredViewAsType(source, R.id.lay_player4, "field 'layPlayer4'", LinearLayout.class);
    target.imgplayer34 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_4, "field 'imgplayer34'", CircularImageView.class);
    target.imgplayer32 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_2, "field 'imgplayer32'", CircularImageView.class);
    target.imgplayer31 = Utils.findRequiredViewAsType(source, R.id.imgplayer3_1, "field 'imgplayer31'", CircularImageView.class);
    target.imgplayer21 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_1, "field 'imgplayer21'", CircularImageView.class);
    target.imgplayer23 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_3, "field 'imgplayer23'", CircularImageView.class);
    target.imgplayer24 = Utils.findRequiredViewAsType(source, R.id.imgplayer2_4, "field 'imgplayer24'", CircularImageView.class);
    target.imgplayer41 = Utils.findRequiredViewAsType(source, R.id.imgplayer4_1, "field 'imgplayer41'", CircularImageView.class);
    target.imgplayer42 = Utils.findRequiredViewAsType(source, R.id.imgplayer4_2, "field 'imgplayer42'", CircularImageView.class);
    target.imgplayer43 = Utils.findRequiredViewAsType(source, R.id.imgplayer4_3, "field 'imgplayer43'", CircularImageView.class);
    target.imgplayer12 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_2, "field 'imgplayer12'", CircularImageView.class);
    target.imgplayer13 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_3, "field 'imgplayer13'", CircularImageView.class);
    target.imgplayer14 = Utils.findRequiredViewAsType(source, R.id.imgplayer1_4, "field 'imgplayer14'", CircularImageView.class);
  }

  /**
   * An override must call this method so that the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be nulled before the views are released.
    LudoMultiplayerActivity target = this.target;
    // A second call finds target null and throws, so unbinding twice is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 26 fields the constructor set, so the activity stops holding these views; any
    // later use of them sees null.
    target.adViewContainer = null;
    target.imgplayer2 = null;
    target.txtnameplayer2 = null;
    target.layPlayer2 = null;
    target.txtnameplayer3 = null;
    target.imgplayer3 = null;
    target.layPlayer3 = null;
    target.ludoMultiplayerView = null;
    target.imgplayer1 = null;
    target.txtnameplayer1 = null;
    target.layPlayer1 = null;
    target.txtnameplayer4 = null;
    target.imgplayer4 = null;
    target.layPlayer4 = null;
    target.imgplayer34 = null;
    target.imgplayer32 = null;
    target.imgplayer31 = null;
    target.imgplayer21 = null;
    target.imgplayer23 = null;
    target.imgplayer24 = null;
    target.imgplayer41 = null;
    target.imgplayer42 = null;
    target.imgplayer43 = null;
    target.imgplayer12 = null;
    target.imgplayer13 = null;
    target.imgplayer14 = null;
  }
}
