/*
 * Sets the fragment's web view field from the layout passed to the constructor. unbind nulls that
 * field and then the stored target, so a second unbind throws.
 */
package com.pelmenia.com.fragment.wupin_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

/** Binds the web view of xq_canshu_fragment by resource ID. */
public class xq_canshu_fragment_ViewBinding<T extends xq_canshu_fragment> implements Unbinder {
  protected T target;

  @UiThread
  public xq_canshu_fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when source has no view with this ID, or when that view is not a WebView. The quoted
    // text names the field in that error.
    target.shopCanshuWebview = Utils.findRequiredViewAsType(source, R.id.shop_canshu_webview, "field 'shopCanshuWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopCanshuWebview = null;

    this.target = null;
  }
}
