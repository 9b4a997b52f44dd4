/*
 * Fills the fragment's list and refresh-layout fields from an inflated view by id, and empties
 * those fields again when unbound.
 */
package com.pelmenia.com.fragment.shoucang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class DianPu_Fra_ViewBinding<T extends DianPu_Fra> implements Unbinder {
  protected T target;

  @UiThread
  public DianPu_Fra_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the asked type.
    target.vpAnliRy = Utils.findRequiredViewAsType(source, R.id.vp_anli_ry, "field 'vpAnliRy'", RecyclerView.class);
    target.vpAnliRefresh = Utils.findRequiredViewAsType(source, R.id.vp_anli_refresh, "field 'vpAnliRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has run target is null, so a repeat call throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpAnliRy = null;
    target.vpAnliRefresh = null;

    this.target = null;
  }
}
