/*
 * Binds the activity's fourteen view fields to views looked up by id under the given root view,
 * and sets them back to null on unbind.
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

public class XiangQing_Act_ViewBinding<T extends XiangQing_Act> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field when the id is missing or the view has a
   * different type, so a layout that no longer matches this screen fails here at bind time.
   */
  @UiThread
  public XiangQing_Act_ViewBinding(T target, View source) {
    this.target = target;

    target.actXqBack = Utils.findRequiredViewAsType(source, R.id.act_xq_back, "field 'actXqBack'", ImageView.class);
    target.actXqShop = Utils.findRequiredViewAsType(source, R.id.act_xq_shop, "field 'actXqShop'", TextView.class);
    target.actXqPingjia = Utils.findRequiredViewAsType(source, R.id.act_xq_pingjia, "field 'actXqPingjia'", TextView.class);
    target.actXqXiangqing = Utils.findRequiredViewAsType(source, R.id.act_xq_xiangqing, "field 'actXqXiangqing'", TextView.class);
    target.actXqGengduo = Utils.findRequiredViewAsType(source, R.id.act_xq_gengduo, "field 'actXqGengduo'", ImageView.class);
    target.cursor = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", MyViewPager.class);
    target.actXqShoplr = Utils.findRequiredViewAsType(source, R.id.act_xq_shoplr, "field 'actXqShoplr'", LinearLayout.class);
    target.actXqLoveImg = Utils.findRequiredViewAsType(source, R.id.act_xq_love_img, "field 'actXqLoveImg'", ImageView.class);
    target.actXqLoveTv = Utils.findRequiredViewAsType(source, R.id.act_xq_love_tv, "field 'actXqLoveTv'", TextView.class);
    target.actXqCar = Utils.findRequiredViewAsType(source, R.id.act_xq_car, "field 'actXqCar'", LinearLayout.class);
    target.actXqAddgouwuche = Utils.findRequiredViewAsType(source, R.id.act_xq_addgouwuche, "field 'actXqAddgouwuche'", TextView.class);
    target.actXqGoumai = Utils.findRequiredViewAsType(source, R.id.act_xq_goumai, "field 'actXqGoumai'", TextView.class);
    target.actXqMyall = Utils.findRequiredViewAsType(source, R.id.act_xq_myall, "field 'actXqMyall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently; setting target to null at the end is
    // what makes a repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to its view tree once binding is
    // released.
    target.actXqBack = null;
    target.actXqShop = null;
    target.actXqPingjia = null;
    target.actXqXiangqing = null;
    target.actXqGengduo = null;
    target.cursor = null;
    target.vPager = null;
    target.actXqShoplr = null;
    target.actXqLoveImg = null;
    target.actXqLoveTv = null;
    target.actXqCar = null;
    target.actXqAddgouwuche = null;
    target.actXqGoumai = null;
    target.actXqMyall = null;

    this.target = null;
  }
}
