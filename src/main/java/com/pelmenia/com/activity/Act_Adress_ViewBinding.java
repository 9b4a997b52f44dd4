/*
 * Connects the views of Act_Adress to its fields by id and later releases them. The constructor
 * looks up each id under source and casts it to the field's type, failing with the field name in
 * the message when a view is missing. unbind nulls every view field and then the stored target, so
 * a second call finds target null and throws.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;

public class Act_Adress_ViewBinding<T extends Act_Adress> implements Unbinder {
  protected T target;

  @UiThread
  public Act_Adress_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
    target.actAdressTv = Utils.findRequiredViewAsType(source, R.id.act_adress_tv, "field 'actAdressTv'", TextView.class);
    target.actAdressRy = Utils.findRequiredViewAsType(source, R.id.act_adress_ry, "field 'actAdressRy'", RecyclerView.class);
    target.actAdressBut = Utils.findRequiredViewAsType(source, R.id.act_adress_but, "field 'actAdressBut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarBack = null;
    target.titleBarTv = null;
    target.actAdressTv = null;
    target.actAdressRy = null;
    target.actAdressBut = null;

    this.target = null;
  }
}
