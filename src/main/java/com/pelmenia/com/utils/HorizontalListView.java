/*
 * AdapterView that creates every adapter item at once in a single row, which a drag scrolls
 * sideways. Setting an adapter, or any data change, rebuilds all children from scratch, and each
 * child's click handler reports its position through performItemClick. onLayout records the total
 * content width, and both layout and touch handling use it to clamp the scroll between 0 and
 * content width minus view width. Interception claims a drag only after horizontal movement passes
 * the touch slop, so taps reach the children.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表: shows all of its adapter's views in one row, which a drag scrolls sideways. A tap on
 * a row goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Right edge of the last child plus the right padding; set in onLayout.
     */
    private int mContentWidth;
    /**
     * X of the last touch seen, shared by interception and onTouchEvent to compute each drag step.
     */
    private float mLastX;
    private int mTouchSlop;

    /**
     * Both notifications rebuild every child.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old observer stops changes to the old adapter from rebuilding this
        // view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        resetViews();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void resetViews() {
        // No views are recycled: getView is always given null as convertView on each rebuild.
        removeAllViewsInLayout();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // addViewInLayout does not request a layout itself, so the single requestLayout below
            // covers all children. A child without params gets the default ones.
            addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
            final int position = i;
            // Setting a click listener makes the child clickable, and the captured position stays
            // fixed until the next rebuild.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, mAdapter.getItemId(position));
                }
            });
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its natural width, and the row width is
            // their sum. Height follows this view's spec minus padding.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        mContentWidth = x + getPaddingRight();
        // Clamps the current scroll after a relayout: with content 900 and width 400, scroll stays
        // within 0 to 500. When content is narrower than the view, max(0, …) pins it at 0.
        scrollTo(Math.max(0, Math.min(getScrollX(), mContentWidth - getWidth())), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
        }
        // Returns true only for a move more than the slop from the down point, so taps and small
        // moves stay with the children. Moves do not update mLastX here, so the distance is
        // measured from the down.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mLastX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left raises scrollX: going from x 300 to x 280 scrolls 20px to the
            // right.
            int x = getScrollX() + (int) (mLastX - ev.getX());
            scrollTo(Math.max(0, Math.min(x, mContentWidth - getWidth())), 0);
        }
        mLastX = ev.getX();
        // Consumes every event and updates mLastX each time, so the next move scrolls by only the
        // new distance.
        return true;
    }
}
