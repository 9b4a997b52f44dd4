/*
 * Sets the ImageShower's circular image field from the layout passed to the constructor. unbind
 * nulls that field and then the stored target, so a second unbind throws.
 */
package com.pelmenia.com.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class ImageShower_ViewBinding<T extends ImageShower> implements Unbinder {
  protected T target;

  @UiThread
  public ImageShower_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when source has no view with this ID, or when that view is not a CircleImageView.
    target.imageshowerImg = Utils.findRequiredViewAsType(source, R.id.imageshower_img, "field 'imageshowerImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageshowerImg = null;

    this.target = null;
  }
}
