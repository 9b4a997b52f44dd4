/*
 * Connects AddAddressActivity's annotated fields to the views in a layout. The constructor looks
 * up each of the seven ids inside source with Utils.findRequiredViewAsType. Each lookup is given
 * the field name, used in its error message, and the expected class, used for a typed result, so
 * the activity can use its fields as soon as ButterKnife.bind returns. unbind undoes this by
 * setting every field to null and then dropping its own target reference.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actAddAddressName = Utils.findRequiredViewAsType(source, R.id.act_add_address_name, "field 'actAddAddressName'", EditText.class);
    target.actAddAddressPhone = Utils.findRequiredViewAsType(source, R.id.act_add_address_phone, "field 'actAddAddressPhone'", EditText.class);
    target.addressSelectAddress = Utils.findRequiredViewAsType(source, R.id.address_select_address, "field 'addressSelectAddress'", TextView.class);
    target.actAddAddressXiangxi = Utils.findRequiredViewAsType(source, R.id.act_add_address_xiangxi, "field 'actAddAddressXiangxi'", EditText.class);
    target.actAddressAddbut = Utils.findRequiredViewAsType(source, R.id.act_address_addbut, "field 'actAddressAddbut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actAddAddressName = null;
    target.actAddAddressPhone = null;
    target.addressSelectAddress = null;
    target.actAddAddressXiangxi = null;
    target.actAddressAddbut = null;

    this.target = null;
  }
}
