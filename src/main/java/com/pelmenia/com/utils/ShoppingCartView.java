/*
 * Compound plus/minus counter for a shopping cart: the constructor inflates a layout holding add
 * and delete images and a number text, and a click on either image is reported to a CartStateClick
 * listener with the direction and the number currently shown. The view does not change the shown
 * number on click; it changes only through setText, and getText reads it back, turning zero or
 * negatives into "0". setStateClick must be called before the first click.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.com.R;

public class ShoppingCartView extends LinearLayout implements View.OnClickListener {

    private ImageView addIG;
    private ImageView delIG;
    private TextView numTv;
    /**
     * Parsed once from the layout's initial text in the constructor; later reads go to numTv
     * instead.
     */
    private int number = 0;
    /**
     * Direction of the last click: true for the add image, false for the delete image; passed on
     * to the listener.
     */
    boolean isAdd = false;
    private int kuCun;

    //刷新点击的回调
    public interface CartStateClick {
        /**
         * number is the count displayed at click time, before any change the listener makes.
         */
        void stateUpdate(boolean isAdd, int number);
    }

    CartStateClick mStateClick;

    public ShoppingCartView(Context context) {
        this(context, null);
    }

    public ShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shopping, this);
        addIG = (ImageView) findViewById(R.id.shopping_cart_add);
        delIG = (ImageView) findViewById(R.id.shopping_cart_del);
        numTv = (TextView) findViewById(R.id.shopping_cart_num);
        addIG.setOnClickListener(this);
        delIG.setOnClickListener(this);
        // Integer.parseInt throws NumberFormatException unless the inflated text is an integer, so
        // the layout's initial text must be numeric.
        number = Integer.parseInt(numTv.getText().toString());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_add:
                isAdd = true;
                refresh();
                break;
            case R.id.shopping_cart_del:
                isAdd = false;
                refresh();
                break;

            default:
                break;
        }
    }

    private void refresh() {
        // The shown text must parse as an integer; for example "3" with a plus click gives
        // stateUpdate(true, 3).
        mStateClick.stateUpdate(isAdd, Integer.parseInt(numTv.getText().toString()));
    }

    public String getText() {
        String number;
        // For example "-2" yields "0" while "5" is returned unchanged; non-numeric text throws.
        if (Integer.parseInt(numTv.getText().toString()) > 0) {
            number = numTv.getText().toString();
        } else {
            number = "0";
        }
        return number;
    }

    /**
     * Text set here must stay numeric, because refresh and getText parse it.
     */
    public void setText(String numStr) {
        numTv.setText(numStr);
    }


    public void setkuCun(int kc) {
        this.kuCun = kc;
    }

    public void setStateClick(CartStateClick click) {
        mStateClick = click;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }
}
