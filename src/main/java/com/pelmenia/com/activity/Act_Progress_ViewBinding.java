/*
 * Binds the views of an Act_Progress screen into that activity's fields and later releases them.
 * The constructor looks up each view by id in the source view, checks its type, and writes it into
 * the target. unbind then nulls the same fields and drops the target, so one binding can be
 * cleared only once.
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
import com.pelmenia.com.utils.CircleProgressView;

public class Act_Progress_ViewBinding<T extends Act_Progress> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Progress_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actPrProjressProjress = Utils.findRequiredViewAsType(source, R.id.act_pr_projress_projress, "field 'actPrProjressProjress'", CircleProgressView.class);
    target.actProgressTitle = Utils.findRequiredViewAsType(source, R.id.act_progress_title, "field 'actProgressTitle'", TextView.class);
    target.actProgressShejishi = Utils.findRequiredViewAsType(source, R.id.act_progress_shejishi, "field 'actProgressShejishi'", TextView.class);
    target.actProgressLr = Utils.findRequiredViewAsType(source, R.id.act_progress_lr, "field 'actProgressLr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actPrProjressProjress = null;
    target.actProgressTitle = null;
    target.actProgressShejishi = null;
    target.actProgressLr = null;

    // Clearing the reference is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
