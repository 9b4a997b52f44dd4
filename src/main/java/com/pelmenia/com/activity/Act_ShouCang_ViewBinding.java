/*
 * Connects an Act_ShouCang instance to the views of an inflated layout and later disconnects it.
 * The constructor finds each id under the source view and stores the view in the target's field.
 * unbind() nulls the same ten fields and drops the target, and it may run only once.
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
import com.pelmenia.com.utils.MyViewPager;

public class Act_ShouCang_ViewBinding<T extends Act_ShouCang> implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  protected T target;

  @UiThread
  public Act_ShouCang_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not an ImageView. The quoted text is
    // used only in that error message.
    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // No class check here or for the two underline views, so any View type with these ids is
    // accepted.
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
    target.actShoucangAnliTv = Utils.findRequiredViewAsType(source, R.id.act_shoucang_anli_tv, "field 'actShoucangAnliTv'", TextView.class);
    target.actShoucangAnliView = Utils.findRequiredView(source, R.id.act_shoucang_anli_view, "field 'actShoucangAnliView'");
    target.actShoucangAnli = Utils.findRequiredViewAsType(source, R.id.act_shoucang_anli, "field 'actShoucangAnli'", LinearLayout.class);
    target.actShoucangDianpuTv = Utils.findRequiredViewAsType(source, R.id.act_shoucang_dianpu_tv, "field 'actShoucangDianpuTv'", TextView.class);
    target.actShoucangDianpuView = Utils.findRequiredView(source, R.id.act_shoucang_dianpu_view, "field 'actShoucangDianpuView'");
    target.actShoucangDianpu = Utils.findRequiredViewAsType(source, R.id.act_shoucang_dianpu, "field 'actShoucangDianpu'", LinearLayout.class);
    // The pager in the layout must be a MyViewPager, since the activity calls setScanScroll on it.
    target.actShoucangVp = Utils.findRequiredViewAsType(source, R.id.act_shoucang_vp, "field 'actShoucangVp'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleBarView = null;
    target.actShoucangAnliTv = null;
    target.actShoucangAnliView = null;
    target.actShoucangAnli = null;
    target.actShoucangDianpuTv = null;
    target.actShoucangDianpuView = null;
    target.actShoucangDianpu = null;
    target.actShoucangVp = null;

    // Cleared last, after the fields, so the guard above stops any later call.
    this.target = null;
  }
}
