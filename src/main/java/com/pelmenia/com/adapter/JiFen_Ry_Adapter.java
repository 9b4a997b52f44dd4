/*
 * Shows a list of points-redeemable items, each as a row of the item_fenlei_ry layout with a Glide
 * image, a pink points price and a name. The caller's list is held by reference,
 * onCreateViewHolder inflates rows, and onBindViewHolder fills each row from the entry at the
 * given position. getItemCount, which returns 0 for a null list, sets the row count. Row clicks go
 * to an optional OnItemClickListener, which takes effect only if it is registered before rows are
 * bound.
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
import com.pelmenia.com.bean.JiFen_Bean;

import java.util.ArrayList;
import java.util.List;

public class JiFen_Ry_Adapter extends RecyclerView.Adapter<JiFen_Ry_Adapter.MyViewHolder> {
    private List<JiFen_Bean.DataBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口

    public JiFen_Ry_Adapter(Context context, List<JiFen_Bean.DataBean> data) {
        this.mContext = context;
        this.list = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public JiFen_Ry_Adapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_fenlei_ry, parent, false);
        JiFen_Ry_Adapter.MyViewHolder holder = new JiFen_Ry_Adapter.MyViewHolder(view);
        return holder;
    }

    public void setItems(List<JiFen_Bean.DataBean> items) {
        // Replaces the reference only; the displayed rows change once the caller notifies the
        // adapter.
        this.list = items;
    }

    @Override
    public void onBindViewHolder(JiFen_Ry_Adapter.MyViewHolder holder, final int position) {

        if (list == null || list.size() == 0) {
            return;
        }

        //设置点击事件
        if (mOnItemClickListener != null) {
            // Captures the bind-time position; rows bound while no listener was set get no click
            // handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);

                }
            });
        }

        JiFen_Bean.DataBean datalistBean = list.get(position);

        Glide.with(mContext).load(datalistBean.getImg()).error(R.mipmap.icon_error).into(holder.mImg);
        // A point value of 500 shows as 500积分; the colour is set on every bind so each recycled
        // row shows the price in pink.
        holder.mMoney.setText(datalistBean.getPoint() + "积分");
        holder.mMoney.setTextColor(mContext.getResources().getColor(R.color.pink));
        // Concatenating with an empty string passes a String, so the name shows as text whatever
        // its type, and a null name becomes "null".
        holder.mTv.setText("" + datalistBean.getName());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;
        TextView mMoney;
        ImageView mImg;

        public MyViewHolder(View view) {
            super(view);
            mTv = (TextView) view.findViewById(R.id.item_fenlei_ry_title);
            mMoney = (TextView) view.findViewById(R.id.item_fenlei_ry_money);
            mImg = (ImageView) view.findViewById(R.id.item_fenlei_ry_img);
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
