/*
 * Copies four views out of a source view into an Act_Fankui's fields when it is constructed, and
 * sets those fields back to null in unbind. Each lookup must find its id with the expected type,
 * or it throws. unbind works only once: it drops the target reference, so a second call throws
 * IllegalStateException.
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

public class Act_Fankui_ViewBinding<T extends Act_Fankui> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Fankui_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actFankuiEt = Utils.findRequiredViewAsType(source, R.id.act_fankui_et, "field 'actFankuiEt'", EditText.class);
    target.actFankuiBut = Utils.findRequiredViewAsType(source, R.id.act_fankui_but, "field 'actFankuiBut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actFankuiEt = null;
    target.actFankuiBut = null;

    this.target = null;
  }
}
