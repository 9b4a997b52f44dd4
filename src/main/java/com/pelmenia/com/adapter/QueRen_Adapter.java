/*
 * Lists the goods of an order being confirmed, with one item_queren_oder row per entry showing
 * shop name, goods name, price, quantity and a goods image. Data comes from the list passed to the
 * constructor or later to setItems. The row count and each bind read that field, and the entries
 * are only read, never written.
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
import com.pelmenia.com.bean.QueRenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */

public class QueRen_Adapter extends RecyclerView.Adapter<QueRen_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this, so it may end up null if the caller passes null.
     */
    private List<QueRenBean.DatalistBean> list=new ArrayList<>();
    public QueRen_Adapter(Context context, List<QueRenBean.DatalistBean> datas){
        this.mContext=context;
        this.list=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_queren_oder,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    /**
     * 数据在来改变
     */
    public void setItems(List<QueRenBean.DatalistBean> items){
        // Replaces the reference only. Visible rows stay as they are until the caller notifies the
        // adapter of the change.
        this.list=items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if(list==null||list.size()==0){

        }else{

            // The shop name goes to the item_queren_oder_name view and the goods name to the
            // item_queren_oder_title view.
            holder.mShoptitle.setText(list.get(position).getShop_name());
            holder.mshopname.setText(list.get(position).getGoods_name());
            // The price is shown as the yuan sign, a space and the raw value; for example, a
            // shop_price of 12.50 shows as "¥ 12.50".
            holder.mMoney.setText("¥ "+list.get(position).getShop_price());
            // thumbnail(0.5f) makes Glide first show a half-resolution copy of the same image
            // while the full one loads, and icon_error if the load fails.
            Glide.with(mContext).load(list.get(position).getGoods_img()).thumbnail(0.5f).error(R.mipmap.icon_error).into(holder.mImg);
            // The quantity is prefixed with X; for example, a number of 3 shows as "X3".
            holder.mNum.setText("X"+list.get(position).getNumber());
        }
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return list!=null?list.size():0;
    }
    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView mShoptitle,mshopname,mMoney,mNum;
        ImageView mImg,mLogo;
        public MyViewHolder(View view){
            super(view);
            mShoptitle=(TextView)view.findViewById(R.id.item_queren_oder_name);
            mNum=(TextView) view.findViewById(R.id.item_queren_oder_num);
            mImg=(ImageView)view.findViewById(R.id.item_queren_oder_img);
            mLogo=(ImageView)view.findViewById(R.id.item_queren_oder_logo);
            mMoney=(TextView)view.findViewById(R.id.item_queren_oder_price);
            mshopname=(TextView)view.findViewById(R.id.item_queren_oder_title);
        }
    }
    //监听事件
    public interface OnItemClickListener{
        void onClick(int position);
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
}
