/*
 * Connects the RecyclerView, title-bar views and BGARefreshLayout in Act_MyZhuangxiu's layout to
 * that activity's fields, and clears them again. The constructor does every lookup at once, and
 * unbind reverses it and may run only once.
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

public class Act_MyZhuangxiu_ViewBinding<T extends Act_MyZhuangxiu> implements Unbinder {
  protected T target;

  @UiThread
  public Act_MyZhuangxiu_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent from source or the found view is not
    // of the given class, and the quoted field name goes into that error.
    target.actMyzhuangxiuRy = Utils.findRequiredViewAsType(source, R.id.act_myzhuangxiu_ry, "field 'actMyzhuangxiuRy'", RecyclerView.class);
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
    target.actMyzhuangxiuRefresh = Utils.findRequiredViewAsType(source, R.id.act_myzhuangxiu_refresh, "field 'actMyzhuangxiuRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actMyzhuangxiuRy = null;
    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleBarView = null;
    target.actMyzhuangxiuRefresh = null;

    this.target = null;
  }
}
