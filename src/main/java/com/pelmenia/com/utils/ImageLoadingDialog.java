/*
 * Dialog in the shared dialog style whose content is set to the loading layout at construction, so
 * callers only need show and dismiss.
 */
package com.pelmenia.com.utils;

import android.app.Dialog;
import android.content.Context;

import com.pelmenia.com.R;

/**
 * 图片加载中的对话框: a spinning ProgressBar.
 */
public class ImageLoadingDialog extends Dialog {

    public ImageLoadingDialog(Context context) {
        super(context, R.style.SizeDialog);
        setContentView(R.layout.dialog_image_loading);
    }
}
