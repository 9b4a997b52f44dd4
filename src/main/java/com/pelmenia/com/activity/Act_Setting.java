/*
 * Shows the settings menu, with a title bar, a profile row, clear and about rows and a logout
 * button. All clicks go to one onClick that switches on the view id: back closes the screen and
 * the profile row opens Act_Set. Logout asks for confirmation in a SelfDialog before acting.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.SelfDialog;

public class Act_Setting extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_setting_ziliao)
    LinearLayout actSettingZiliao;
    @BindView(R.id.act_setting_clear)
    LinearLayout actSettingClear;
    @BindView(R.id.act_setting_about)
    LinearLayout actSettingAbout;
    @BindView(R.id.act_setting_quit)
    TextView actSettingQuit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        // Views must be bound before initTitleBar and initView, which set text and listeners on
        // them.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("设置");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        actSettingZiliao.setOnClickListener(this);
        actSettingClear.setOnClickListener(this);
        actSettingAbout.setOnClickListener(this);
        actSettingQuit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_setting_ziliao:
                startActivity(new Intent(getAct(),Act_Set.class));
                break;
            case R.id.act_setting_quit:
                selfDialog = new SelfDialog(getAct());
                selfDialog.setTitle("提示");
                selfDialog.setMessage("确定退出？");
                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {

                        // Logging out blanks the stored user ID, token and nickname to empty
                        // strings instead of removing them.
                        MyApplication.getApp().getmSP().setUserID("");
                        MyApplication.getApp().getmSP().setUserToken("");
                        MyApplication.getApp().getmSP().setUserNakeName("");
                        toastS("已退出登录");
                        selfDialog.dismiss();
                        Intent intent = new Intent(getAct(), MainActivity.class);
                        // MainActivity is opened with extra "page" = 3, and this screen then
                        // finishes so back does not return to it.
                        intent.putExtra("page",3);
                        startActivity(intent);
                        finish();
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
    /**
     * The dialog is kept in a field so the yes and no listeners, created before show(), can
     * dismiss the same instance.
     */
    private SelfDialog selfDialog;
}
