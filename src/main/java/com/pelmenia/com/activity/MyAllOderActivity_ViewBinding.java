/*
 * Fills MyAllOderActivity's fifteen annotated view fields from a layout and clears them again. The
 * constructor finds each id inside source. The title views, the label TextViews, the tab
 * LinearLayouts and the pager go through Utils.findRequiredViewAsType to get a typed result. The
 * four indicator fields are plain View and use Utils.findRequiredView with no type check. Every
 * lookup passes the field's name so that the error raised for a missing view can say which field
 * was affected. unbind sets all fifteen fields to null and then drops the target reference, which
 * ends this binding.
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

public class MyAllOderActivity_ViewBinding<T extends MyAllOderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAllOderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actMyalloderDaizhifutv = Utils.findRequiredViewAsType(source, R.id.act_myalloder_daizhifutv, "field 'actMyalloderDaizhifutv'", TextView.class);
    // The indicator fields are declared as View, so any view with this id fits and no class is
    // passed.
    target.actMyalloderDaizhifuview = Utils.findRequiredView(source, R.id.act_myalloder_daizhifuview, "field 'actMyalloderDaizhifuview'");
    target.actMyalloderDaizhifulr = Utils.findRequiredViewAsType(source, R.id.act_myalloder_daizhifulr, "field 'actMyalloderDaizhifulr'", LinearLayout.class);
    target.actMyalloderDaifahuotv = Utils.findRequiredViewAsType(source, R.id.act_myalloder_daifahuotv, "field 'actMyalloderDaifahuotv'", TextView.class);
    target.actMyalloderDaifahuoview = Utils.findRequiredView(source, R.id.act_myalloder_daifahuoview, "field 'actMyalloderDaifahuoview'");
    target.actMyalloderDaifahuolr = Utils.findRequiredViewAsType(source, R.id.act_myalloder_daifahuolr, "field 'actMyalloderDaifahuolr'", LinearLayout.class);
    target.actMyalloderDaishouhuotv = Utils.findRequiredViewAsType(source, R.id.act_myalloder_daishouhuotv, "field 'actMyalloderDaishouhuotv'", TextView.class);
    target.actMyalloderDaishouhuoview = Utils.findRequiredView(source, R.id.act_myalloder_daishouhuoview, "field 'actMyalloderDaishouhuoview'");
    target.actMyalloderDaishouhuolr = Utils.findRequiredViewAsType(source, R.id.act_myalloder_daishouhuolr, "field 'actMyalloderDaishouhuolr'", LinearLayout.class);
    target.actMyalloderFinishtv = Utils.findRequiredViewAsType(source, R.id.act_myalloder_finishtv, "field 'actMyalloderFinishtv'", TextView.class);
    target.actMyalloderFinishview = Utils.findRequiredView(source, R.id.act_myalloder_finishview, "field 'actMyalloderFinishview'");
    target.actMyalloderFinishlr = Utils.findRequiredViewAsType(source, R.id.act_myalloder_finishlr, "field 'actMyalloderFinishlr'", LinearLayout.class);
    target.actMyalloderMyviewpager = Utils.findRequiredViewAsType(source, R.id.act_myalloder_myviewpager, "field 'actMyalloderMyviewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call throws here instead of touching the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actMyalloderDaizhifutv = null;
    target.actMyalloderDaizhifuview = null;
    target.actMyalloderDaizhifulr = null;
    target.actMyalloderDaifahuotv = null;
    target.actMyalloderDaifahuoview = null;
    target.actMyalloderDaifahuolr = null;
    target.actMyalloderDaishouhuotv = null;
    target.actMyalloderDaishouhuoview = null;
    target.actMyalloderDaishouhuolr = null;
    target.actMyalloderFinishtv = null;
    target.actMyalloderFinishview = null;
    target.actMyalloderFinishlr = null;
    target.actMyalloderMyviewpager = null;

    this.target = null;
  }
}
