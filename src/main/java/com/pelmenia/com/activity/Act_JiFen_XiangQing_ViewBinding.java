/*
 * Binds the eight views that Act_JiFen_XiangQing declares as fields and clears them again. The
 * constructor looks up each view by id under the source view and stores it, cast to the stated
 * type, in the matching field of the target. unbind nulls the same fields, and a second call
 * throws. The quoted field name in each lookup is the text used if that view is missing or of
 * another type.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;
import com.youth.banner.Banner;

public class Act_JiFen_XiangQing_ViewBinding<T extends Act_JiFen_XiangQing> implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null, the bindings count as cleared.
   */
  protected T target;

  @UiThread
  public Act_JiFen_XiangQing_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actJifenxqBanner = Utils.findRequiredViewAsType(source, R.id.act_jifenxq_banner, "field 'actJifenxqBanner'", Banner.class);
    target.shopVpHeadtv = Utils.findRequiredViewAsType(source, R.id.shop_vp_headtv, "field 'shopVpHeadtv'", TextView.class);
    target.shopVpBigtitle = Utils.findRequiredViewAsType(source, R.id.shop_vp_bigtitle, "field 'shopVpBigtitle'", TextView.class);
    target.actJifenxqWb = Utils.findRequiredViewAsType(source, R.id.act_jifenxq_wb, "field 'actJifenxqWb'", WebView.class);
    target.actJifenxqJifen = Utils.findRequiredViewAsType(source, R.id.act_jifenxq_jifen, "field 'actJifenxqJifen'", TextView.class);
    target.actJifenxqBut = Utils.findRequiredViewAsType(source, R.id.act_jifenxq_but, "field 'actJifenxqBut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the reference is nulled at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actJifenxqBanner = null;
    target.shopVpHeadtv = null;
    target.shopVpBigtitle = null;
    target.actJifenxqWb = null;
    target.actJifenxqJifen = null;
    target.actJifenxqBut = null;

    // Dropping the reference here is what makes any later unbind call fail.
    this.target = null;
  }
}
