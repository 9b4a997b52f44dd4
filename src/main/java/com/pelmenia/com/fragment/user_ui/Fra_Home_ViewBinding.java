/*
 * Connects a home screen's views to the fields of its target. The constructor looks up nine views
 * by id in the source view and stores each one on the target. unbind later sets those same fields
 * back to null and drops the target. The two calls are meant to happen once each, in that order.
 */
package com.pelmenia.com.fragment.user_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;
import com.youth.banner.Banner;

public class Fra_Home_ViewBinding<T extends Fra_Home> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public Fra_Home_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name goes into that error message, so a layout change fails here rather
    // than at a later use of the field.
    target.fraHomeRy = Utils.findRequiredViewAsType(source, R.id.fra_home_ry, "field 'fraHomeRy'", RecyclerView.class);
    target.fraHomeBanner = Utils.findRequiredViewAsType(source, R.id.fra_home_banner, "field 'fraHomeBanner'", Banner.class);
    target.fraHomeRyList = Utils.findRequiredViewAsType(source, R.id.fra_home_ry_list, "field 'fraHomeRyList'", RecyclerView.class);
    target.fraHomeShop = Utils.findRequiredViewAsType(source, R.id.fra_home_shop, "field 'fraHomeShop'", LinearLayout.class);
    target.fraHomeGuanfang = Utils.findRequiredViewAsType(source, R.id.fra_home_guanfang, "field 'fraHomeGuanfang'", LinearLayout.class);
    target.fraHomeTuijianLr = Utils.findRequiredViewAsType(source, R.id.fra_home_tuijian_lr, "field 'fraHomeTuijianLr'", LinearLayout.class);
    target.fraHomeRefresh = Utils.findRequiredViewAsType(source, R.id.fra_home_refresh, "field 'fraHomeRefresh'", BGARefreshLayout.class);
    target.titleBarSosoLr = Utils.findRequiredViewAsType(source, R.id.title_bar_soso_lr, "field 'titleBarSosoLr'", LinearLayout.class);
    target.titleBarSosoAddress = Utils.findRequiredViewAsType(source, R.id.title_bar_soso_address, "field 'titleBarSosoAddress'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fraHomeRy = null;
    target.fraHomeBanner = null;
    target.fraHomeRyList = null;
    target.fraHomeShop = null;
    target.fraHomeGuanfang = null;
    target.fraHomeTuijianLr = null;
    target.fraHomeRefresh = null;
    target.titleBarSosoLr = null;
    target.titleBarSosoAddress = null;

    this.target = null;
  }
}
