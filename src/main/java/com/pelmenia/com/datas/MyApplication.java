/*
 * Process-wide Application that stores itself in a static field during onCreate and builds the
 * PreferencesHelper that getmSP returns. It also creates the WeChat API object and registers it
 * with APP_ID. A single static QueRenBean slot is set and read through setQb and getQb.
 */
package com.pelmenia.com.datas;

import android.app.Application;

import com.pelmenia.com.bean.QueRenBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 全局Application：偏好设置、微信接口、确认订单数据
 */
public class MyApplication extends Application {

    public static final String APP_ID = "wx0000000000000000";

    /**
     * Set in onCreate, so getApp returns null only to code that runs before that point.
     */
    public static MyApplication app;
    public static IWXAPI api;
    /**
     * A single shared slot: each setQb replaces the earlier value, and a static field does not
     * survive the process ending.
     */
    private static QueRenBean qb;

    private PreferencesHelper mSP;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mSP = new PreferencesHelper(this);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static MyApplication getApp() {
        return app;
    }

    public PreferencesHelper getmSP() {
        return mSP;
    }

    public static QueRenBean getQb() {
        return qb;
    }

    public static void setQb(QueRenBean queRenBean) {
        qb = queRenBean;
    }
}
