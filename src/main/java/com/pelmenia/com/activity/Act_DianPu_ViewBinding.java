/*
 * Binds the nine views that Act_DianPu declares with @BindView to its fields and clears them
 * again, following ButterKnife's Unbinder contract. The constructor, run on the UI thread with the
 * inflated root view, resolves each id and stores the view on the target. unbind nulls all nine
 * fields and drops the target, so it should be called once, after binding.
 */
package com.pelmenia.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.R;

public class Act_DianPu_ViewBinding<T extends Act_DianPu> implements Unbinder {
  protected T target;

  @UiThread
  public Act_DianPu_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type; the
    // quoted name is used only in that message.
    target.actDianpuLogo = Utils.findRequiredViewAsType(source, R.id.act_dianpu_logo, "field 'actDianpuLogo'", ImageView.class);
    target.actDianpuName = Utils.findRequiredViewAsType(source, R.id.act_dianpu_name, "field 'actDianpuName'", TextView.class);
    target.actDianpuShoucang = Utils.findRequiredViewAsType(source, R.id.act_dianpu_shoucang, "field 'actDianpuShoucang'", TextView.class);
    target.actDianpuRy = Utils.findRequiredViewAsType(source, R.id.act_dianpu_ry, "field 'actDianpuRy'", RecyclerView.class);
    target.actDianpuRefresh = Utils.findRequiredViewAsType(source, R.id.act_dianpu_refresh, "field 'actDianpuRefresh'", BGARefreshLayout.class);
    target.actDianpuBackground = Utils.findRequiredViewAsType(source, R.id.act_dianpu_background, "field 'actDianpuBackground'", LinearLayout.class);
    target.twoDianpuBack = Utils.findRequiredViewAsType(source, R.id.two_dianpu_back, "field 'twoDianpuBack'", ImageView.class);
    target.twpDianpuSoso = Utils.findRequiredViewAsType(source, R.id.twp_dianpu_soso, "field 'twpDianpuSoso'", EditText.class);
    // findRequiredView skips the type cast because the field is a plain View.
    target.actDianpuView = Utils.findRequiredView(source, R.id.act_dianpu_view, "field 'actDianpuView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actDianpuLogo = null;
    target.actDianpuName = null;
    target.actDianpuShoucang = null;
    target.actDianpuRy = null;
    target.actDianpuRefresh = null;
    target.actDianpuBackground = null;
    target.twoDianpuBack = null;
    target.twpDianpuSoso = null;
    target.actDianpuView = null;

    this.target = null;
  }
}
