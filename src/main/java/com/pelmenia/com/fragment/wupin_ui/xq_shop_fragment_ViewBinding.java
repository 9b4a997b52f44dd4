/*
 * Connects xq_shop_fragment's twelve view fields to views in its layout and clears them again. The
 * constructor runs on the UI thread with the inflated root as source; it looks up each id there
 * and casts the view to the field's type. unbind sets every field to null and drops the target
 * reference, so afterwards the fragment no longer holds those views. A second unbind throws
 * IllegalStateException.
 */
package com.pelmenia.com.fragment.wupin_ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmenia.com.R;
import com.youth.banner.Banner;

public class xq_shop_fragment_ViewBinding<T extends xq_shop_fragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public xq_shop_fragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw with the quoted
    // field name in its message.
    target.slideshowViewShopVp = Utils.findRequiredViewAsType(source, R.id.slideshowView_shop_vp, "field 'slideshowViewShopVp'", Banner.class);
    target.shopVpHeadtv = Utils.findRequiredViewAsType(source, R.id.shop_vp_headtv, "field 'shopVpHeadtv'", TextView.class);
    target.shopVpBigtitle = Utils.findRequiredViewAsType(source, R.id.shop_vp_bigtitle, "field 'shopVpBigtitle'", TextView.class);
    target.shopVpBigprice = Utils.findRequiredViewAsType(source, R.id.shop_vp_bigprice, "field 'shopVpBigprice'", TextView.class);
    target.shopVpShare = Utils.findRequiredViewAsType(source, R.id.shop_vp_share, "field 'shopVpShare'", LinearLayout.class);
    target.shopvpMiaoshatime = Utils.findRequiredViewAsType(source, R.id.shopvp_miaoshatime, "field 'shopvpMiaoshatime'", LinearLayout.class);
    target.shopVpSmileprice = Utils.findRequiredViewAsType(source, R.id.shop_vp_smileprice, "field 'shopVpSmileprice'", TextView.class);
    target.shopVpSmilepriceLr = Utils.findRequiredViewAsType(source, R.id.shop_vp_smileprice_lr, "field 'shopVpSmilepriceLr'", LinearLayout.class);
    target.shopVpWebview = Utils.findRequiredViewAsType(source, R.id.shop_vp_webview, "field 'shopVpWebview'", WebView.class);
    target.shopVpKuaidi = Utils.findRequiredViewAsType(source, R.id.shop_vp_kuaidi, "field 'shopVpKuaidi'", TextView.class);
    target.shopVpYuexiao = Utils.findRequiredViewAsType(source, R.id.shop_vp_yuexiao, "field 'shopVpYuexiao'", TextView.class);
    target.shopVpAddress = Utils.findRequiredViewAsType(source, R.id.shop_vp_address, "field 'shopVpAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slideshowViewShopVp = null;
    target.shopVpHeadtv = null;
    target.shopVpBigtitle = null;
    target.shopVpBigprice = null;
    target.shopVpShare = null;
    target.shopvpMiaoshatime = null;
    target.shopVpSmileprice = null;
    target.shopVpSmilepriceLr = null;
    target.shopVpWebview = null;
    target.shopVpKuaidi = null;
    target.shopVpYuexiao = null;
    target.shopVpAddress = null;

    this.target = null;
  }
}
