/*
 * Sets the image view field of AnLi_ImageShower from the layout passed to the constructor. unbind
 * nulls that field and then the stored target, so a second unbind throws.
 */
package com.pelmenia.com.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class AnLi_ImageShower_ViewBinding<T extends AnLi_ImageShower> implements Unbinder {
  protected T target;

  @UiThread
  public AnLi_ImageShower_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when source has no view with this ID, or when that view is not an ImageView.
    target.anliImageshowerImg = Utils.findRequiredViewAsType(source, R.id.anli_imageshower_img, "field 'anliImageshowerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.anliImageshowerImg = null;

    this.target = null;
  }
}
