/*
 * Binds Act_PingJia's title-bar views and review EditText from the inflated layout into the
 * activity's fields, and clears them on unbind. Any missing or wrongly typed view makes
 * construction fail, so the layout must keep these five ids.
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

public class Act_PingJia_ViewBinding<T extends Act_PingJia> implements Unbinder {
  protected T target;

  @UiThread
  public Act_PingJia_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.titleBarFabu = Utils.findRequiredViewAsType(source, R.id.title_bar_fabu, "field 'titleBarFabu'", TextView.class);
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
    target.actPingjiaEdit = Utils.findRequiredViewAsType(source, R.id.act_pingjia_edit, "field 'actPingjiaEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. target is nulled at the end, so a repeated call throws
    // instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleBarFabu = null;
    target.titleBarView = null;
    target.actPingjiaEdit = null;

    this.target = null;
  }
}
