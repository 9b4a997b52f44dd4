/*
 * Shows product reviews, where each item_shop_pinglun row has the review text, reviewer nickname,
 * purchased product name, an avatar and a nested three-column grid of review pictures. For a row
 * with a picture list, binding builds a new GridLayoutManager and a new shop_pinglun_img_Adapter
 * over that list and installs them in the row's inner RecyclerView. Rows without a picture list
 * get their inner adapter cleared. The mAdapter field holds only the inner adapter created by the
 * most recent bind.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.Shop_PingLunBean;
import com.pelmenia.com.utils.MyImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *    商品列表的评论
 */

public class Shop_PingLun_Adapter extends RecyclerView.Adapter<Shop_PingLun_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Overwritten by the constructor with the caller's list, which may be null.
     */
    private List<Shop_PingLunBean.DataBeanX> list=new ArrayList<>();
    public Shop_PingLun_Adapter(Context context, List<Shop_PingLunBean.DataBeanX> datas){
        this.mContext=context;
        this.list=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_shop_pinglun,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    /**
     * 数据在来改变
     */
    public void setItems(List<Shop_PingLunBean.DataBeanX> items){
        // Changes the reference only. The caller must notify the adapter so the rows are rebound.
        this.list=items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(list==null||list.size()==0){

        }else{

            Shop_PingLunBean.DataBeanX datalistBean=list.get(position);
            holder.mPingLun.setText(datalistBean.getDesc());
            holder.mName.setText(datalistBean.getNickname());
            // The product name is prefixed with "所购买产品：", for example "所购买产品：沙发".
            holder.mGuiGe.setText("所购买产品："+datalistBean.getName());
            // The avatar loads asynchronously and falls back to icon_error on failure.
            Glide.with(mContext).load(datalistBean.getHeadimgurl()).error(R.mipmap.icon_error).into(holder.mImg);
            // The else branch matters because holders are recycled. Without clearing the adapter,
            // a row with no pictures would keep the grid from whatever row was last bound into
            // that holder.
            if(datalistBean.getImgs()!=null){
                // A fresh layout manager and inner adapter are created on every bind, including
                // rebinds of the same row while scrolling.
                GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
                holder.mImgRy.setLayoutManager(layoutManager);
                mAdapter=new shop_pinglun_img_Adapter(mContext,datalistBean.getImgs());
                holder.mImgRy.setAdapter(mAdapter);
            }else{
                holder.mImgRy.setAdapter(null);
            }
        }
    }
    /**
     * Reassigned on each bind with the newest inner adapter, so it does not correspond to any
     * particular row.
     */
    private shop_pinglun_img_Adapter mAdapter;

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list!=null?list.size():0;
    }
    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView mName,mPingLun,mGuiGe;
        MyImageView mImg;
        LinearLayout lr;
        RecyclerView mImgRy;
        public MyViewHolder(View view){
            super(view);
            mName=(TextView)view.findViewById(R.id.item_shop_pinglunname);
            mPingLun=(TextView)view.findViewById(R.id.item_shop_pinglun_tv);
            mGuiGe=(TextView)view.findViewById(R.id.item_shop_pinglunguige);
            mImg=(MyImageView)view.findViewById(R.id.item_shop_pinglunimg);
            lr=(LinearLayout)view.findViewById(R.id.item_shop_pinglunlrimg);
            mImgRy=(RecyclerView)view.findViewById(R.id.item_shop_pinglun_ry);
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
