/*
 * Copies the eight views of the recovery screen from a source view into an Act_Forget's fields,
 * and clears them again in unbind. Each lookup throws if its id is missing or has another type, so
 * the layout must contain all eight with the listed classes, including the four EditTextWithDel
 * inputs.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;
import com.pelmenia.com.utils.EditTextWithDel;

public class Act_Forget_ViewBinding<T extends Act_Forget> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Forget_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment is independent of the others, and all must succeed before code after
    // ButterKnife.bind in onCreate can use the views.
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actForgetPhone = Utils.findRequiredViewAsType(source, R.id.act_forget_phone, "field 'actForgetPhone'", EditTextWithDel.class);
    target.actForgetCodetv = Utils.findRequiredViewAsType(source, R.id.act_forget_codetv, "field 'actForgetCodetv'", EditTextWithDel.class);
    target.actForgetCode = Utils.findRequiredViewAsType(source, R.id.act_forget_code, "field 'actForgetCode'", TextView.class);
    target.actForgetPwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd, "field 'actForgetPwd'", EditTextWithDel.class);
    target.actForgetBut = Utils.findRequiredViewAsType(source, R.id.act_forget_but, "field 'actForgetBut'", Button.class);
    target.actForgetPwd1 = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd1, "field 'actForgetPwd1'", EditTextWithDel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actForgetPhone = null;
    target.actForgetCodetv = null;
    target.actForgetCode = null;
    target.actForgetPwd = null;
    target.actForgetBut = null;
    target.actForgetPwd1 = null;

    // Dropping the target makes a second unbind throw instead of clearing a finished activity
    // again.
    this.target = null;
  }
}
