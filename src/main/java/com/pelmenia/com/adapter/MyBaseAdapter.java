package com.pelmenia.com.adapter;

import android.widget.BaseAdapter;

/**
 * BaseAdapter whose item id is the row position.
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }
}
