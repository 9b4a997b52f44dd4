/*
 * Connects the review fragment's three view fields to views in its layout and clears them again.
 * The constructor looks up each view by id in source and casts it to the field's type. unbind sets
 * all three fields to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelmenia.com.fragment.wupin_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class xq_pingjia_fragment_ViewBinding<T extends xq_pingjia_fragment> implements Unbinder {
  protected T target;

  @UiThread
  public xq_pingjia_fragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.shopVpPinglunRy = Utils.findRequiredViewAsType(source, R.id.shop_vp_pinglun_ry, "field 'shopVpPinglunRy'", RecyclerView.class);
    target.shopVpPinglunRefresh = Utils.findRequiredViewAsType(source, R.id.shop_vp_pinglun_refresh, "field 'shopVpPinglunRefresh'", BGARefreshLayout.class);
    target.xqShopPinglunTv = Utils.findRequiredViewAsType(source, R.id.xq_shop_pinglun_tv, "field 'xqShopPinglunTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopVpPinglunRy = null;
    target.shopVpPinglunRefresh = null;
    target.xqShopPinglunTv = null;

    this.target = null;
  }
}
