/*
 * Shows one web page in a WebView with JavaScript on and link taps kept inside it. onCreate reads
 * both intent extras before initData runs. initData then either loads the banner URL at once, or
 * posts a get_siteinfo request and, when the parsed status is 1, loads the returned base URL with
 * the article id appended. The back arrow closes the screen.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.SetBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Web page screen. A non-empty "bannerUrl" extra is loaded as it is; otherwise the article
 * "Web_Id" is loaded from the site info's new_content_url.
 */
public class Act_Web extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_web)
    WebView actWeb;
    private String mWebId;
    private String mBannerUrl;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.act_web);
        ButterKnife.bind(this);
        mWebId = getIntent().getStringExtra("Web_Id");
        mBannerUrl = getIntent().getStringExtra("bannerUrl");
        initTitleBar();
        initView();
        // Runs last because it reads mWebId and mBannerUrl and relies on the WebView settings made
        // in initView.
        initData();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("详情");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        actWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load in this WebView instead of being handed
        // to another app.
        actWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Null and the empty string both count as no banner and fall through to the site-info
        // request.
        if (mBannerUrl != null && !mBannerUrl.equals("")) {
            actWeb.loadUrl(mBannerUrl);
            return;
        }
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_siteinfo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        SetBean setBean = gson.fromJson(response.body(), SetBean.class);
                        // Any status other than 1 leaves the WebView without a page.
                        if (setBean.getStatus() == 1) {
                            // new_content_url ends where the article id goes, e.g. "...?id=".
                            actWeb.loadUrl(setBean.getData().getNew_content_url() + mWebId);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }
}
