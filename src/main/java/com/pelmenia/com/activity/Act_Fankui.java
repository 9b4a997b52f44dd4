/*
 * Feedback screen where the user types a message and sends it with the button. onCreate binds the
 * views, sets the title and back button, and initData registers the send button. Tapping it calls
 * initView, which posts the trimmed text with the user's uid and token and reports the server's
 * answer in a toast.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.CodeBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Act_Fankui extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_fankui_et)
    EditText actFankuiEt;
    @BindView(R.id.act_fankui_but)
    TextView actFankuiBut;
    private String mNeiRong;
    private Gson gson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fankui);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("意见反馈");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The text is read at tap time; empty or whitespace-only input sends nothing and shows no
        // message.
        mNeiRong = actFankuiEt.getText().toString().trim();
        if (mNeiRong != null && !mNeiRong.equals("")) {
            OkGo.<String>post("https://api.shop.example/index.php/Mobile/Api/index")
                    .params("action", "post_user_fankui")
                    .params("data[title]", "意见反馈")
                    .params("data[content]", mNeiRong)
                    .params("data[mobile]", 0)
                    .params("uid", MyApplication.getApp().getmSP().getUserID())
                    .params("token", MyApplication.getApp().getmSP().getUserToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            gson = new Gson();
                            CodeBean codeBean = gson.fromJson(response.body(), CodeBean.class);
                            Log.e("这是反馈",""+response.body());
                            if (codeBean.getStatus() == 1) {
                                // On success the box is cleared, so a new message must be typed
                                // before anything is sent again.
                                actFankuiEt.setText("");
                                toastS("信息反馈成功");
                            } else {
                                // Any other status shows the server's own info text.
                                toastS(codeBean.getInfo());
                            }
                        }
                    });
        }

    }

    @Override
    protected void initData() {
        // Only the send button is wired here; the request itself lives in initView.
        actFankuiBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_fankui_but:
                initView();
                break;

        }
    }
}
