/*
 * Detail screen for one points item. It reads the "jifen_id" string extra, which Act_JiFen sends
 * as a String, and posts get_point_goods_info with it. On status 1 it fills the banner with the
 * item's images, sets the name and point text, loads the HTML content into the WebView and then
 * applies the WebView settings. The bottom button opens a confirmation dialog whose two buttons
 * both just dismiss it.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.JiFen_XqBean;
import com.pelmenia.com.utils.GlideImageLoader;
import com.pelmenia.com.utils.HtmlFormat;
import com.pelmenia.com.utils.SelfDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class Act_JiFen_XiangQing extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_jifenxq_banner)
    Banner actJifenxqBanner;
    @BindView(R.id.shop_vp_bigtitle)
    TextView shopVpBigtitle;
    @BindView(R.id.shop_vp_headtv)
    TextView shopVpHeadtv;
    @BindView(R.id.act_jifenxq_jifen)
    TextView actJifenxqJifen;
    @BindView(R.id.act_jifenxq_wb)
    WebView actJifenxqWb;
    @BindView(R.id.act_jifenxq_but)
    TextView actJifenxqBut;
    /**
     * Read in onCreate before initView, because the request sends it as data[id]. It is null if
     * the extra is absent.
     */
    private String mId;
    private ArrayList<String> imageUris;
    private Gson gson;
    private SelfDialog selfDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jifenxq);
        ButterKnife.bind(this);
        initTitleBar();
        mId=getIntent().getStringExtra("jifen_id");
        initView();
    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        titleBarTv.setText("商品详情");
        actJifenxqBut.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // A fresh list on each initView call, so images from an earlier response are not carried
        // into the banner again.
        imageUris=new ArrayList<>();
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action", "get_point_goods_info")
                .params("data[id]", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        JiFen_XqBean jiFen_xqBean=gson.fromJson(response.body(),JiFen_XqBean.class);
                        if (jiFen_xqBean.getStatus() ==1){
                            // The banner is started only when the reply has at least one image.
                            // Otherwise it is left unconfigured.
                            if (jiFen_xqBean.getData().getImgs()!=null&&jiFen_xqBean.getData().getImgs().size()!=0){
                                for (int i=0;i<jiFen_xqBean.getData().getImgs().size();i++){
                                    imageUris.add(jiFen_xqBean.getData().getImgs().get(i));
                                }
                                // Glide loads the images, and the banner advances automatically
                                // every 1500 ms.
                                actJifenxqBanner.setImages(imageUris).setImageLoader(new GlideImageLoader()).setDelayTime(1500).isAutoPlay(true).start();
                            }
                            shopVpBigtitle.setText(jiFen_xqBean.getData().getName()+"");
                            // The point value is shown with a fixed suffix appended.
                            actJifenxqJifen.setText(jiFen_xqBean.getData().getPoint()+"积分");
                            actJifenxqWb.getSettings().setDefaultTextEncodingName("UTF-8");
                            // The content goes through HtmlFormat.getNewContent and is then loaded
                            // as UTF-8 text/html with no base URL.
                            actJifenxqWb.loadDataWithBaseURL(null, HtmlFormat.getNewContent(jiFen_xqBean.getData().getContent()), "text/html",  "utf-8", null);
                            // The settings are applied only after a successful response, once the
                            // content has already been handed to the WebView.
                            initWeb();
                        }
                    }
                });
    }
  /**
   * Enables JavaScript and DOM storage, fits wide pages to the screen with a single-column layout
   * and zoom, and sets large text sizes.
   */
  private void initWeb(){
      actJifenxqWb.getSettings().setJavaScriptEnabled(true);
      actJifenxqWb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
      actJifenxqWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      actJifenxqWb.getSettings().setDomStorageEnabled(true);
      actJifenxqWb.getSettings().setUseWideViewPort(true);
      actJifenxqWb.getSettings().setLoadWithOverviewMode(true);
      actJifenxqWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      actJifenxqWb.getSettings().setSupportZoom(true);
      actJifenxqWb.getSettings().setUseWideViewPort(true);
      actJifenxqWb.getSettings().setDefaultFontSize(50); /* 默认字体大小（1~72，默认为16） */
      actJifenxqWb.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
  }
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_jifenxq_but:
                // A new dialog is built on every tap. It is kept in a field so the anonymous
                // button listeners can dismiss it.
                selfDialog=new SelfDialog(getAct());
                selfDialog.setTitle("确认兑换");
                selfDialog.setMessage("将使用您的默认地址作为收货地址");
                // The confirm button only closes the dialog. No request is sent from here.
                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
                break;
        }
    }
}
