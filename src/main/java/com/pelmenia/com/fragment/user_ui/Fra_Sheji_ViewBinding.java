/*
 * Connects the designer list's RecyclerView and refresh layout to the target's fields when
 * constructed, throwing if either id is missing or of the wrong type. unbind then nulls both
 * fields and the target.
 */
package com.pelmenia.com.fragment.user_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class Fra_Sheji_ViewBinding<T extends Fra_Sheji> implements Unbinder {
  protected T target;

  @UiThread
  public Fra_Sheji_ViewBinding(T target, View source) {
    this.target = target;

    target.fraShejishiRy = Utils.findRequiredViewAsType(source, R.id.fra_shejishi_ry, "field 'fraShejishiRy'", RecyclerView.class);
    target.fraShejishiRefresh = Utils.findRequiredViewAsType(source, R.id.fra_shejishi_refresh, "field 'fraShejishiRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fraShejishiRy = null;
    target.fraShejishiRefresh = null;

    this.target = null;
  }
}
