/*
 * Butter Knife view binding for Act_JiFen. The constructor looks up eight views by id in source,
 * each with a type check, and stores them in the activity's fields, including the record row that
 * Act_JiFen uses as a click target. findRequiredViewAsType throws if an id is absent from the
 * layout or points to a view of another class. unbind sets every one of those fields to null and
 * then clears target.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class Act_JiFen_ViewBinding<T extends Act_JiFen> implements Unbinder {
  protected T target;

  @UiThread
  public Act_JiFen_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actJifenImg = Utils.findRequiredViewAsType(source, R.id.act_jifen_img, "field 'actJifenImg'", ImageView.class);
    target.actJifenNum = Utils.findRequiredViewAsType(source, R.id.act_jifen_num, "field 'actJifenNum'", TextView.class);
    target.actJifenJftv = Utils.findRequiredViewAsType(source, R.id.act_jifen_jftv, "field 'actJifenJftv'", TextView.class);
    target.actJifenRy = Utils.findRequiredViewAsType(source, R.id.act_jifen_ry, "field 'actJifenRy'", RecyclerView.class);
    target.actJifenRefresh = Utils.findRequiredViewAsType(source, R.id.act_jifen_refresh, "field 'actJifenRefresh'", BGARefreshLayout.class);
    target.actJifenJilulr = Utils.findRequiredViewAsType(source, R.id.act_jifen_jilulr, "field 'actJifenJilulr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so unbinding twice throws IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actJifenImg = null;
    target.actJifenNum = null;
    target.actJifenJftv = null;
    target.actJifenRy = null;
    target.actJifenRefresh = null;
    target.actJifenJilulr = null;

    this.target = null;
  }
}
