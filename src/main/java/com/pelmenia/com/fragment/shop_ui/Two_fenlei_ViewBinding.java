/*
 * Assigns the six annotated view fields of a Two_fenlei from the given root view when constructed,
 * and sets them back to null on unbind, after which it drops its reference to the fragment.
 */
package com.pelmenia.com.fragment.shop_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class Two_fenlei_ViewBinding<T extends Two_fenlei> implements Unbinder {
  protected T target;

  @UiThread
  public Two_fenlei_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, so each of these six views must exist in the inflated layout.
    target.twoFraHomeBack = Utils.findRequiredViewAsType(source, R.id.two_fra_home_back, "field 'twoFraHomeBack'", ImageView.class);
    target.twoFraFenleiLv = Utils.findRequiredViewAsType(source, R.id.two_fra_fenlei_lv, "field 'twoFraFenleiLv'", ListView.class);
    target.twoFraFenleiRy = Utils.findRequiredViewAsType(source, R.id.two_fra_fenlei_ry, "field 'twoFraFenleiRy'", RecyclerView.class);
    target.fenleiFragmentIcon = Utils.findRequiredViewAsType(source, R.id.fenlei_fragment_icon, "field 'fenleiFragmentIcon'", ImageView.class);
    target.fraFenleiRefresh = Utils.findRequiredViewAsType(source, R.id.fra_fenlei_refresh, "field 'fraFenleiRefresh'", BGARefreshLayout.class);
    target.titleBarSouRl = Utils.findRequiredViewAsType(source, R.id.title_bar_sou_rl, "field 'titleBarSouRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.twoFraHomeBack = null;
    target.twoFraFenleiLv = null;
    target.twoFraFenleiRy = null;
    target.fenleiFragmentIcon = null;
    target.fraFenleiRefresh = null;
    target.titleBarSouRl = null;

    this.target = null;
  }
}
