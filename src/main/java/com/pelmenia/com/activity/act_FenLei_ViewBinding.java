/*
 * Assigns the nine view fields of an act_FenLei from ids under the source view and clears them on
 * unbind. Utils.findRequiredViewAsType throws if an id is missing or the view has another type,
 * naming the field in its message. A layout change that drops one of these ids therefore fails at
 * bind time rather than later.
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

public class act_FenLei_ViewBinding<T extends act_FenLei> implements Unbinder {
  protected T target;

  @UiThread
  public act_FenLei_ViewBinding(T target, View source) {
    // The target is kept so unbind can null the same fields; it holds the activity until unbind
    // runs.
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actFenleiZonghe = Utils.findRequiredViewAsType(source, R.id.act_fenlei_zonghe, "field 'actFenleiZonghe'", TextView.class);
    target.actFenleiPriceTv = Utils.findRequiredViewAsType(source, R.id.act_fenlei_price_tv, "field 'actFenleiPriceTv'", TextView.class);
    target.actFenleiPriceImg = Utils.findRequiredViewAsType(source, R.id.act_fenlei_price_img, "field 'actFenleiPriceImg'", ImageView.class);
    target.actFenleiPriceLr = Utils.findRequiredViewAsType(source, R.id.act_fenlei_price_lr, "field 'actFenleiPriceLr'", LinearLayout.class);
    target.actFenleiXiaoliang = Utils.findRequiredViewAsType(source, R.id.act_fenlei_xiaoliang, "field 'actFenleiXiaoliang'", TextView.class);
    target.actFenleiRy = Utils.findRequiredViewAsType(source, R.id.act_fenlei_ry, "field 'actFenleiRy'", RecyclerView.class);
    target.actFenleiRefresh = Utils.findRequiredViewAsType(source, R.id.act_fenlei_refresh, "field 'actFenleiRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once target is null, a second unbind throws IllegalStateException rather than doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actFenleiZonghe = null;
    target.actFenleiPriceTv = null;
    target.actFenleiPriceImg = null;
    target.actFenleiPriceLr = null;
    target.actFenleiXiaoliang = null;
    target.actFenleiRy = null;
    target.actFenleiRefresh = null;

    // Clearing target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
