/*
 * Fills the main item-detail page: an image banner, title, price, shipping text, monthly sales, a
 * location line and an HTML description in a WebView, plus a share button. onCreateView binds
 * twelve views, then initLunBo registers two callbacks through static setters on XiangQing_Act.
 * The views are filled only when that activity calls one of those callbacks with item data, and
 * both callbacks write the same views from different bean types. The share button goes to onClick,
 * which opens the Umeng share panel with shareListener as its callback.
 */
package com.pelmenia.com.fragment.wupin_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.bean.ZhuYBean;
import com.pelmenia.com.bean.ZhuYeBean;
import com.pelmenia.com.utils.GlideImageLoader;
import com.pelmenia.com.utils.HtmlFormat;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class xq_shop_fragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.slideshowView_shop_vp)
    Banner slideshowViewShopVp;
    /**
     * Rebuilt from the item's gallery on each callback and handed to the banner.
     */
    private List<String> imageUris;
    @BindView(R.id.shop_vp_headtv)
    TextView shopVpHeadtv;
    @BindView(R.id.shop_vp_bigtitle)
    TextView shopVpBigtitle;
    @BindView(R.id.shop_vp_bigprice)
    TextView shopVpBigprice;
    @BindView(R.id.shop_vp_share)
    LinearLayout shopVpShare;
    @BindView(R.id.shopvp_miaoshatime)
    LinearLayout shopvpMiaoshatime;
    @BindView(R.id.shop_vp_smileprice)
    TextView shopVpSmileprice;
    @BindView(R.id.shop_vp_smileprice_lr)
    LinearLayout shopVpSmilepriceLr;
    @BindView(R.id.shop_vp_webview)
    WebView shopVpWebview;
    @BindView(R.id.shop_vp_kuaidi)
    TextView shopVpKuaidi;
    @BindView(R.id.shop_vp_yuexiao)
    TextView shopVpYuexiao;
    @BindView(R.id.shop_vp_address)
    TextView shopVpAddress;

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_vp, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_vp, container, false);
        }
        ButterKnife.bind(this, rootView);
        // The callbacks are registered only after binding, because they write to the bound views.
        initLunBo();
        initOnClick();
        return rootView;
    }

    private void initOnClick() {
        shopVpShare.setOnClickListener(this);
    }

    private void initLunBo() {
        // The activity calls back later with item data. readData ignores its ZhuYeBean here, and
        // mZhuYBean fills the page from a ZhuYBean.
        XiangQing_Act.setData(new XiangQing_Act.readData() {
            @Override
            public void readData(ZhuYeBean zyBean) {
            }

            @Override
            public void mZhuYBean(final ZhuYBean zyBean) {
                imageUris = new ArrayList<>();
                // With no gallery the banner is left as it was. Otherwise every image address is
                // copied in order and the banner is started without autoplay.
                if (zyBean.getDatainfo().getGoods_gallery() != null) {
                    for (int i = 0; i < zyBean.getDatainfo().getGoods_gallery().size(); i++) {
                        imageUris.add(zyBean.getDatainfo().getGoods_gallery().get(i));
                    }
                    //轮播图
                    slideshowViewShopVp.setImages(imageUris).setImageLoader(new GlideImageLoader()).isAutoPlay(false).start();
                }
                // A null, empty or "0" shipping cost shows the free-shipping text. Any other value
                // is appended after the label, so "12" shows as 快递：12.
                if (zyBean.getDatainfo().getFirst_money() != null && !zyBean.getDatainfo().getFirst_money().equals("")) {
                    if (zyBean.getDatainfo().getFirst_money().equals("0")) {
                        shopVpKuaidi.setText("快递：免运费");
                    } else {
                        shopVpKuaidi.setText("快递：" + zyBean.getDatainfo().getFirst_money());
                    }

                } else {
                    shopVpKuaidi.setText("快递：免运费");
                }
                // Sales count and price are shown as given; for example 5 and 99 become 月销5笔 and ¥
                // 99.
                shopVpYuexiao.setText("月销" + zyBean.getDatainfo().getSale_count() + "笔");
                shopVpAddress.setText("山东临沂");
                shopVpBigtitle.setText(zyBean.getDatainfo().getGoods_name());
                shopVpBigprice.setText("¥ " + zyBean.getDatainfo().getShop_price());
                shopVpWebview.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
                // The description HTML is wrapped by HtmlFormat.getNewContent and loaded with no
                // base URL. initWebView then applies the display settings again each time a
                // callback arrives.
                shopVpWebview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(zyBean.getDatainfo().getGoods_desc()), "text/html", "utf-8", null);
                initWebView();
            }
        });
        // Second entry point from the activity, taking a ZhuYeBean. It fills the same views as
        // mZhuYBean and also sets a click listener on the banner.
        XiangQing_Act.setGouData(new XiangQing_Act.mGouwuData() {
            @Override
            public void mGouwuData(ZhuYeBean zyBean) {
                imageUris = new ArrayList<>();
                if (zyBean.getDatainfo().getGoods_gallery() != null) {
                    for (int i = 0; i < zyBean.getDatainfo().getGoods_gallery().size(); i++) {
                        imageUris.add(zyBean.getDatainfo().getGoods_gallery().get(i));
                    }
                    //轮播图
                    slideshowViewShopVp.setImages(imageUris).setImageLoader(new GlideImageLoader()).isAutoPlay(false).start();
                }
                //点击事件
                slideshowViewShopVp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Same shipping rule as above, except that a null or empty cost shows 免运费 without
                // the label.
                if (zyBean.getDatainfo().getFirst_money() != null && !zyBean.getDatainfo().getFirst_money().equals("")) {
                    if (zyBean.getDatainfo().getFirst_money().equals("0")) {
                        shopVpKuaidi.setText("快递：免运费");
                    } else {
                        shopVpKuaidi.setText("快递：" + zyBean.getDatainfo().getFirst_money());
                    }

                } else {
                    shopVpKuaidi.setText("免运费");
                }
                shopVpYuexiao.setText("月销" + zyBean.getDatainfo().getSale_count() + "笔");
                shopVpAddress.setText("山东临沂");
                shopVpBigtitle.setText(zyBean.getDatainfo().getGoods_name());
                shopVpBigprice.setText("¥ " + zyBean.getDatainfo().getShop_price());
                shopVpWebview.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
                shopVpWebview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(zyBean.getDatainfo().getGoods_desc()), "text/html", "utf-8", null);
                initWebView();
            }
        });
    }

    private void initWebView() {
        // JavaScript and DOM storage are turned on so scripts in the description can run and keep
        // local data.
        shopVpWebview.getSettings().setJavaScriptEnabled(true);
        shopVpWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        shopVpWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        shopVpWebview.getSettings().setDomStorageEnabled(true);
        shopVpWebview.getSettings().setUseWideViewPort(true);// 关键点
        // Wide viewport with overview mode scales the page to the screen width. SINGLE_COLUMN and
        // the large font settings make the text fill that width.
        shopVpWebview.getSettings().setLoadWithOverviewMode(true);
        shopVpWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        shopVpWebview.getSettings().setSupportZoom(true);
        shopVpWebview.getSettings().setUseWideViewPort(true);
        shopVpWebview.getSettings().setDefaultFontSize(50);
        shopVpWebview.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // This listener is registered only on the share button, so its id is the one case handled.
        switch (v.getId()) {
            case R.id.shop_vp_share:
                // The shared item is a fixed web link with a fixed title, the launcher-icon
                // thumbnail and a fixed description, not the current item's data.
                UMWeb web = new UMWeb("http://www.share-site.example");
                web.setTitle("易家家");//标题
                UMImage thumb = new UMImage(getActivity(), R.mipmap.ic_launcher);
                web.setThumb(thumb);  //缩略图
                web.setDescription("好家装的标准向东易看齐");//描述
                // The panel offers only QQ and QZone, and the results go to shareListener.
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .open();
                break;
        }
    }

    /**
     * Receives share start, result, error and cancel events. Each handler is empty, so the outcome
     * does not change the page.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
