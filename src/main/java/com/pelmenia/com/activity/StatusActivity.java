/*
 * Activity that only forwards onCreate to BaseActivity; it sets no layout, and its title bar, view
 * and data hooks do nothing.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelmenia.com.BaseActivity;

public class StatusActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitleBar() {

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
