package com.pelmenia.com.utils;

import android.content.Context;

/**
 * 列表分割线 (orientation: 0 横向, 1 纵向), drawn with the theme's list divider.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
