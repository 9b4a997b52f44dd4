/*
 * Connects Fra_ZhuangXiu's five view fields to its layout through ButterKnife's Unbinder contract.
 * The constructor finds each view by id in source and assigns it to the target, and unbind() nulls
 * the fields and forgets the target.
 */
package com.pelmenia.com.fragment.user_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class Fra_ZhuangXiu_ViewBinding<T extends Fra_ZhuangXiu> implements Unbinder {
  protected T target;

  @UiThread
  public Fra_ZhuangXiu_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is another class; the fragment's
    // initRefresh and click setup use all five of these fields.
    target.fraZhuangxiuRy = Utils.findRequiredViewAsType(source, R.id.fra_zhuangxiu_ry, "field 'fraZhuangxiuRy'", RecyclerView.class);
    target.fraZhuangxiuGonglue = Utils.findRequiredViewAsType(source, R.id.fra_zhuangxiu_gonglue, "field 'fraZhuangxiuGonglue'", LinearLayout.class);
    target.fraZhuangxiuSheji = Utils.findRequiredViewAsType(source, R.id.fra_zhuangxiu_sheji, "field 'fraZhuangxiuSheji'", LinearLayout.class);
    target.fraZhuangxiuFresh = Utils.findRequiredViewAsType(source, R.id.fra_zhuangxiu_fresh, "field 'fraZhuangxiuFresh'", BGARefreshLayout.class);
    target.fraZhuangxiuRl = Utils.findRequiredViewAsType(source, R.id.fra_zhuangxiu_rl, "field 'fraZhuangxiuRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fraZhuangxiuRy = null;
    target.fraZhuangxiuGonglue = null;
    target.fraZhuangxiuSheji = null;
    target.fraZhuangxiuFresh = null;
    target.fraZhuangxiuRl = null;

    this.target = null;
  }
}
