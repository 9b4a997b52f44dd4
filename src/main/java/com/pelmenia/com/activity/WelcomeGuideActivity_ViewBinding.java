/*
 * Assigns guideOne, guideTwo and guideThree on a WelcomeGuideActivity from ids under the source
 * view, throwing at once if any is missing or is not an ImageView. unbind sets them and the stored
 * target back to null, and a second unbind throws IllegalStateException.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class WelcomeGuideActivity_ViewBinding<T extends WelcomeGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.guideOne = Utils.findRequiredViewAsType(source, R.id.guide_one, "field 'guideOne'", ImageView.class);
    target.guideTwo = Utils.findRequiredViewAsType(source, R.id.guide_two, "field 'guideTwo'", ImageView.class);
    target.guideThree = Utils.findRequiredViewAsType(source, R.id.guide_three, "field 'guideThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideOne = null;
    target.guideTwo = null;
    target.guideThree = null;

    this.target = null;
  }
}
