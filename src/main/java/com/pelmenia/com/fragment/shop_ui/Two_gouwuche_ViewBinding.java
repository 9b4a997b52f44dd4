/*
 * Connects Two_gouwuche's eight @BindView fields to views inside a given root, and clears them
 * later. The constructor looks up each id in source and casts it to the field's type. unbind sets
 * those fields back to null and forgets the target. ButterKnife.bind in Two_gouwuche creates this
 * object.
 */
package com.pelmenia.com.fragment.shop_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class Two_gouwuche_ViewBinding<T extends Two_gouwuche> implements Unbinder {
  protected T target;

  @UiThread
  public Two_gouwuche_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error message.
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.twoAllCheckbox = Utils.findRequiredViewAsType(source, R.id.two_all_checkbox, "field 'twoAllCheckbox'", CheckBox.class);
    target.twoAllChecklr = Utils.findRequiredViewAsType(source, R.id.two_all_checklr, "field 'twoAllChecklr'", LinearLayout.class);
    target.twoOderSum = Utils.findRequiredViewAsType(source, R.id.two_oder_sum, "field 'twoOderSum'", TextView.class);
    target.twoOderFinish = Utils.findRequiredViewAsType(source, R.id.two_oder_finish, "field 'twoOderFinish'", TextView.class);
    target.twoFraCarRy = Utils.findRequiredViewAsType(source, R.id.two_fra_car_ry, "field 'twoFraCarRy'", RecyclerView.class);
    target.twoFraGouwuche = Utils.findRequiredViewAsType(source, R.id.two_fra_gouwuche, "field 'twoFraGouwuche'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.twoAllCheckbox = null;
    target.twoAllChecklr = null;
    target.twoOderSum = null;
    target.twoOderFinish = null;
    target.twoFraCarRy = null;
    target.twoFraGouwuche = null;

    this.target = null;
  }
}
