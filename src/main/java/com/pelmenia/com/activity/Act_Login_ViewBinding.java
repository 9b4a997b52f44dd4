/*
 * Binds Act_Login's two EditTextWithDel inputs, the login button, the register and forgot-password
 * texts, and the WeChat and QQ icons by id, and nulls all seven on unbind. Each lookup requires
 * the view to exist with the given type.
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

public class Act_Login_ViewBinding<T extends Act_Login> implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the bindings as released.
   */
  protected T target;

  @UiThread
  public Act_Login_ViewBinding(T target, View source) {
    this.target = target;

    // Both input fields are bound as the custom EditTextWithDel, so the layout must declare that
    // class for these ids.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditTextWithDel.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditTextWithDel.class);
    target.loginLoginBut = Utils.findRequiredViewAsType(source, R.id.login_login_but, "field 'loginLoginBut'", Button.class);
    target.loginRes = Utils.findRequiredViewAsType(source, R.id.login_res, "field 'loginRes'", TextView.class);
    target.loginFgt = Utils.findRequiredViewAsType(source, R.id.login_fgt, "field 'loginFgt'", TextView.class);
    target.actLoginWechat = Utils.findRequiredViewAsType(source, R.id.act_login_wechat, "field 'actLoginWechat'", ImageView.class);
    target.actLoginQq = Utils.findRequiredViewAsType(source, R.id.act_login_qq, "field 'actLoginQq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginPhone = null;
    target.loginPwd = null;
    target.loginLoginBut = null;
    target.loginRes = null;
    target.loginFgt = null;
    target.actLoginWechat = null;
    target.actLoginQq = null;

    // Clearing the reference is what makes a later unbind fail the check above.
    this.target = null;
  }
}
