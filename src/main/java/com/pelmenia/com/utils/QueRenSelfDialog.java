/*
 * Adds no behaviour to SelfDialog; its two listener interfaces extend SelfDialog's, so their
 * implementations fit SelfDialog's setters.
 */
package com.pelmenia.com.utils;

import android.content.Context;

/**
 * 提示对话框: 标题, 内容, 确定和取消按钮, as SelfDialog.
 */
public class QueRenSelfDialog extends SelfDialog {

    public QueRenSelfDialog(Context context) {
        super(context);
    }

    public interface onYesOnclickListener extends SelfDialog.onYesOnclickListener {
    }

    public interface onNoOnclickListener extends SelfDialog.onNoOnclickListener {
    }
}
