/*
 * Looks up by id, under a root view, every view that SelectCelebrity's fields need, assigns each
 * one, and sets them all back to null on unbind. SelectCelebrity.onCreate reaches this class
 * through ButterKnife.bind(this), which uses the one-argument constructor, so the fields are set
 * before any listener or adapter in onCreate touches them. Every lookup is required, so a layout
 * missing one of these ids fails at bind time rather than later, when the view is first used.
 */
package game.ludo.ludogame;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

public class SelectCelebrity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  public SelectCelebrity target;

  @UiThread
  public SelectCelebrity_ViewBinding(SelectCelebrity target) {
    // The window's decor view is the search root, so ids anywhere in the content view, the toolbar
    // included, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCelebrity_ViewBinding(SelectCelebrity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // and the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", RelativeLayout.class);
    target.btnsearch = Utils.findRequiredViewAsType(source, R.id.btnsearch, "field 'btnsearch'", ImageButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'btClear'", ImageButton.class);
    target.imgfav = Utils.findRequiredViewAsType(source, R.id.imgfav, "field 'imgfav'", ImageButton.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CardView.class);
    // The RecyclerView to which onCreate gives its four-column layout manager and each new
    // MovieAdapter.
    target.reccountry = Utils.findRequiredViewAsType(source, R.id.reccountry, "field 'reccountry'", RecyclerView.class);
    target.btnok = Utils.findRequiredViewAsType(source, R.id.btnok, "field 'btnok'", Button.class);
    target.btncancel = Utils.findRequiredViewAsType(source, R.id.btncancel, "field 'btncancel'", Button.class);
    target.btnsLay = Utils.findRequiredViewAsType(source, R.id.btns_lay, "field 'btnsLay'", LinearLayout.class);
    // The slot pictures, followed by the imgplay1 to imgplay4 layouts whose visibility the
    // adapter's picking code uses to tell which slots are free.
    target.txtimgplayer1 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer1, "field 'txtimgplayer1'", CircularImageView.class);
    target.txtimgplayer2 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer2, "field 'txtimgplayer2'", CircularImageView.class);
    target.txtimgplayer3 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer3, "field 'txtimgplayer3'", CircularImageView.class);
    target.txtimgplayer4 = Utils.findRequiredViewAsType(source, R.id.txtimgplayer4, "field 'txtimgplayer4'", CircularImageView.class);
    target.imgplay = Utils.findRequiredViewAsType(source, R.id.imgplay, "field 'imgplay'", LinearLayout.class);
    target.lblplay1 = Utils.findRequiredViewAsType(source, R.id.lblplay1, "field 'lblplay1'", TextView.class);
    target.imgplay1 = Utils.findRequiredViewAsType(source, R.id.imgplay1, "field 'imgplay1'", LinearLayout.class);
    target.lblplay2 = Utils.findRequiredViewAsType(source, R.id.lblplay2, "field 'lblplay2'", TextView.class);
    target.imgplay2 = Utils.findRequiredViewAsType(source, R.id.imgplay2, "field 'imgplay2'", LinearLayout.class);
    target.lblplay3 = Utils.findRequiredViewAsType(source, R.id.lblplay3, "field 'lblplay3'", TextView.class);
    target.imgplay3 = Utils.findRequiredViewAsType(source, R.id.imgplay3, "field 'imgplay3'", LinearLayout.class);
    target.lblplay4 = Utils.findRequiredViewAsType(source, R.id.lblplay4, "field 'lblplay4'", TextView.class);
    target.imgplay4 = Utils.findRequiredViewAsType(source, R.id.imgplay4, "field 'imgplay4'", LinearLayout.class);
    target.imgrefresh = Utils.findRequiredViewAsType(source, R.id.imgrefresh, "field 'imgrefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCelebrity target = this.target;
    // Unbinding works only once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topview = null;
    target.btnsearch = null;
    target.etSearch = null;
    target.btClear = null;
    target.imgfav = null;
    target.searchBar = null;
    target.reccountry = null;
    target.btnok = null;
    target.btncancel = null;
    target.btnsLay = null;
    target.txtimgplayer1 = null;
    target.txtimgplayer2 = null;
    target.txtimgplayer3 = null;
    target.txtimgplayer4 = null;
    target.imgplay = null;
    target.lblplay1 = null;
    target.imgplay1 = null;
    target.lblplay2 = null;
    target.imgplay2 = null;
    target.lblplay3 = null;
    target.imgplay3 = null;
    target.lblplay4 = null;
    target.imgplay4 = null;
    target.imgrefresh = null;
  }
}
