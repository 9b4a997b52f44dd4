/*
 * Binds the views of the Act_QueRen order confirmation screen into that activity's fields and
 * releases them again. The constructor looks up each view by id in the source view and assigns it
 * to the matching target field, checking its type for all but titleBarView. unbind nulls the same
 * set of fields and drops the target, so one binding can be cleared only once. Keeping the two
 * lists in step matters: a field bound here but not cleared in unbind keeps its view referenced
 * after unbinding.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class Act_QueRen_ViewBinding<T extends Act_QueRen> implements Unbinder {
  protected T target;

  @UiThread
  public Act_QueRen_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    // Bound as a plain View with no type check, matching the field's declared type.
    target.titleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'titleBarView'");
    target.actQuerenoderName = Utils.findRequiredViewAsType(source, R.id.act_querenoder_name, "field 'actQuerenoderName'", TextView.class);
    target.actQuerenoderPhone = Utils.findRequiredViewAsType(source, R.id.act_querenoder_phone, "field 'actQuerenoderPhone'", TextView.class);
    target.actQuerenoderAddress = Utils.findRequiredViewAsType(source, R.id.act_querenoder_address, "field 'actQuerenoderAddress'", TextView.class);
    target.actQuerenoderRy = Utils.findRequiredViewAsType(source, R.id.act_querenoder_ry, "field 'actQuerenoderRy'", RecyclerView.class);
    target.actQuerenoderMoney = Utils.findRequiredViewAsType(source, R.id.act_querenoder_money, "field 'actQuerenoderMoney'", TextView.class);
    target.actQuerenoderBut = Utils.findRequiredViewAsType(source, R.id.act_querenoder_but, "field 'actQuerenoderBut'", TextView.class);
    target.actQuerenAddressLr = Utils.findRequiredViewAsType(source, R.id.act_queren_address_lr, "field 'actQuerenAddressLr'", LinearLayout.class);
    target.actQuerenAddressNolr = Utils.findRequiredViewAsType(source, R.id.act_queren_address_nolr, "field 'actQuerenAddressNolr'", LinearLayout.class);
    target.actQuerenoderRl = Utils.findRequiredViewAsType(source, R.id.act_querenoder_rl, "field 'actQuerenoderRl'", RelativeLayout.class);
    // The root layout bound here is the view Act_QueRen's payment popup is anchored to.
    target.actQuerenoderAct = Utils.findRequiredViewAsType(source, R.id.act_querenoder_act, "field 'actQuerenoderAct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.titleBarView = null;
    target.actQuerenoderName = null;
    target.actQuerenoderPhone = null;
    target.actQuerenoderAddress = null;
    target.actQuerenoderRy = null;
    target.actQuerenoderMoney = null;
    target.actQuerenoderBut = null;
    target.actQuerenAddressLr = null;
    target.actQuerenAddressNolr = null;
    target.actQuerenoderRl = null;
    target.actQuerenoderAct = null;

    // Clearing the target is what makes any later unbind call fail.
    this.target = null;
  }
}
