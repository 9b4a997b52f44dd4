/*
 * Binds order line items into rows of the item_alloder layout, showing amount, specification,
 * quantity and a Glide-loaded product image for each entry. The adapter holds the caller's list by
 * reference, inflates one MyViewHolder per row and fills it in onBindViewHolder. setItems swaps
 * the list, and getItemCount returns 0 when it is null.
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
import com.pelmenia.com.bean.DaiFuOderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款子Adapter
 */

public class Oder_itme_Adapter extends RecyclerView.Adapter<Oder_itme_Adapter.MyViewHolder> {
    private List<DaiFuOderBean.DataBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口

    /**
     * The list is stored, not copied, so later edits the caller makes to it appear once the
     * adapter is notified.
     */
    public Oder_itme_Adapter(Context context, List<DaiFuOderBean.DataBean.ListBean> data) {
        this.mContext = context;
        this.list = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Oder_itme_Adapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_alloder, parent, false);
        Oder_itme_Adapter.MyViewHolder holder = new Oder_itme_Adapter.MyViewHolder(view);
        return holder;
    }

    public void setItems(List<DaiFuOderBean.DataBean.ListBean> items) {
        this.list = items;
    }

    @Override
    public void onBindViewHolder(Oder_itme_Adapter.MyViewHolder holder, final int position) {
        // Returning early on a null or empty list leaves the holder untouched; since getItemCount
        // reports 0 for null, rows are normally not bound in that case.
        if (list == null || list.size() == 0) {
            return;
        }

        DaiFuOderBean.DataBean.ListBean adBean = list.get(position);

        // A total price of 99.5 is shown as 订单金额：99.5; specification and quantity get their own
        // labelled prefixes below.
        holder.mShopmoney.setText("订单金额：" + adBean.getTotal_price());

        holder.mShopOder.setText("订单规格：" + adBean.getGoods_brief());
        holder.mShopStatu.setText("订单数量：" + adBean.getNumber());
        // Glide shows icon_error in the row when loading goods_img fails.
        Glide.with(mContext).load(adBean.getGoods_img()).error(R.mipmap.icon_error).into(holder.mImg);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mShopmoney;
        TextView mShopStatu;
        ImageView mImg;
        TextView mShopOder;


        public MyViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.item_alloder_shopimg);
            mShopOder = view.findViewById(R.id.item_alloder_shopoder);
            mShopmoney = view.findViewById(R.id.item_alloder_shopmoney);
            mShopStatu = view.findViewById(R.id.item_alloder_shopstatu);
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
