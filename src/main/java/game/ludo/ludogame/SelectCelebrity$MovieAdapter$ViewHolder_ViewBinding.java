/*
 * Copies the four views of a grid row (picture, name, check box and row layout) from the inflated
 * row into a ViewHolder's fields, and sets them back to null on unbind. ButterKnife.bind in the
 * holder's constructor runs this class, so the fields exist before onBindViewHolder reads them.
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

public class SelectCelebrity$MovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectCelebrity.MovieAdapter.ViewHolder target;

  @UiThread
  public SelectCelebrity$MovieAdapter$ViewHolder_ViewBinding(SelectCelebrity.MovieAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id missing from the row layout, or a view of another type,
    // throws while the holder is being constructed.
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.Img_link, "field 'imgLink'", CircularImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.chkCeleb = Utils.findRequiredViewAsType(source, R.id.chk_celeb, "field 'chkCeleb'", CheckBox.class);
    target.layactor = Utils.findRequiredViewAsType(source, R.id.layactor, "field 'layactor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCelebrity.MovieAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLink = null;
    target.txtTitle = null;
    target.chkCeleb = null;
    target.layactor = null;
  }
}
