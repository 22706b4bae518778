/*
 * Wires the image, title, checkbox and layout of a list row holder to the views with matching ids
 * in the row, then releases them on unbind so the holder no longer points at those views.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

public class MovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MovieAdapter.ViewHolder target;

  @UiThread
  public MovieAdapter$ViewHolder_ViewBinding(MovieAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or holds
    // a different widget type.
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.Img_link, "field 'imgLink'", CircularImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.chkCeleb = Utils.findRequiredViewAsType(source, R.id.chk_celeb, "field 'chkCeleb'", CheckBox.class);
    target.layactor = Utils.findRequiredViewAsType(source, R.id.layactor, "field 'layactor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means a repeated unbind hits the check above.
    this.target = null;

    target.imgLink = null;
    target.txtTitle = null;
    target.chkCeleb = null;
    target.layactor = null;
  }
}
