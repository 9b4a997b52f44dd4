/*
 * Launch router with no layout of its own: onCreate reads the first_open flag and opens
 * MainActivity when it is true, or the guide screen otherwise; the three init hooks are left
 * empty.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.utils.SpUtils;

/**
 * 启动页: the first run goes to the guide, later runs go straight to MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtils.getBoolean(this, "first_open", false)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
        }
        // Finishing right after starting the next screen keeps Back from returning to this one.
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {

    }
}
