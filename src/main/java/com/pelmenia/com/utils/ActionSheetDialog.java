/*
 * Builds a dialog anchored to the bottom of the screen, with tappable text rows above a cancel
 * button, in a chained-call style. builder must run first, because every other method works on the
 * dialog and row container it creates. Each addSheetItem appends a row whose click closes the
 * dialog and reports the row's number. The cancel button closes the dialog and calls the cancel
 * listener.
 */
package com.pelmenia.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.com.R;

/**
 * 底部弹出的选择框: a list of items (numbered from 1 in the click callback) and a cancel button.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayoutContent;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * cancelListener must be non-null, since the cancel click calls it without a check.
     */
    public ActionSheetDialog builder(final OnCancelClickListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.dialog_action_sheet_content);
        view.findViewById(R.id.dialog_action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already closed.
                dialog.dismiss();
                cancelListener.onCancel();
            }
        });
        dialog = new Dialog(context, R.style.SizeDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchored bottom-left and stretched to full width, so the sheet spans the bottom edge and
        // its height follows its rows.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbers follow the order rows are added: the first row gets 1 (child count 0 plus 1),
        // and the third gets 3. The value is captured now, so the number stays fixed for this row.
        final int index = lLayoutContent.getChildCount() + 1;
        TextView textView = new TextView(context);
        textView.setText(strItem);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // 12dp converted to pixels: at density 2.0 this gives 24px above and below the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        // Red gets one color constant, and Blue (or null) gets the other.
        textView.setTextColor(color == SheetItemColor.Red ? 0xFFFD4A2E : 0xFF037BFF);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(index);
            }
        });
        lLayoutContent.addView(textView);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue, Red
    }
}
