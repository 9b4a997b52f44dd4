/*
 * Registration screen that requests an SMS code for the typed phone number and then submits phone,
 * password and code to register. Tapping the code button starts a 60-second countdown that locks
 * the button, then posts send_SMS. A status 1 reply stores the sms_id in preferences, and the
 * register request sends it back as data[sms_id]. initIsNull checks the fields and posts
 * post_user_register. initLogin closes the screen whenever a user id is already stored, both on
 * create and on every resume.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.CodeBean;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.EditTextWithDel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Act_Res extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.act_res_phone)
    EditTextWithDel actResPhone;
    @BindView(R.id.act_res_code)
    TextView actResCode;
    @BindView(R.id.act_res_tvcode)
    EditTextWithDel actResTvcode;
    @BindView(R.id.act_res_pwd)
    EditTextWithDel actResPwd;
    @BindView(R.id.act_res_res)
    TextView actResRes;
    private String mPhone;
    private String mPwd;
    private Gson gson;
    private CodeBean codeBean;
    private ResBean resBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_res);
        ButterKnife.bind(this);
        initLogin();
        initView();
    }

    private void initLogin() {
        // A non-empty stored user id counts as logged in, so the screen closes. onResume repeats
        // the check so the screen also closes once an id appears while it was in the background.
        if (!MyApplication.getApp().getmSP().getUserID().equals("")&&MyApplication.getApp().getmSP().getUserID()!=null){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLogin();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        actResRes.setOnClickListener(this);
        actResCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    private String mCode;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_res_code:
                mPhone = actResPhone.getText().toString().trim();
                if (!mPhone.equals("") && mPhone != null) {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full 60 seconds even if the request fails.
                    myCountDownTimer.start();
                    OkGo.<String>post("https://www.shop-server.example/index.php/Mobile/Api/index")
                            .params("action", "send_SMS")
                            .params("data[mobile]", mPhone)
                            .params("data[type]", "yzm")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    gson = new Gson();
                                    codeBean = gson.fromJson(response.body(), CodeBean.class);
                                    // On status 1 the sms_id is kept in preferences for the
                                    // register request; any other status shows the server's info
                                    // text.
                                    if (codeBean.getStatus()==1){
                                        MyApplication.getApp().getmSP().setUserCode(codeBean.getSms_id());
                                    }else {
                                        toastS("请重新获取验证码"+codeBean.getInfo());
                                    }
                                }
                            });
                } else {
                    toastS("请输入手机号");
                }

                break;
            case R.id.act_res_res:
                initIsNull();
                break;
        }
    }

    private void initIsNull() {
        mPhone = actResPhone.getText().toString().trim();
        mCode = actResTvcode.getText().toString().trim();
        mPwd = actResPwd.getText().toString().trim();

        // Fields are checked in the order phone, password, code, and only the first empty one is
        // reported.
        if (mPhone.equals("") || mPhone == null) {
            toastS("请输入手机号");
        } else if (mPwd.equals("") || mPwd == null) {
            toastS("请输入密码");
        } else if (mCode.equals("") || mCode == null) {
            toastS("请输入验证码");
        } else {
            OkGo.<String>post("https://www.shop-server.example/index.php/Mobile/Api/index")
                    .params("action", "post_user_register")
                    .params("data[ok]", "false")
                    .params("data[action]", "user_login")
                    .params("data[mobile_phone]", mPhone)
                    .params("data[user_name]", mPhone)
                    .params("data[password]", mPwd)
                    .params("data[password2]", mPwd)
                    .params("data[code]", mCode)
                    .params("data[sms_id]",MyApplication.getApp().getmSP().getUserCode())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            gson = new Gson();
                            resBean = gson.fromJson(response.body(), ResBean.class);
                            if (resBean.getStatus() == 1) {
                                toastS("注册成功");
                                // The screen closes only on status 1; otherwise the server's info
                                // text is shown and the entered fields are kept.
                                finish();
                            } else {
                                toastS("注册未成功" + resBean.getInfo());

                            }
                        }
                    });
        }
    }


    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);//初始化CountDownTimer,总时长为60000毫秒,间隔为1000毫秒

    //在CountDownTimer中，onTick()用来描述间隔发生的事件,onFinish()表示当前timer已经完成时要处理的事件
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it locked for the whole countdown. The
            // label shows whole seconds left, e.g. 59000 ms left shows as "59s".
            actResCode.setClickable(false);
            actResCode.setText(millisUntilFinished / 1000 + "s      ");
        }

        @Override
        public void onFinish() {

            // Re-enables the button so another code can be requested.
            actResCode.setText("重新获取验证码");
            actResCode.setClickable(true);
        }
    }


}
