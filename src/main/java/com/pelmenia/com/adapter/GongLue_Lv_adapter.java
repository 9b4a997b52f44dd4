/*
 * Supplies category names from GongLueHorBean.DatalistBean to an AdapterView and highlights one
 * selected row. The selected index mSelect starts at 0, so the first row is highlighted until
 * changeSelected moves it. The highlighted row gets the gerenTheme colour and a visible marker
 * view; the others get black text and a hidden marker. Views are reused through a holder stored in
 * each view's tag.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.GongLueHorBean;

import java.util.List;

public class GongLue_Lv_adapter extends BaseAdapter {

    private List<GongLueHorBean.DatalistBean> list;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any call to changeSelected.
     */
    private int mSelect=0;   //选中项

    public GongLue_Lv_adapter(Context context,List<GongLueHorBean.DatalistBean> datas){
        this.context=context;
        this.list = datas;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 改变选中项
     * @param position
     */
    public void changeSelected(int position) {
        // Choosing the current row does nothing. Moving from 0 to 2 redraws all rows, so row 0
        // loses its highlight and row 2 gains it.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();//动态更新改变的view.
        }

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids carry no identity across data changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        viewHolder holder;

        // A null convertView means inflate a new view and keep its looked-up children in the tag;
        // otherwise reuse the holder stored there.
        if (v==null) {
            v= LayoutInflater.from(context).inflate(R.layout.item_gonglue_hor, null);
            holder=new viewHolder();
            holder.mTv=(TextView)v.findViewById(R.id.item_gonglue_hor_tv);
            holder.mView=  v.findViewById(R.id.item_gonglue_hor_view);
            v.setTag(holder);
        }else {
            holder= (viewHolder)v.getTag();
        }

        holder.mTv.setText(list.get(position).getCat_name());

        // Both branches set the colour and the visibility, so a recycled view never keeps the
        // previous row's highlight.
        if (mSelect == position) {
            holder.mTv.setTextColor(context.getResources().getColor(R.color.gerenTheme));
            holder.mView.setVisibility(View.VISIBLE);
        } else {
            holder.mTv.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE instead of GONE keeps the marker's space, so rows keep the same layout
            // whether or not they are selected.
            holder.mView.setVisibility(View.INVISIBLE);
        }

        return v;
    }

    class viewHolder{
        private TextView mTv;
        private View mView;
    }

}
