/*
 * Fills MainActivity's pager, tab icons, tab labels and tab containers from the inflated layout by
 * id, and nulls every one of those fields on unbind. Each lookup fails at bind time if the id is
 * missing or the view has the wrong type, so layout changes surface immediately rather than as
 * later null references.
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

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The pager must be a MyViewPager, because MainActivity calls setScanScroll on it.
    target.fraVp = Utils.findRequiredViewAsType(source, R.id.fra_vp, "field 'fraVp'", MyViewPager.class);
    target.fraHomeHomeimg = Utils.findRequiredViewAsType(source, R.id.fra_home_homeimg, "field 'fraHomeHomeimg'", ImageView.class);
    target.fraHomeHometv = Utils.findRequiredViewAsType(source, R.id.fra_home_hometv, "field 'fraHomeHometv'", TextView.class);
    // The four tab containers are typed LinearLayout and are the views MainActivity attaches its
    // click listener to and compares against in onClick.
    target.frahome = Utils.findRequiredViewAsType(source, R.id.frahome, "field 'frahome'", LinearLayout.class);
    target.fraHomeZhuangxiuimg = Utils.findRequiredViewAsType(source, R.id.fra_home_zhuangxiuimg, "field 'fraHomeZhuangxiuimg'", ImageView.class);
    target.fraHomeZhuangxiutv = Utils.findRequiredViewAsType(source, R.id.fra_home_zhuangxiutv, "field 'fraHomeZhuangxiutv'", TextView.class);
    target.frazhuangxiu = Utils.findRequiredViewAsType(source, R.id.frazhuangxiu, "field 'frazhuangxiu'", LinearLayout.class);
    target.fraHomeShejishiimg = Utils.findRequiredViewAsType(source, R.id.fra_home_shejishiimg, "field 'fraHomeShejishiimg'", ImageView.class);
    target.fraHomeShejishitv = Utils.findRequiredViewAsType(source, R.id.fra_home_shejishitv, "field 'fraHomeShejishitv'", TextView.class);
    target.frashejishi = Utils.findRequiredViewAsType(source, R.id.frashejishi, "field 'frashejishi'", LinearLayout.class);
    target.fraHomeMyimg = Utils.findRequiredViewAsType(source, R.id.fra_home_myimg, "field 'fraHomeMyimg'", ImageView.class);
    target.fraHomeMytv = Utils.findRequiredViewAsType(source, R.id.fra_home_mytv, "field 'fraHomeMytv'", TextView.class);
    target.framy = Utils.findRequiredViewAsType(source, R.id.framy, "field 'framy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is set back to null so the activity no longer holds views from the
    // released layout.
    target.fraVp = null;
    target.fraHomeHomeimg = null;
    target.fraHomeHometv = null;
    target.frahome = null;
    target.fraHomeZhuangxiuimg = null;
    target.fraHomeZhuangxiutv = null;
    target.frazhuangxiu = null;
    target.fraHomeShejishiimg = null;
    target.fraHomeShejishitv = null;
    target.frashejishi = null;
    target.fraHomeMyimg = null;
    target.fraHomeMytv = null;
    target.framy = null;

    // Clearing target marks this binding as used up, so any later unbind call hits the check
    // above.
    this.target = null;
  }
}
