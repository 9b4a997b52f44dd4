/*
 * Connects Two_home's five @BindView fields, including the banner and refresh layout, to views in
 * a given root, and later clears them. The constructor does a required, typed lookup for each id.
 * unbind nulls the fields and drops the target, so a second call throws IllegalStateException.
 */
package com.pelmenia.com.fragment.shop_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;
import com.youth.banner.Banner;

public class Two_home_ViewBinding<T extends Two_home> implements Unbinder {
  protected T target;

  @UiThread
  public Two_home_ViewBinding(T target, View source) {
    this.target = target;

    target.twoFraHomeBanner = Utils.findRequiredViewAsType(source, R.id.two_fra_home_banner, "field 'twoFraHomeBanner'", Banner.class);
    target.twoFraHomeRy = Utils.findRequiredViewAsType(source, R.id.two_fra_home_ry, "field 'twoFraHomeRy'", RecyclerView.class);
    target.twoFraHomeBack = Utils.findRequiredViewAsType(source, R.id.two_fra_home_back, "field 'twoFraHomeBack'", ImageView.class);
    target.titleBarSouRl = Utils.findRequiredViewAsType(source, R.id.title_bar_sou_rl, "field 'titleBarSouRl'", RelativeLayout.class);
    // The refresh layout must be a BGARefreshLayout, or the lookup throws before Two_home can
    // install its delegate.
    target.fraTwohomeRefresh = Utils.findRequiredViewAsType(source, R.id.fra_twohome_refresh, "field 'fraTwohomeRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.twoFraHomeBanner = null;
    target.twoFraHomeRy = null;
    target.twoFraHomeBack = null;
    target.titleBarSouRl = null;
    target.fraTwohomeRefresh = null;

    this.target = null;
  }
}
