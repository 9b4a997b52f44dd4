/*
 * Runs a phone-based password recovery and reset screen: the user asks for an SMS code, then
 * submits the phone, the code and a new password typed twice. Asking for a code starts a 60-second
 * countdown on the code button and stores the sms id the server returns; submitting reads that id
 * back and sends it with the code. Both requests post to one endpoint with an action parameter,
 * parse the body with Gson and treat status 1 as success. The "forget" extra picks the title and
 * what happens after success.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.bean.CodeBean;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.EditTextWithDel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Act_Forget extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_forget_pwd1)
    EditTextWithDel actForgetPwd1;
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_forget_phone)
    EditTextWithDel actForgetPhone;
    @BindView(R.id.act_forget_codetv)
    EditTextWithDel actForgetCodetv;
    @BindView(R.id.act_forget_code)
    TextView actForgetCode;
    @BindView(R.id.act_forget_pwd)
    EditTextWithDel actForgetPwd;
    @BindView(R.id.act_forget_but)
    Button actForgetBut;
    /**
     * Trimmed text of the inputs, read from the views at click time rather than kept in sync while
     * typing.
     */
    private String mFlag, mPhone, mCode, mPwd, mPwd1;
    private CodeBean codeBean;
    private Gson gson;
    /**
     * Sixty seconds counted in one-second steps, started on each accepted code request; onTick
     * shows whole seconds left, so 59400 ms remaining shows as 59s.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget);
        ButterKnife.bind(this);

        // The caller must supply a "forget" extra; "password" selects the forgot-password title
        // and the close-on-success path, and any other value selects the reset title and the
        // MainActivity path.
        mFlag = getIntent().getStringExtra("forget");
        if (mFlag.equals("password")) {
            initTitleBar("忘记密码");
        } else {
            initTitleBar("重置密码");
        }
        initView();
    }

    /**
     * Left empty because the title text depends on the intent extra, so onCreate calls the
     * one-argument overload instead.
     */
    @Override
    protected void initTitleBar() {

    }

    protected void initTitleBar(String mTitle) {
        titleBarTv.setText(mTitle);
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Only submit and the code button are wired here; the back button is wired by
        // initTitleBar, and all three go to onClick.
        actForgetBut.setOnClickListener(this);
        actForgetCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_forget_but:
                initIsNull();
                break;
            case R.id.act_forget_code:
                mPhone = actForgetPhone.getText().toString().trim();
                if (mPhone.equals("") || mPhone == null) {
                    toastS("账号不能为空");
                } else {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full minute even if sending fails or the server rejects the number.
                    myCountDownTimer.start();
                    OkGo.<String>post("https://www.api-service.example/index.php/Mobile/Api/index")
                            .params("action", "send_SMS")
                            .params("data[mobile]", mPhone)
                            .params("data[type]", "yzm")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    gson = new Gson();
                                    codeBean = gson.fromJson(response.body(), CodeBean.class);
                                    Log.e("这是点击验证码", "" + response.body());
                                    if (codeBean.getStatus() == 1) {
                                        // The sms id is kept in stored preferences so initIsNull
                                        // can send it as data[sms_id]; a later code request
                                        // overwrites it.
                                        MyApplication.getApp().getmSP().setUserCode(codeBean.getSms_id());
                                    } else {
                                        toastS("验证码请求失败" + codeBean.getInfo());
                                    }
                                }
                            });
                }

                break;

            default:
                break;
        }

    }

    /**
     * Checks run in a fixed order (phone, password, confirmation, code, then match), and only the
     * first failure is shown; nothing is sent until all pass. For example, with phone and code
     * filled and passwords "abc" and "abd", the toast is the mismatch message.
     */
    private void initIsNull() {
        mPhone = actForgetPhone.getText().toString().trim();
        mCode = actForgetCodetv.getText().toString().trim();
        mPwd = actForgetPwd.getText().toString().trim();
        mPwd1 = actForgetPwd1.getText().toString().trim();
        if (mPhone.equals("") || mPhone == null) {
            toastS("请输入手机号");
        } else if (mPwd.equals("") || mPwd == null) {
            toastS("请输入密码");
        } else if (mPwd1.equals("") || mPwd1 == null) {
            toastS("请输入密码");
        } else if (mCode.equals("") || mCode == null) {
            toastS("请输入验证码");
        } else if (!mPwd1.equals(mPwd)) {
            toastS("两次密码输入不一致");
        } else {
            // Only mPwd is sent because it equals mPwd1 at this point; the sms id comes from the
            // last successful code request.
            OkGo.<String>post("https://www.api-service.example/index.php/Mobile/Api/index")
                    .params("action", "post_zhaohui")
                    .params("data[mobile_phone]", mPhone)
                    .params("data[password]", mPwd)
                    .params("data[code]", mCode)
                    .params("data[sms_id]", MyApplication.getApp().getmSP().getUserCode())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            gson = new Gson();
                            ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                            Log.e("这是点击提交", "" + response.body());
                            if (resBean.getStatus() == 1) {
                                // A successful change clears the stored user id and token, leaving
                                // no stored session.
                                MyApplication.getApp().getmSP().setUserID("");
                                MyApplication.getApp().getmSP().setUserToken("");
                                toastS(resBean.getInfo());
                                // For "password" the screen just closes back to its caller;
                                // otherwise MainActivity opens with page "0" and this screen
                                // finishes.
                                if (mFlag.equals("password")) {
                                    finish();
                                } else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getAct(), MainActivity.class);
                                    mIntent.putExtra("page", "0");
                                    startActivity(mIntent);
                                    finish();
                                }
                            } else {
                                toastS(resBean.getInfo());
                            }
                        }
                    });
        }
    }

    /**
     * Drives the code button's label and clickability during the countdown.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on every tick, which keeps the button locked for the whole
            // countdown.
            actForgetCode.setClickable(false);
            actForgetCode.setText(millisUntilFinished / 1000 + "s      ");

        }

        @Override
        public void onFinish() {
            // When time runs out, the button gets its retry label and accepts clicks again.
            actForgetCode.setText("重新获取验证码");
            actForgetCode.setClickable(true);
        }
    }
}
