/*
 * Text field that shows a clear icon at its right edge only while it holds text, and empties
 * itself when a touch is released over that icon. A text watcher refreshes the icon after every
 * edit, and init sets it once for any starting text.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框: the clear icon on the right shows while there is text, and a tap on it
 * empties the field.
 */
public class EditTextWithDel extends EditText {
    private Drawable imgDel;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        imgDel = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here: 20dp square,
        // for example 60px at density 3.
        imgDel.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        setDrawable();
    }

    private void setDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three compound drawables unchanged and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? imgDel : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width, so an x beyond width minus
        // that value is a touch on the icon. The event still goes on to EditText afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Clearing fires afterTextChanged, which removes the icon.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
