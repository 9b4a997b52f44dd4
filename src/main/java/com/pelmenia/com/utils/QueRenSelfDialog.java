package com.pelmenia.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmenia.com.R;

/**
 * 提示对话框: 标题, 内容, 确定和取消按钮.
 */
public class QueRenSelfDialog extends Dialog {
    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public QueRenSelfDialog(Context context) {
        super(context, R.style.SizeDialog);
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        noStr = str;
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        yesStr = str;
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_queren_self);
        setCanceledOnTouchOutside(false);
        Button yes = (Button) findViewById(R.id.dialog_queren_self_yes);
        Button no = (Button) findViewById(R.id.dialog_queren_self_no);
        TextView titleTv = (TextView) findViewById(R.id.dialog_queren_self_title);
        TextView messageTv = (TextView) findViewById(R.id.dialog_queren_self_message);
        titleTv.setText(titleStr);
        messageTv.setText(messageStr);
        yes.setText(yesStr);
        no.setText(noStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclickListener.onNoClick();
            }
        });
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
