/*
 * Connects the user fragment's view fields to its layout through ButterKnife's Unbinder contract.
 * The constructor finds each view by resource id inside source and stores it into the matching
 * field of the target, and unbind() clears those fields again. The binding holds the target until
 * unbind() runs, so each instance is used once: bind when the view exists, unbind when it goes
 * away.
 */
package com.pelmenia.com.fragment.user_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Fra_User_ViewBinding<T extends Fra_User> implements Unbinder {
  /**
   * Fragment whose view fields are filled; unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws with the quoted field
   * description if the id is absent from source or the view is not of the requested class, so a
   * layout change that drops or retypes one of these ids fails at binding instead of leaving a
   * null field.
   */
  @UiThread
  public Fra_User_ViewBinding(T target, View source) {
    this.target = target;

    target.gerenNicheng = Utils.findRequiredViewAsType(source, R.id.geren_nicheng, "field 'gerenNicheng'", TextView.class);
    target.gerenGouwucar = Utils.findRequiredViewAsType(source, R.id.geren_gouwucar, "field 'gerenGouwucar'", LinearLayout.class);
    target.gerenZhuangxiu = Utils.findRequiredViewAsType(source, R.id.geren_zhuangxiu, "field 'gerenZhuangxiu'", LinearLayout.class);
    target.gerenAddress = Utils.findRequiredViewAsType(source, R.id.geren_address, "field 'gerenAddress'", LinearLayout.class);
    target.gerenFankui = Utils.findRequiredViewAsType(source, R.id.geren_fankui, "field 'gerenFankui'", LinearLayout.class);
    target.gerenPhone = Utils.findRequiredViewAsType(source, R.id.geren_phone, "field 'gerenPhone'", TextView.class);
    target.gerenGerenset = Utils.findRequiredViewAsType(source, R.id.geren_gerenset, "field 'gerenGerenset'", LinearLayout.class);
    target.gerenGuanzhu = Utils.findRequiredViewAsType(source, R.id.geren_guanzhu, "field 'gerenGuanzhu'", LinearLayout.class);
    target.gerenZan = Utils.findRequiredViewAsType(source, R.id.geren_zan, "field 'gerenZan'", LinearLayout.class);
    target.gerenSet = Utils.findRequiredViewAsType(source, R.id.geren_set, "field 'gerenSet'", ImageView.class);
    target.fraUserLogintv = Utils.findRequiredViewAsType(source, R.id.fra_user_logintv, "field 'fraUserLogintv'", TextView.class);
    target.fraUserNameLr = Utils.findRequiredViewAsType(source, R.id.fra_user_name_lr, "field 'fraUserNameLr'", LinearLayout.class);
    target.gerenZanTv = Utils.findRequiredViewAsType(source, R.id.geren_zan_tv, "field 'gerenZanTv'", TextView.class);
    target.gerenPinglunTv = Utils.findRequiredViewAsType(source, R.id.geren_pinglun_tv, "field 'gerenPinglunTv'", TextView.class);
    target.gerenShoucangTv = Utils.findRequiredViewAsType(source, R.id.geren_shoucang_tv, "field 'gerenShoucangTv'", TextView.class);
    target.gerenShoucang = Utils.findRequiredViewAsType(source, R.id.geren_shoucang, "field 'gerenShoucang'", LinearLayout.class);
    // The avatar is fetched as CircleImageView, so the layout element with this id must be that
    // class or a subclass.
    target.gerenTouxiang = Utils.findRequiredViewAsType(source, R.id.geren_touxiang, "field 'gerenTouxiang'", CircleImageView.class);
    target.gerenPinglun = Utils.findRequiredViewAsType(source, R.id.geren_pinglun, "field 'gerenPinglun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the fragment drop its references to views of a layout that is being
    // torn down.
    target.gerenNicheng = null;
    target.gerenGouwucar = null;
    target.gerenZhuangxiu = null;
    target.gerenAddress = null;
    target.gerenFankui = null;
    target.gerenPhone = null;
    target.gerenGerenset = null;
    target.gerenGuanzhu = null;
    target.gerenZan = null;
    target.gerenSet = null;
    target.fraUserLogintv = null;
    target.fraUserNameLr = null;
    target.gerenZanTv = null;
    target.gerenPinglunTv = null;
    target.gerenShoucangTv = null;
    target.gerenShoucang = null;
    target.gerenTouxiang = null;
    target.gerenPinglun = null;

    this.target = null;
  }
}
