/*
 * Lists points-history records in rows of the item_jilu layout, each with a name, a Glide image, a
 * points amount and a status text. The adapter keeps the caller's list by reference, inflates a
 * MyViewHolder per row and fills it from the entry at the bound position. setItems swaps in a new
 * list, and getItemCount reports 0 when the list is null.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.JiFen_MingXiBean;

import java.util.ArrayList;
import java.util.List;

public class Jilu_Adapter extends RecyclerView.Adapter<Jilu_Adapter.MyViewHolder> {
    private List<JiFen_MingXiBean.DatalistBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口

    public Jilu_Adapter(Context context, List<JiFen_MingXiBean.DatalistBean> data) {
        this.mContext = context;
        this.list = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Jilu_Adapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_jilu, parent, false);
        Jilu_Adapter.MyViewHolder holder = new Jilu_Adapter.MyViewHolder(view);
        return holder;
    }

    public void setItems(List<JiFen_MingXiBean.DatalistBean> items) {
        // Only the reference changes; nothing is redrawn until the caller notifies the adapter.
        this.list = items;
    }

    @Override
    public void onBindViewHolder(Jilu_Adapter.MyViewHolder holder, final int position) {

        // Guards binding against a null or empty list, which matches the zero count getItemCount
        // gives for null.
        if (list == null || list.size() == 0) {
            return;
        }
        JiFen_MingXiBean.DatalistBean bean = list.get(position);
        // The empty-string prefix turns the name into a String, so setText shows it as text; a
        // null name shows as "null".
        holder.mTitle.setText("" + bean.getName());
        Glide.with(mContext).load(bean.getImg()).error(R.mipmap.icon_error).into(holder.mImg);
        // For example, a point value of 200 is shown as 200积分.
        holder.mJiFen.setText(bean.getPoint() + "积分");
        // Status is shown as its raw value converted to text, with no mapping to labels.
        holder.mStatus.setText("" + bean.getStatus());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        ImageView mImg;
        TextView mJiFen;
        TextView mStatus;

        public MyViewHolder(View view) {
            super(view);

            mTitle = (TextView) view.findViewById(R.id.item_jilu_title);
            mImg = (ImageView) view.findViewById(R.id.item_jilu_img);
            mJiFen = (TextView) view.findViewById(R.id.item_jilu_jifen);
            mStatus = (TextView) view.findViewById(R.id.item_jilu_status);
        }
    }

    //设置点击事件的监听器接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //接口
    public static interface OnItemClickListener {
        void onClick(int position);

    }
}
