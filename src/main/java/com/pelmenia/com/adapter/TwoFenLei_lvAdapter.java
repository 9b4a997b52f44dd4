/*
 * Backs the left-hand category list of the second-level category screen, showing each category
 * name with an indicator view that is visible only on the selected row. changeSelected records the
 * selected index and triggers a redraw, and getView compares each position against that index.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.FenLeiBean;

import java.util.List;

/**
 *   二级分类的  左边的listview
 */

public class TwoFenLei_lvAdapter extends MyBaseAdapter {
    private List<FenLeiBean.DataBean> flb;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is marked as selected before changeSelected is ever called.
     */
    int mSelect = 0;   //选中项

    public TwoFenLei_lvAdapter(List<FenLeiBean.DataBean> datas, Context context){
        this.flb=datas;
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }
    public void changeSelected(int position) {
        // Redraws only when the selection actually changes; a repeated tap on the selected row
        // causes no refresh.
        if (position != mSelect){
            mSelect = position;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        // Reads the list directly, so the list passed to the constructor must not be null.
        return flb.size();
    }

    @Override
    public Object getItem(int position) {
        return flb.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // A new row is inflated on every call and convertView is not reused.
       View   view=inflater.inflate(R.layout.twofenlei_leftlv_item,null);
        TextView  tv =(TextView)view.findViewById(R.id.twofenlei_leftlv_item_text);
        View indicator=(View)view.findViewById(R.id.twofenlei_view);
        FenLeiBean.DataBean fl=flb.get(position);
        tv.setText(fl.getCat_name());
        // Both branches set visibility, so every row shows the indicator only when it matches the
        // selected index.
        if (mSelect == position) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
