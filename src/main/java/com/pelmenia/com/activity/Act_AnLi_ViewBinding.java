/*
 * Binds the views of an Act_AnLi screen into that activity's fields and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * the given root view, casts it to the field's type and stores it on the target. unbind nulls
 * every one of those fields and drops the target, so it is meant to be called once, after the
 * constructor, when the screen goes away.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Act_AnLi_ViewBinding<T extends Act_AnLi> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread with a fully inflated source view; each findRequiredViewAsType
   * throws when its id is absent or holds a view of a different type, and the quoted field name
   * only feeds that error message.
   */
  @UiThread
  public Act_AnLi_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actAnliLr = Utils.findRequiredViewAsType(source, R.id.act_anli_lr, "field 'actAnliLr'", LinearLayout.class);
    target.actAnliImg = Utils.findRequiredViewAsType(source, R.id.act_anli_img, "field 'actAnliImg'", ImageView.class);
    target.actAnliName = Utils.findRequiredViewAsType(source, R.id.act_anli_name, "field 'actAnliName'", TextView.class);
    target.actAnliTime = Utils.findRequiredViewAsType(source, R.id.act_anli_time, "field 'actAnliTime'", TextView.class);
    target.actAnliHuxing = Utils.findRequiredViewAsType(source, R.id.act_anli_huxing, "field 'actAnliHuxing'", TextView.class);
    target.actAnliMianji = Utils.findRequiredViewAsType(source, R.id.act_anli_mianji, "field 'actAnliMianji'", TextView.class);
    target.actAnliStyle = Utils.findRequiredViewAsType(source, R.id.act_anli_style, "field 'actAnliStyle'", TextView.class);
    target.actAnliAndress = Utils.findRequiredViewAsType(source, R.id.act_anli_andress, "field 'actAnliAndress'", TextView.class);
    target.actAnliPinglun = Utils.findRequiredViewAsType(source, R.id.act_anli_pinglun, "field 'actAnliPinglun'", LinearLayout.class);
    target.actAnliLoveimg = Utils.findRequiredViewAsType(source, R.id.act_anli_loveimg, "field 'actAnliLoveimg'", ImageView.class);
    target.actAnliLovelr = Utils.findRequiredViewAsType(source, R.id.act_anli_lovelr, "field 'actAnliLovelr'", LinearLayout.class);
    target.actAnliShare = Utils.findRequiredViewAsType(source, R.id.act_anli_share, "field 'actAnliShare'", LinearLayout.class);
    // The head image must be a CircleImageView in the layout; a plain ImageView under this id
    // would fail the type check.
    target.actAnliHeadimg = Utils.findRequiredViewAsType(source, R.id.act_anli_headimg, "field 'actAnliHeadimg'", CircleImageView.class);
    target.actAnLiRy = Utils.findRequiredViewAsType(source, R.id.act_an_li_ry, "field 'actAnLiRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actAnliLr = null;
    target.actAnliImg = null;
    target.actAnliName = null;
    target.actAnliTime = null;
    target.actAnliHuxing = null;
    target.actAnliMianji = null;
    target.actAnliStyle = null;
    target.actAnliAndress = null;
    target.actAnliPinglun = null;
    target.actAnliLoveimg = null;
    target.actAnliLovelr = null;
    target.actAnliShare = null;
    target.actAnliHeadimg = null;
    target.actAnLiRy = null;

    // Clearing the reference both releases the activity and arms the double-unbind check above.
    this.target = null;
  }
}
