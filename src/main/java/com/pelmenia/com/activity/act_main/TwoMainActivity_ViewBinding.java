/*
 * Fills the shop activity's annotated view fields by looking up each resource id under the given
 * root view, and nulls them in unbind. Every lookup here is typed and required, so a missing id or
 * a view of another class throws during construction. unbind can run only once, because it clears
 * its target.
 */
package com.pelmenia.com.activity.act_main;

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

/**
 * The type parameter lets this binding serve the activity or any subclass of it.
 */
public class TwoMainActivity_ViewBinding<T extends TwoMainActivity> implements Unbinder {
  /**
   * Activity whose fields are assigned; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public TwoMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.actTwomainVp = Utils.findRequiredViewAsType(source, R.id.act_twomain_vp, "field 'actTwomainVp'", MyViewPager.class);
    target.actTwomainHomeImg = Utils.findRequiredViewAsType(source, R.id.act_twomain_home_img, "field 'actTwomainHomeImg'", ImageView.class);
    target.actTwomainHomeText = Utils.findRequiredViewAsType(source, R.id.act_twomain_home_text, "field 'actTwomainHomeText'", TextView.class);
    target.actTwomainHome = Utils.findRequiredViewAsType(source, R.id.act_twomain_home, "field 'actTwomainHome'", LinearLayout.class);
    target.actTwomainFenleiImg = Utils.findRequiredViewAsType(source, R.id.act_twomain_fenlei_img, "field 'actTwomainFenleiImg'", ImageView.class);
    target.actTwomainFenleiText = Utils.findRequiredViewAsType(source, R.id.act_twomain_fenlei_text, "field 'actTwomainFenleiText'", TextView.class);
    target.actTwomainFenlei = Utils.findRequiredViewAsType(source, R.id.act_twomain_fenlei, "field 'actTwomainFenlei'", LinearLayout.class);
    target.actTwomainGouwucheImg = Utils.findRequiredViewAsType(source, R.id.act_twomain_gouwuche_img, "field 'actTwomainGouwucheImg'", ImageView.class);
    target.actTwomainGouwucheText = Utils.findRequiredViewAsType(source, R.id.act_twomain_gouwuche_text, "field 'actTwomainGouwucheText'", TextView.class);
    target.actTwomainGouwuche = Utils.findRequiredViewAsType(source, R.id.act_twomain_gouwuche, "field 'actTwomainGouwuche'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus the null check make a second unbind throw instead of touching the fields
    // again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actTwomainVp = null;
    target.actTwomainHomeImg = null;
    target.actTwomainHomeText = null;
    target.actTwomainHome = null;
    target.actTwomainFenleiImg = null;
    target.actTwomainFenleiText = null;
    target.actTwomainFenlei = null;
    target.actTwomainGouwucheImg = null;
    target.actTwomainGouwucheText = null;
    target.actTwomainGouwuche = null;

    // Clearing the target releases the activity reference and marks the binding as used.
    this.target = null;
  }
}
