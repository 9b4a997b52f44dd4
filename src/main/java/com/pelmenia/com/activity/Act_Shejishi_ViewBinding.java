/*
 * Connects an Act_Shejishi instance to the views of an already inflated layout, and later
 * disconnects it. The constructor looks up each id under the source view and writes the view into
 * the matching field of the target. unbind() sets the same fields back to null and drops the
 * target. The constructor must run before unbind(), and unbind() works only once per binding.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets a subclass of Act_Shejishi be bound by the same code, because every field is written
 * through the target's type.
 */
public class Act_Shejishi_ViewBinding<T extends Act_Shejishi> implements Unbinder {
  /**
   * Holds the target from construction until unbind(). A null here is how unbind() detects that it
   * has already run.
   */
  protected T target;

  @UiThread
  public Act_Shejishi_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class, so a layout mismatch shows up at bind time rather than on first use. The quoted
    // text names the field in that error.
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.shejishiRy = Utils.findRequiredViewAsType(source, R.id.shejishi_ry, "field 'shejishiRy'", RecyclerView.class);
    target.actShejishiName = Utils.findRequiredViewAsType(source, R.id.act_shejishi_name, "field 'actShejishiName'", TextView.class);
    target.actShejishiTouxian = Utils.findRequiredViewAsType(source, R.id.act_shejishi_touxian, "field 'actShejishiTouxian'", TextView.class);
    target.actShejishiStyle = Utils.findRequiredViewAsType(source, R.id.act_shejishi_style, "field 'actShejishiStyle'", TextView.class);
    target.actShejishiJingyan = Utils.findRequiredViewAsType(source, R.id.act_shejishi_jingyan, "field 'actShejishiJingyan'", TextView.class);
    target.actShejishiYuyue = Utils.findRequiredViewAsType(source, R.id.act_shejishi_yuyue, "field 'actShejishiYuyue'", TextView.class);
    target.actShejishiGuanzhu = Utils.findRequiredViewAsType(source, R.id.act_shejishi_guanzhu, "field 'actShejishiGuanzhu'", TextView.class);
    target.actShejishiPinglun = Utils.findRequiredViewAsType(source, R.id.act_shejishi_pinglun, "field 'actShejishiPinglun'", LinearLayout.class);
    // Uses findRequiredView with no class, so titleBarView stays a plain View and any view type
    // with this id is accepted.
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
    target.actShejishiLove = Utils.findRequiredViewAsType(source, R.id.act_shejishi_love, "field 'actShejishiLove'", LinearLayout.class);
    target.actShejishiShare = Utils.findRequiredViewAsType(source, R.id.act_shejishi_share, "field 'actShejishiShare'", LinearLayout.class);
    target.actShejishiImgLove = Utils.findRequiredViewAsType(source, R.id.act_shejishi_img_love, "field 'actShejishiImgLove'", ImageView.class);
    // The view behind this id must be a CircleImageView, and the next one a BGARefreshLayout, or
    // binding fails.
    target.actShejishiImg = Utils.findRequiredViewAsType(source, R.id.act_shejishi_img, "field 'actShejishiImg'", CircleImageView.class);
    target.actShejishiFre = Utils.findRequiredViewAsType(source, R.id.act_shejishi_fre, "field 'actShejishiFre'", BGARefreshLayout.class);
  }

  /**
   * Clears all sixteen fields that the constructor filled, so the activity holds no view
   * references after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.shejishiRy = null;
    target.actShejishiName = null;
    target.actShejishiTouxian = null;
    target.actShejishiStyle = null;
    target.actShejishiJingyan = null;
    target.actShejishiYuyue = null;
    target.actShejishiGuanzhu = null;
    target.actShejishiPinglun = null;
    target.titleBarView = null;
    target.actShejishiLove = null;
    target.actShejishiShare = null;
    target.actShejishiImgLove = null;
    target.actShejishiImg = null;
    target.actShejishiFre = null;

    // Dropped last, after the fields are cleared through the local copy, so the guard above is
    // what marks this binding as used.
    this.target = null;
  }
}
