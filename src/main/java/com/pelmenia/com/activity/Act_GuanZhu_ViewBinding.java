/*
 * Butter Knife view binding for Act_GuanZhu. The constructor finds four views in source by id and
 * writes them into the activity's package-visible fields. findRequiredViewAsType throws if a view
 * is missing or has the wrong type. unbind nulls those fields and drops the target.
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

public class Act_GuanZhu_ViewBinding<T extends Act_GuanZhu> implements Unbinder {
  protected T target;

  @UiThread
  public Act_GuanZhu_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actGuanzhuRy = Utils.findRequiredViewAsType(source, R.id.act_guanzhu_ry, "field 'actGuanzhuRy'", RecyclerView.class);
    target.actGuanzhuRefresh = Utils.findRequiredViewAsType(source, R.id.act_guanzhu_refresh, "field 'actGuanzhuRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second call to unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actGuanzhuRy = null;
    target.actGuanzhuRefresh = null;

    this.target = null;
  }
}
