/*
 * Builds a full-width bottom-style popup from a layout with two payment buttons and a cancel
 * button, all wired to one caller-supplied click listener. The popup does not tell the buttons
 * apart; the caller checks the clicked view's id. Showing and dismissing the popup are left to the
 * caller.
 */
package com.pelmenia.com.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelmenia.com.R;

/**
 * 选择支付方式的弹出框: 支付宝, 微信, 取消. Every button goes to the listener.
 */
public class SelectPayPopupWindow extends PopupWindow {

    public SelectPayPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflating with a null parent drops the layout root's own size params, so width and
        // height are set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_pay, null);
        view.findViewById(R.id.zhifubao).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.weixin).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancelBtn).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input and the Back key reaches it.
        setFocusable(true);
        // A fully transparent background, so only the inflated layout's own drawing is visible
        // around the buttons.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
