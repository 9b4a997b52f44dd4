/*
 * Binds the five views of the Act_Res screen (phone, code and password inputs plus two text views)
 * into that activity's fields, and clears them again. The constructor looks up each id under the
 * given source view and casts it to the field's type. unbind() nulls every field it set and then
 * drops its own target reference, so it can be called only once.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;
import com.pelmenia.com.utils.EditTextWithDel;

public class Act_Res_ViewBinding<T extends Act_Res> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Res_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field, so the library's error message points at it if the view
    // is missing or has the wrong type.
    target.actResPhone = Utils.findRequiredViewAsType(source, R.id.act_res_phone, "field 'actResPhone'", EditTextWithDel.class);
    target.actResCode = Utils.findRequiredViewAsType(source, R.id.act_res_code, "field 'actResCode'", TextView.class);
    target.actResTvcode = Utils.findRequiredViewAsType(source, R.id.act_res_tvcode, "field 'actResTvcode'", EditTextWithDel.class);
    target.actResPwd = Utils.findRequiredViewAsType(source, R.id.act_res_pwd, "field 'actResPwd'", EditTextWithDel.class);
    target.actResRes = Utils.findRequiredViewAsType(source, R.id.act_res_res, "field 'actResRes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actResPhone = null;
    target.actResCode = null;
    target.actResTvcode = null;
    target.actResPwd = null;
    target.actResRes = null;

    this.target = null;
  }
}
