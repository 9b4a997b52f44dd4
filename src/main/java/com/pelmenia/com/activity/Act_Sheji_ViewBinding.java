/*
 * Binds Act_Sheji's annotated view fields: the constructor looks up each required view by id
 * inside source, casts it and assigns it to the target's package-private field, and unbind later
 * nulls those fields. The target reference is cleared at the end of unbind, so a second unbind
 * call fails.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;
import com.pelmenia.com.utils.FlowRadioGroup;

public class Act_Sheji_ViewBinding<T extends Act_Sheji> implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; null once unbind has run.
   */
  protected T target;

  @UiThread
  public Act_Sheji_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is what ButterKnife reports if the view is absent or of another
    // type.
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actShejiName = Utils.findRequiredViewAsType(source, R.id.act_sheji_name, "field 'actShejiName'", EditText.class);
    target.actShejiPhone = Utils.findRequiredViewAsType(source, R.id.act_sheji_phone, "field 'actShejiPhone'", EditText.class);
    target.actShejiAddress = Utils.findRequiredViewAsType(source, R.id.act_sheji_address, "field 'actShejiAddress'", EditText.class);
    target.actShejiMianji = Utils.findRequiredViewAsType(source, R.id.act_sheji_mianji, "field 'actShejiMianji'", EditText.class);
    target.actShejiCommit = Utils.findRequiredViewAsType(source, R.id.act_sheji_commit, "field 'actShejiCommit'", TextView.class);
    target.radioHuxing = Utils.findRequiredViewAsType(source, R.id.radio_huxing, "field 'radioHuxing'", FlowRadioGroup.class);
    target.actShejiStyle = Utils.findRequiredViewAsType(source, R.id.act_sheji_style, "field 'actShejiStyle'", FlowRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null an already-cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actShejiName = null;
    target.actShejiPhone = null;
    target.actShejiAddress = null;
    target.actShejiMianji = null;
    target.actShejiCommit = null;
    target.radioHuxing = null;
    target.actShejiStyle = null;

    // Clearing the reference is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
