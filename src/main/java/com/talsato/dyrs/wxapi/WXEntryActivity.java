/*
 * Receives WeChat SDK callbacks and completes a WeChat login: onCreate hands the launching intent
 * to the shared API object, which calls back onReq or onResp. A successful login response carries
 * an auth code that initLogin posts to the server; when the JSON reply reports status 1, the user
 * id and token are stored through the app's preferences object and the activity closes. Cancel and
 * denial show a toast and close at once.
 */
package com.talsato.dyrs.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.pelmenia.com.bean.LoginBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "打印打印打印";

    private static final int RETURN_MSG_TYPE_LOGIN = 1; // 登录
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // handleIntent parses the intent and calls onReq or onResp on this activity as the
        // handler, so MyApplication.api must be set up before this activity starts.
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("WXTest", "req = " + req);
    }

    /**
     * 微信返回的结果
     *
     * @param baseResp 返回结果，登录成功时 SendAuth.Resp 中带有身份凭证 code。
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        Log.e(TAG, "onResp:------>");
        Log.e(TAG, "error_code:---->" + baseResp.errCode);
        int type = baseResp.getType(); // 返回类型
        // Only the three codes below are handled; any other code leaves the activity open with
        // nothing shown.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only responses whose type equals RETURN_MSG_TYPE_LOGIN are cast to
                // SendAuth.Resp, since the cast needs a login response.
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;

                    String code = authResp.code;
                    Log.e(TAG, "code:------>received");
                    Log.i("微信登录获取的code码", code == null ? "null" : "received");
                    // 用微信返回的code登录
                    initLogin(code);
                }
                // The activity stays open here; it closes only when the server reply in initLogin
                // reports success.
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    result = "取消了微信登录";

                }
                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(mContext, "拒绝授权微信登录", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                break;
        }
    }

    private void initGetCode(String code) {

    }
    private void initLogin(String code) {
        // Posts form fields action=auto_login, data[type]=weixin and data[code]; the reply arrives
        // asynchronously in onSuccess.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index").params("action", "auto_login")
                .params("data[type]", "weixin")
                .params("data[code]", code)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                // Status 1 means success, and getData then supplies the uid and token stored
                // below.
                if (loginBean.getStatus() == 1) {
                    Log.e("这是登录成功的", loginBean.getInfo());
                    //拿到用户id和token
                    MyApplication.getApp().getmSP().setUserID(loginBean.getData().getUid());
                    MyApplication.getApp().getmSP().setUserToken(loginBean.getData().getToken());
                    finish();
                } else {
                    // On any other status the raw body and info are logged and the activity
                    // remains open.
                    Log.e("这是登录失败的的", response.body() + loginBean.getInfo());
                }
            }
        });
    }

}
