/*
 * Shows one block of HTML in a WebView inside a fragment. onCreateView gets the root view and
 * binds the WebView with ButterKnife. initView then picks a string from the app's shared settings
 * object, wraps it with HtmlFormat.getNewContent and loads it, and initWebView applies the display
 * settings afterwards.
 */
package com.pelmenia.com.fragment.wupin_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.HtmlFormat;

public class xq_canshu_fragment extends BaseFragment {
    @BindView(R.id.shop_canshu_webview)
    WebView shopCanshuWebview;
   /**
    * Holds the string chosen in initView. It is passed to HtmlFormat and loaded as page content,
    * not opened as an address.
    */
   private String mUrl;
    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_canshu, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class view when it returns one, and inflates shop_canshu into the
        // container only when it returns null. Binding must come before initView, because initView
        // touches shopCanshuWebview.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_canshu, container, false);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        shopCanshuWebview.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        // A stored flag of 1 selects getXqUr; any other value selects getXqUrl.
        if (MyApplication.getApp().getmSP().getXqLog() == 1) {
            mUrl = MyApplication.getApp().getmSP().getXqUr();
        } else {
            mUrl = MyApplication.getApp().getmSP().getXqUrl();
        }
        // With a null base URL, relative links in the content have nothing to resolve against; the
        // UTF-8 encoding is given explicitly.
        shopCanshuWebview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mUrl), "text/html", "utf-8", null);
        initWebView();
    }

    private void initWebView() {
        // JavaScript and DOM storage are turned on so scripts inside the loaded HTML can run and
        // keep local data.
        shopCanshuWebview.getSettings().setJavaScriptEnabled(true);
        shopCanshuWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        shopCanshuWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        shopCanshuWebview.getSettings().setDomStorageEnabled(true);
        shopCanshuWebview.getSettings().setUseWideViewPort(true);// 关键点
        shopCanshuWebview.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport plus overview mode fit the page to the screen width, and SINGLE_COLUMN
        // lays the text out in one column.
        shopCanshuWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        shopCanshuWebview.getSettings().setSupportZoom(true);
        shopCanshuWebview.getSettings().setUseWideViewPort(true);
        shopCanshuWebview.getSettings().setDefaultFontSize(50);
        shopCanshuWebview.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
