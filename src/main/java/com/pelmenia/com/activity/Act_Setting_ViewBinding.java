/*
 * Binds the Act_Setting title bar back button and title, the profile, clear and about rows, and
 * the logout text into that activity's fields, then clears them on unbind. Each view is looked up
 * by id under the source view and cast to its field type. The quoted field name is passed for the
 * library's error message.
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

public class Act_Setting_ViewBinding<T extends Act_Setting> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Setting_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actSettingZiliao = Utils.findRequiredViewAsType(source, R.id.act_setting_ziliao, "field 'actSettingZiliao'", LinearLayout.class);
    target.actSettingClear = Utils.findRequiredViewAsType(source, R.id.act_setting_clear, "field 'actSettingClear'", LinearLayout.class);
    target.actSettingAbout = Utils.findRequiredViewAsType(source, R.id.act_setting_about, "field 'actSettingAbout'", LinearLayout.class);
    target.actSettingQuit = Utils.findRequiredViewAsType(source, R.id.act_setting_quit, "field 'actSettingQuit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() was already called once, so repeating it throws an
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actSettingZiliao = null;
    target.actSettingClear = null;
    target.actSettingAbout = null;
    target.actSettingQuit = null;

    // Clearing the target after the fields leaves this binder unable to touch the activity again.
    this.target = null;
  }
}
