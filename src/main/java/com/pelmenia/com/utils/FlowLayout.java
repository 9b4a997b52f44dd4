/*
 * ViewGroup that places children in rows from left to right, starting a new row when the next
 * child would pass the right edge. onMeasure and onLayout delegate to two static helpers that
 * FlowRadioGroup also uses. Both helpers apply the same wrap test to the same margin-inclusive
 * child sizes, so the measured height matches the rows that get laid out. Children must carry
 * MarginLayoutParams, which the layout-params overrides here provide for this class.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: children go left to right and wrap onto a new line when the width is used up.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measureFlow(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutFlow(this, r - l);
    }

    /** Measures the children of a flowing group (margin layout params) and gives its size. */
    static int[] measureFlow(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
        int paddingWidth = group.getPaddingLeft() + group.getPaddingRight();
        int paddingHeight = group.getPaddingTop() + group.getPaddingBottom();
        // With no width limit, every child stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - paddingWidth;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Padding and margins count as used space, so a MATCH_PARENT child gets the group's
            // inner width minus its own margins.
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingWidth + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingHeight + lp.topMargin + lp.bottomMargin, lp.height));
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test gives a child wider than maxWidth a row of its own instead of
            // leaving an empty row before it. Example: with maxWidth 300 and children 120 wide
            // (with margins), two fit per row, and since 240 + 120 > 300 the third starts a new
            // row.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here. With no visible
        // children, the size is just the padding.
        width = Math.max(width, lineWidth) + paddingWidth;
        height += lineHeight + paddingHeight;
        // resolveSize fits the content size to the spec: EXACTLY takes the spec size, and AT_MOST
        // takes the smaller of the two.
        return new int[]{resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec)};
    }

    /** Lays the measured children out left to right, wrapping at the given width. */
    static void layoutFlow(ViewGroup group, int width) {
        // Uses measured sizes, so measureFlow must have run for this group first. The wrap test
        // mirrors measureFlow's, with x counted from the left padding.
        int maxRight = width - group.getPaddingRight();
        int x = group.getPaddingLeft(), y = group.getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x past the left padding means the row already holds a child, so an oversized child
            // starts its own row rather than leaving an empty one.
            if (x > group.getPaddingLeft() && x + childWidth > maxRight) {
                x = group.getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            // Margins offset the child inside its slot, and the slot width that advances x
            // includes both margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides give inflated and added children MarginLayoutParams, which the static
     * helpers cast to without checking.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Params of any other type fail this check, and ViewGroup then converts them with the override
     * above, keeping only width and height.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
