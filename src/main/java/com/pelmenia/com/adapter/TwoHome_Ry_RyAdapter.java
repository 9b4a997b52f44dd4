/*
 * Shows the goods of one category as grid cells with name, price and image, and turns a tap into
 * navigation. A tap checks the user ID stored in the app's shared settings. With no ID it opens
 * the login screen. Otherwise it stores the tapped goods ID through setshop_vp and opens the
 * details screen; the intent itself carries no extras, so the goods ID is handed over through that
 * stored value.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.bean.TuiJian_Cat_ListBean;
import com.pelmenia.com.datas.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级页面的 适配器
 */

public class TwoHome_Ry_RyAdapter extends RecyclerView.Adapter<TwoHome_Ry_RyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TuiJian_Cat_ListBean.DataBean.GoodsListBean> arrayData=new ArrayList<>();
    /**
     * The parameter type means mContext is always the application object, never an Activity.
     */
    public TwoHome_Ry_RyAdapter(MyApplication context, List<TuiJian_Cat_ListBean.DataBean.GoodsListBean> datas){
        this.mContext=context;
        this.arrayData=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's size parameters are not resolved
        // against the grid it is placed in.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.twoshouye_item_item,null);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Binding is skipped when the element at this position is null.
        if(arrayData.get(position)==null||arrayData.size()==0){

        }else{
            holder.mTitle.setText(arrayData.get(position).getGoods_name());
            // The price string is shown as received, with no currency sign added.
            holder.mMoney.setText(arrayData.get(position).getShop_price());
            Glide.with(mContext).load(arrayData.get(position).getGoods_img()).error(R.mipmap.icon_error).into(holder.mImg);
            // Taps are caught on the row's inner LinearLayout, not on the whole itemView.
            holder.lr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null ID and an empty ID both count as not logged in.
                    if(MyApplication.getApp().getmSP().getUserID()==null||MyApplication.getApp().getmSP().getUserID().equals("")){
                        // mContext is the application context, so a new task is required
                        Intent loginIntent=new Intent(mContext, Act_Login.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(loginIntent);
                    }else{
                        // This must run before the details screen starts, since the intent below
                        // carries no goods ID of its own.
                        MyApplication.getApp().getmSP().setshop_vp(arrayData.get(position).getGoods_id());
                        Intent intent=new Intent();
                        intent.setClass(mContext, XiangQing_Act.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                    }

                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // Returns zero when the list is null.
        return arrayData!=null?arrayData.size():0;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mMoney,mTitle;
        LinearLayout lr;
        ImageView mImg;
        public MyViewHolder(View view){
            super(view);
            mMoney=(TextView)view.findViewById(R.id.twoshouye_rmb1);
            mTitle=(TextView)view.findViewById(R.id.twoshouye_text1);
            mImg=(ImageView)view.findViewById(R.id.twoshouye_item_img);
            lr=(LinearLayout)view.findViewById(R.id.twoshouye_item_item_lr);
        }
    }
}
