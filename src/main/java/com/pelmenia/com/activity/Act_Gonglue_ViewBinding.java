/*
 * Copies the seven views of the guide screen from a source view into an Act_Gonglue's fields, and
 * clears them in unbind. Each lookup throws if its id is missing or has another type, so the
 * layout must provide the banner, the HorizontalListView, the RecyclerView and the
 * BGARefreshLayout with these classes.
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
import com.pelmenia.com.utils.HorizontalListView;
import com.youth.banner.Banner;

public class Act_Gonglue_ViewBinding<T extends Act_Gonglue> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Gonglue_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // The title bar view field is a plain View, so it is looked up without a type check.
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
    target.actGonglueBanner = Utils.findRequiredViewAsType(source, R.id.act_gonglue_banner, "field 'actGonglueBanner'", Banner.class);
    target.actGonglueHorRy = Utils.findRequiredViewAsType(source, R.id.act_gonglue_hor_ry, "field 'actGonglueHorRy'", HorizontalListView.class);
    target.actGonglueRy = Utils.findRequiredViewAsType(source, R.id.act_gonglue_ry, "field 'actGonglueRy'", RecyclerView.class);
    target.actGonglueRefresh = Utils.findRequiredViewAsType(source, R.id.act_gonglue_refresh, "field 'actGonglueRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings are single-use: after clearing, the target reference is dropped and another unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleBarView = null;
    target.actGonglueBanner = null;
    target.actGonglueHorRy = null;
    target.actGonglueRy = null;
    target.actGonglueRefresh = null;

    this.target = null;
  }
}
