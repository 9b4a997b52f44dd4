package com.pelmenia.com;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pelmenia.com.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseActivity extends FragmentActivity {
    private Dialog dialog;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initTitleBar();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 中间显示的Toast
     *
     * @param text 要显示的内容
     */
    public void toastS(String text) {
        new ToastUtil(getAct(), R.layout.toast_center, text).show();

    }


    /** A plain View, as on the SDK this code was written for (showAtLocation takes it unambiguously). */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    //<editor-fold desc="获取上下文">
    public BaseActivity getAct() {
        return this;
    }
    //</editor-fold>

}
