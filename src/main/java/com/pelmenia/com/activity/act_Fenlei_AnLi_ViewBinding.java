/*
 * Fills the activity's five view fields from the inflated layout by id, and clears them all when
 * unbind is called.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class act_Fenlei_AnLi_ViewBinding<T extends act_Fenlei_AnLi> implements Unbinder {
  protected T target;

  @UiThread
  public act_Fenlei_AnLi_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.sosofenleiRy = Utils.findRequiredViewAsType(source, R.id.sosofenlei_ry, "field 'sosofenleiRy'", RecyclerView.class);
    target.actSosofenleiRefresh = Utils.findRequiredViewAsType(source, R.id.act_sosofenlei_refresh, "field 'actSosofenleiRefresh'", BGARefreshLayout.class);
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // Stored as a plain View, so only presence is checked and no cast is made.
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sosofenleiRy = null;
    target.actSosofenleiRefresh = null;
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleBarView = null;

    this.target = null;
  }
}
