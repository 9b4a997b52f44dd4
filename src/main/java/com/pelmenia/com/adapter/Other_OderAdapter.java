/*
 * Lists orders in one fixed state, chosen by the flag passed to the constructor, as rows of the
 * item_other_oder layout. Each row shows the order number, creation time, order id, price and a
 * Glide product image. It then shows a status text and an action button whose label depends on the
 * flag. A registered OnItemClickListener is wired to the action button rather than to the whole
 * row, and it receives the row position. setItems swaps the list reference, and getItemCount
 * returns 0 for null.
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
import com.pelmenia.com.bean.AllOderBean;

import java.util.ArrayList;
import java.util.List;

public class Other_OderAdapter extends RecyclerView.Adapter<Other_OderAdapter.MyViewHolder> {
    private List<AllOderBean.DataBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口
    private int mFlag = 0;          //1: 待发货，2：待收货，3：已完成,

    public Other_OderAdapter(Context context, List<AllOderBean.DataBean> data, int flag) {
        this.mContext = context;
        this.list = data;
        // The flag applies to every row and cannot change after construction, so another state
        // needs another adapter.
        this.mFlag = flag;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Other_OderAdapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_other_oder, parent, false);
        Other_OderAdapter.MyViewHolder holder = new Other_OderAdapter.MyViewHolder(view);
        return holder;
    }

    public void setItems(List<AllOderBean.DataBean> items) {
        this.list = items;
    }

    @Override
    public void onBindViewHolder(Other_OderAdapter.MyViewHolder holder, final int position) {

        if (list == null || list.size() == 0) {
            return;
        }

        AllOderBean.DataBean adBean = list.get(position);

        holder.mShoptitle.setText("订单号：" + adBean.getOrder_sn());
        // Concatenating an empty string makes the argument a String, so setText shows the time as
        // text whatever its type.
        holder.mShoptime.setText(adBean.getCreate_time() + "");
        holder.mShopOder.setText("订单标号：" + adBean.getOrder_id());
        holder.mShopmoney.setText("订单金额：" + adBean.getShop_price());
        Glide.with(mContext).load(adBean.getGoods_img()).error(R.mipmap.icon_error).into(holder.mImg);
        // Flag 1 hides the button, while flags 2 and 3 relabel it as 确认收货 or 评价; any other flag
        // leaves the status and the button as the holder had them.
        switch (mFlag) {
            case 1:
                holder.mShopStatu.setText("订单状态：待发货");
                holder.mShaopBut.setVisibility(View.GONE);
                break;
            case 2:
                holder.mShopStatu.setText("订单状态：待收货");
                holder.mShaopBut.setText("确认收货");
                break;

            case 3:
                holder.mShopStatu.setText("订单状态：已完成");
                holder.mShaopBut.setText("评价");
                break;
        }
        if (mOnItemClickListener != null) {
            // Only the action button reports clicks through the listener, and only if the listener
            // was set before binding; the position is the one this row was bound at.
            holder.mShaopBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mShoptitle;
        TextView mShoptime;
        ImageView mImg;
        TextView mShopOder;
        TextView mShaopBut;
        TextView mShopmoney;
        TextView mShopStatu;

        RecyclerView mDaifuRy;

        public MyViewHolder(View view) {
            super(view);

            // Every looked-up id must exist in item_other_oder, since findViewById gives null for
            // a missing one.
            mShoptitle = view.findViewById(R.id.item_oteroder_shopname);
            mShoptime = view.findViewById(R.id.item_oteroder_shoptime);
            mImg = view.findViewById(R.id.item_oteroder_shopimg);
            mShopOder = view.findViewById(R.id.item_oteroder_shopoder);
            mShaopBut = view.findViewById(R.id.item_oder_but);

            mShopmoney = view.findViewById(R.id.item_oteroder_shopmoney);
            mShopStatu = view.findViewById(R.id.item_oteroder_shopstatu);

            mDaifuRy = view.findViewById(R.id.item_daifu_ry);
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
