/*
 * Builds a full-width popup from a layout with take-photo, pick-from-album and cancel buttons,
 * each wired to one caller-supplied click listener. The caller tells the buttons apart by the
 * clicked view's id and decides when to show or dismiss the popup.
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
 * 修改头像的弹出框: 拍照, 从相册选择, 取消. Every button goes to the listener.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // A null parent means the layout root's size params are ignored, which is why width and
        // height are set explicitly afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        view.findViewById(R.id.takePhotoBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.pickPhotoBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancelBtn).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Transparent background drawable: nothing is drawn behind the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
