/*
 * Butter Knife view binding for SelectDialogView: the constructor looks up twelve views in the
 * given root by id and writes them into the target dialog's fields, and unbind clears them again.
 * The constructor must run before the dialog reads those fields, and unbind may run only once per
 * binding.
 */
package com.pelmenia.com.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

/**
 * T is bounded by SelectDialogView so the field assignments below compile for that class and any
 * subclass of it.
 */
public class SelectDialogView_ViewBinding<T extends SelectDialogView> implements Unbinder {
  /**
   * Holds the bound dialog until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SelectDialogView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // findRequiredViewAsType also casts the found view, so a view of another class under this id
    // fails here rather than at first use.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivDismissDialog = Utils.findRequiredViewAsType(source, R.id.iv_dismiss_dialog, "field 'ivDismissDialog'", ImageView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RelativeLayout.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.llColorSpec = Utils.findRequiredViewAsType(source, R.id.ll_color_spec, "field 'llColorSpec'", LinearLayout.class);
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
    target.ivMinusCounts = Utils.findRequiredViewAsType(source, R.id.iv_minus_counts, "field 'ivMinusCounts'", ImageView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    target.ivPlusCounts = Utils.findRequiredViewAsType(source, R.id.iv_plus_counts, "field 'ivPlusCounts'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the dialog's references to these views so they can be released
    // along with the view tree.
    target.view = null;
    target.tvGoodsPrice = null;
    target.ivDismissDialog = null;
    target.ivGoodsPic = null;
    target.rvOne = null;
    target.rvColor = null;
    target.llColorSpec = null;
    target.tvNumberTitle = null;
    target.ivMinusCounts = null;
    target.tvCounts = null;
    target.ivPlusCounts = null;
    target.tvSure = null;

    this.target = null;
  }
}
