/*
 * Builds a centred, short-duration toast whose content is a custom layout: the constructor
 * inflates layoutId, writes msg into its toast_msg text view and configures the Toast, and show
 * only displays it, so one instance can be shown more than once.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmenia.com.R;

public class ToastUtil {
    private Toast mToast;
    private TextView mTextView;
    private String message;
    private boolean canceled = true;

    public ToastUtil(Context context, int layoutId, String msg) {
        message = msg;
        LayoutInflater layoutInflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The given layout must contain a TextView with id toast_msg, or the setText below fails.
        View myView = layoutInflaters.inflate(layoutId, null);
        // 设置文本信息
        mTextView = (TextView) myView.findViewById(R.id.toast_msg);
        mTextView.setText(msg);
        if (mToast == null) {
            mToast = new Toast(context);
        }

        // 横向居中，竖向居中
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // 设置显示的视图
        mToast.setView(myView);
    }

    // 显示信息
    public void show() {
        mToast.show();
    }

}
