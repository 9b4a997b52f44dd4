/*
 * Item decoration that insets every item by the same margin on all four sides: 5dp, converted to
 * pixels once at construction.
 */
package com.pelmenia.com.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a 5dp margin around every item.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        margin = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighboring items each add their own margin, so the gap between two items is 10dp while
        // the list edges get 5dp.
        outRect.set(margin, margin, margin, margin);
    }
}
