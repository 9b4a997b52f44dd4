/*
 * Custom view that first draws a full gray ring. Over it goes a theme-colored arc from the top,
 * clockwise, in proportion to the value, and in the center the value as a whole-number percent.
 * Each setter stores a field and invalidates, so the next onDraw uses it.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelmenia.com.R;

/**
 * 圆形进度条: a ring filled clockwise from the top by value (0 to 100), with "value%" in the middle.
 */
public class CircleProgressView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    private float mValue;
    private int mTextSize = 40;
    private int mProgressWidth = 20;

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public CircleProgressView setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
        return this;
    }

    public CircleProgressView setProgressWidth(int width) {
        mProgressWidth = width;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // A stroke is centered on its path, so half the stroke width is subtracted to keep the
        // ring inside the view. A 200x160 view with width 20 gives radius 80 - 10 = 70.
        float radius = Math.min(cx, cy) - mProgressWidth / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setColor(0xFFEEEEEE);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(getResources().getColor(R.color.themeColor));
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is the top, and the sweep is value/100 of a full turn, so 25 sweeps 90
        // degrees clockwise. Values outside 0 to 100 are drawn as given.
        canvas.drawArc(mRect, -90, 360 * mValue / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
        // The int cast truncates, so 42.9 shows as 42%. Subtracting half of ascent plus descent
        // centers the glyphs vertically on cy.
        canvas.drawText((int) mValue + "%", cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
