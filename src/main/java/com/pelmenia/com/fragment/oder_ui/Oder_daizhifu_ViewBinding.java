/*
 * Fills the fragment's list and refresh layout fields from the given root view, looking each one
 * up by id and checking its type, and clears both again on unbind.
 */
package com.pelmenia.com.fragment.oder_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class Oder_daizhifu_ViewBinding<T extends Oder_daizhifu> implements Unbinder {
  protected T target;

  @UiThread
  public Oder_daizhifu_ViewBinding(T target, View source) {
    this.target = target;

    target.vpDaizhifuRy = Utils.findRequiredViewAsType(source, R.id.vp_daizhifu_ry, "field 'vpDaizhifuRy'", RecyclerView.class);
    target.vpDaizhifuFresh = Utils.findRequiredViewAsType(source, R.id.vp_daizhifu_fresh, "field 'vpDaizhifuFresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpDaizhifuRy = null;
    target.vpDaizhifuFresh = null;

    this.target = null;
  }
}
