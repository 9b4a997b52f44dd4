/*
 * Binds the Act_Set title bar back button and title, the avatar, password and nickname rows, and
 * the root layout (the popup anchor) into that activity's fields. It clears them again on unbind.
 * Each lookup is by id under the source view, cast to the field's declared type.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class Act_Set_ViewBinding<T extends Act_Set> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Set_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.setTouxiang = Utils.findRequiredViewAsType(source, R.id.set_touxiang, "field 'setTouxiang'", LinearLayout.class);
    target.setPwd = Utils.findRequiredViewAsType(source, R.id.set_pwd, "field 'setPwd'", LinearLayout.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'setName'", LinearLayout.class);
    target.actSetLr = Utils.findRequiredViewAsType(source, R.id.act_set_lr, "field 'actSetLr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; a second call throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.setTouxiang = null;
    target.setPwd = null;
    target.setName = null;
    target.actSetLr = null;

    // Dropping the target reference last is also what makes any later unbind() call fail at the
    // check above.
    this.target = null;
  }
}
