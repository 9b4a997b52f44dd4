/*
 * Collects a design appointment request (name, phone, residential compound, floor area, plus one
 * choice from each of two radio groups) and posts it to the server for the designer whose id
 * arrived in the launching Intent. onCreate binds the views and wires the back and commit taps to
 * onClick. A commit tap from a user with an empty stored user ID opens the login screen; otherwise
 * initView validates the inputs and sends the request. A status of 1 shows a confirmation dialog
 * whose close button also finishes the screen; any other status toasts the server's message.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.CodeBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.FlowRadioGroup;
import com.pelmenia.com.utils.QueRenSelfDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Act_Sheji extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_sheji_name)
    EditText actShejiName;
    @BindView(R.id.act_sheji_phone)
    EditText actShejiPhone;
    @BindView(R.id.act_sheji_address)
    EditText actShejiAddress;
    @BindView(R.id.act_sheji_mianji)
    EditText actShejiMianji;
    @BindView(R.id.act_sheji_commit)
    TextView actShejiCommit;
    @BindView(R.id.radio_huxing)
    FlowRadioGroup radioHuxing;
    @BindView(R.id.act_sheji_style)
    FlowRadioGroup actShejiStyle;
    /**
     * Trimmed copies of the four text inputs, re-read from the EditTexts on every submit attempt.
     */
    private String mName, mPhone, mAdress, mMianJi;
    private Gson gson;
    /**
     * Designer id sent as data[design_uid]; it is null when the launching Intent carries no
     * "mDesign_User" extra.
     */
    private String mDesign_uid;

    /**
     * Kept in a field so the anonymous button listeners can dismiss the same dialog instance they
     * belong to.
     */
    private QueRenSelfDialog queRenSelfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sheji);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because initTitleBar dereferences bound views that are null
        // before binding.
        initTitleBar();
        // The key matches the one Act_Shejishi puts when it opens this screen from its appointment
        // button.
        mDesign_uid = getIntent().getStringExtra("mDesign_User");

    }

    /**
     * Registers this activity as the click listener for both the back arrow and the commit button,
     * so both taps arrive in onClick.
     */
    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        actShejiCommit.setOnClickListener(this);
        titleBarTv.setText("预约设计");
    }

    @Override
    protected void initView() {
        mName = actShejiName.getText().toString().trim();
        mPhone = actShejiPhone.getText().toString().trim();
        mAdress = actShejiAddress.getText().toString().trim();
        mMianJi = actShejiMianji.getText().toString().trim();
        // Fields are checked top to bottom and only the first empty one is reported: with a name
        // entered and the phone left blank, only the phone prompt is toasted and nothing is sent.
        if (mName.equals("") || mName == null) {
            toastS("请输入姓名");

        } else if (mPhone.equals("") || mPhone == null) {
            toastS("请输入联系方式");
        } else if (mAdress.equals("") || mAdress == null) {
            toastS("请输入小区名称");
        } else if (mMianJi.equals("") || mMianJi == null) {
            toastS("请输入面积");
        } else {

            // The visible label of each checked button, not its id, is what the request sends as
            // house type and style.
            RadioButton huxingButton = (RadioButton) findViewById(radioHuxing.getCheckedRadioButtonId());
            RadioButton styleButton = (RadioButton) findViewById(actShejiStyle.getCheckedRadioButtonId());

            // A checked id of -1 is treated as no selection in that group, which stops the request
            // with a prompt.
            if (radioHuxing.getCheckedRadioButtonId() == -1) {
                // 没有choice被选中
                toastS("请选择户型");
            } else if (actShejiStyle.getCheckedRadioButtonId() == -1) {
                toastS("请选择风格");
            } else {
                // Credentials (uid, token) come from the app's stored preferences; the form values
                // travel as data[...] fields, and the action parameter names the server operation.
                OkGo.<String>post("https://api.example/index.php/Mobile/Api/index").params("action", "post_design_order")
                        .params("uid", MyApplication.getApp().getmSP().getUserID())
                        .params("token", MyApplication.getApp().getmSP().getUserToken())
                        .params("data[design_uid]", mDesign_uid)
                        .params("data[username]", mName)
                        .params("data[mobile]", mPhone)
                        .params("data[house_name]", mAdress)
                        .params("data[acreage]", mMianJi)
                        .params("data[house_type]", huxingButton.getText().toString()) //户型
                        .params("data[style]", styleButton.getText().toString()) //风格
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                gson = new Gson();
                                // Any status other than 1 counts as failure, and the server's info
                                // text is shown instead of the dialog.
                                CodeBean sheBean = gson.fromJson(response.body(), CodeBean.class);
                                if (sheBean.getStatus() == 1) {
                                    queRenSelfDialog = new QueRenSelfDialog(Act_Sheji.this.getAct());
                                    queRenSelfDialog.setTitle("提示");
                                    queRenSelfDialog.setMessage("已成功预约");
                                    queRenSelfDialog.setYesOnclickListener("关闭", new QueRenSelfDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            queRenSelfDialog.dismiss();
                                            // Closing the dialog also ends this activity,
                                            // returning to whichever screen launched it.
                                            Act_Sheji.this.finish();
                                        }
                                    });
                                    queRenSelfDialog.setNoOnclickListener("取消", new QueRenSelfDialog.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                            // Cancelling only hides the dialog and leaves the
                                            // filled form on screen.
                                            queRenSelfDialog.dismiss();
                                        }
                                    });
                                    queRenSelfDialog.show();
                                } else {
                                    toastS(sheBean.getInfo());
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_sheji_commit:
                // An empty stored user ID counts as logged out; the login screen is started
                // without a result, so the user must tap commit again after logging in.
                if (MyApplication.getApp().getmSP().getUserID().equals("")) { //如果未登录
                    startActivity(new Intent(getAct(), Act_Login.class));
                } else {
                    initView();
                }
                break;
        }
    }
}
