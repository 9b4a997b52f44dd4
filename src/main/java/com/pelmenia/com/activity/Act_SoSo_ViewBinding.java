/*
 * Connects an Act_SoSo instance to its seven views under a source view, then clears them again.
 * The constructor stores each found view in the target's field, failing if an id is missing or of
 * the wrong class. unbind() nulls those fields once.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;
import com.pelmenia.com.utils.FlowLayout;

public class Act_SoSo_ViewBinding<T extends Act_SoSo> implements Unbinder {
  protected T target;

  @UiThread
  public Act_SoSo_ViewBinding(T target, View source) {
    this.target = target;

    target.actSosoBack = Utils.findRequiredViewAsType(source, R.id.act_soso_back, "field 'actSosoBack'", ImageView.class);
    target.actSosoEt = Utils.findRequiredViewAsType(source, R.id.act_soso_et, "field 'actSosoEt'", EditText.class);
    // Both FlowLayout lookups require that exact class, since the activity adds label views to
    // them.
    target.actSosoHistroyflowlayout = Utils.findRequiredViewAsType(source, R.id.act_soso_histroyflowlayout, "field 'actSosoHistroyflowlayout'", FlowLayout.class);
    target.actSosoHistroylr = Utils.findRequiredViewAsType(source, R.id.act_soso_histroylr, "field 'actSosoHistroylr'", LinearLayout.class);
    target.actSosoHotflowlayout = Utils.findRequiredViewAsType(source, R.id.act_soso_hotflowlayout, "field 'actSosoHotflowlayout'", FlowLayout.class);
    target.actSosoHotlr = Utils.findRequiredViewAsType(source, R.id.act_soso_hotlr, "field 'actSosoHotlr'", LinearLayout.class);
    target.actSosoDel = Utils.findRequiredViewAsType(source, R.id.act_soso_del, "field 'actSosoDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actSosoBack = null;
    target.actSosoEt = null;
    target.actSosoHistroyflowlayout = null;
    target.actSosoHistroylr = null;
    target.actSosoHotflowlayout = null;
    target.actSosoHotlr = null;
    target.actSosoDel = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
