/*
 * Connects an Act_Web instance to its back button, title text and WebView under a source view.
 * unbind() nulls the three fields and the target, and may run only once.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class Act_Web_ViewBinding<T extends Act_Web> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Web_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // Fails at bind time unless the view with this id is a WebView.
    target.actWeb = Utils.findRequiredViewAsType(source, R.id.act_web, "field 'actWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actWeb = null;

    this.target = null;
  }
}
