/*
 * Binds three views of an OrderPayResultActivity layout to the target's fields and clears them
 * again. The constructor looks up each id under the source view with Utils.findRequiredViewAsType,
 * which throws at once if a view is absent or of another type.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class OrderPayResultActivity_ViewBinding<T extends OrderPayResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPayResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.payResultTv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'payResultTv'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", TextView.class);
    target.activityOrderPayResult = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_result, "field 'activityOrderPayResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read once, so a second unbind finds null and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payResultTv = null;
    target.backBtn = null;
    target.activityOrderPayResult = null;

    this.target = null;
  }
}
