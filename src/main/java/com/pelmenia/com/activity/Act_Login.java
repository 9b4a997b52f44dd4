/*
 * Login screen for phone and password. On success it stores the returned token and user id in the
 * app's shared preferences, fetches the user info to store the nickname, and only then finishes.
 * The screen also finishes by itself whenever a user id is already stored; this is checked in both
 * onCreate and onResume. The WeChat icon sends an OAuth request through MyApplication.api. The
 * register and forgot-password links start other activities, and the QQ icon only shows a toast.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.LoginBean;
import com.pelmenia.com.bean.UserBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.EditTextWithDel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class Act_Login extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.login_phone)
    EditTextWithDel loginPhone;
    @BindView(R.id.login_pwd)
    EditTextWithDel loginPwd;
    @BindView(R.id.login_login_but)
    Button loginLoginBut;
    @BindView(R.id.login_res)
    TextView loginRes;
    @BindView(R.id.login_fgt)
    TextView loginFgt;
    @BindView(R.id.act_login_wechat)
    ImageView actLoginWechat;
    @BindView(R.id.act_login_qq)
    ImageView actLoginQq;

    private String mPhone;
    private String mPwd;

    private Gson gson;
    private LoginBean loginBean;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);

        initLogin();
        initView();
    }

    private void initLogin() {
        // An empty stored id means nobody is logged in, so the screen stays. Any other value means
        // a session exists and the screen closes.
        if (MyApplication.getApp().getmSP().getUserID().equals("") || MyApplication.getApp().getmSP().getUserID() == null) {

        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The check is repeated here so that an id stored while this screen was in the background
        // closes it on return.
        initLogin();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        loginLoginBut.setOnClickListener(this);
        loginRes.setOnClickListener(this);
        loginFgt.setOnClickListener(this);
        actLoginWechat.setOnClickListener(this);
        actLoginQq.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login_but://登录
                initIsNull();
                break;
            case R.id.login_res://注册
                startActivity(new Intent(getAct(), Act_Res.class));
                break;
            case R.id.login_fgt://忘记密码
                Intent intent = new Intent(getAct(), Act_Forget.class);
                // Passes the extra "forget" with value "password" to Act_Forget.
                intent.putExtra("forget", "password");
                startActivity(intent);
                break;
            case R.id.act_login_wechat://微信登录
                // WeChat must be installed before an auth request can be sent; otherwise the user
                // only sees a toast.
                if (!MyApplication.api.isWXAppInstalled()) {
                    toastS("您还未安装微信客户端");
                } else {
                    wxLogin();
                }
                break;
            case R.id.act_login_qq://QQ登录
                toastS("功能待开发");
                break;
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin() {

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests access to the user's profile. The state string is sent with the
        // request and comes back in the WeChat response.
        req.scope = "snsapi_userinfo";
        req.state = "dyrs";
        MyApplication.api.sendReq(req);
    }


    private void initIsNull() {
        // Trimming makes input of only spaces count as empty. The phone is checked before the
        // password, so an empty phone wins the toast.
        mPhone = loginPhone.getText().toString().trim();
        mPwd = loginPwd.getText().toString().trim();
        // 判断是否为空

        if (!mPhone.equals("") && mPhone != null) {
            if (!mPwd.equals("") && mPwd != null) {
                OkGo.<String>post("https://www.app.example/index.php/Mobile/Api/index")//
                        .params("action", "user_login")//
                        .params("mobile", mPhone)//
                        .params("password", mPwd)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                gson = new Gson();
                                loginBean = gson.fromJson(response.body(), LoginBean.class);

                                // Status 1 is success. Token and uid must be saved before
                                // getUserInfo, because that request reads both back from the
                                // preferences.
                                if (loginBean.getStatus() == 1){
                                    MyApplication.getApp().getmSP().setUserToken(loginBean.getData().getToken());
                                    MyApplication.getApp().getmSP().setUserID(loginBean.getData().getUid());

                                    getUserInfo();

                                }else {
                                    // On failure the server's info text is added to the toast, and
                                    // the user stays on the screen.
                                    toastS("账户或密码错误，请检查" + loginBean.getInfo());
                                }

                            }
                        });

            } else {
                toastS("请输入密码");
            }
        } else {
            toastS("请输入手机号");
        }


    }

    /**
     *  获取用户信息
     */
    private void getUserInfo() {

        // Second step of login. It sends the uid and token that were just stored and asks for
        // get_userinfo.
        OkGo.<String>post("https://www.app.example/index.php/Mobile/Api/index")//
                .params("action", "get_userinfo")//
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        userBean = gson.fromJson(response.body(), UserBean.class);

                        // The screen finishes only here, after the nickname is saved. A failed
                        // lookup keeps it open with a toast, even though the token and uid are
                        // already stored.
                        if (userBean.getStatus()==1){
                            MyApplication.getApp().getmSP().setUserNakeName(userBean.getData().getNickname());
                            finish();
                        }else {
                            toastS("查询失败" + userBean.getInfo());
                        }


                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
