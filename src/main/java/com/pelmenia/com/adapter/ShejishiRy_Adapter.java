/*
 * Shows designers in a RecyclerView, with each item_shejishi row holding the name, tag, specialty
 * style, years of experience, number of works, an avatar and a recommended badge. If a click
 * listener is registered before a row is bound, taps on that row report its adapter position to
 * the listener. Because handlers are attached during binding, a listener set later only reaches
 * rows bound after that.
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
import com.pelmenia.com.bean.SheJiShiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计室适配器
 */

public class ShejishiRy_Adapter extends RecyclerView.Adapter<ShejishiRy_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, which may be null.
     */
    private List<SheJiShiBean.DatalistBean> list=new ArrayList<>();
    public ShejishiRy_Adapter(Context context, List<SheJiShiBean.DatalistBean> datas){
        this.mContext=context;
        this.list=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_shejishi,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    /**
     * 数据在来改变
     */
    public void setItems(List<SheJiShiBean.DatalistBean> items){
        // Only swaps the reference. The caller must notify the adapter for the rows to refresh.
        this.list=items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(list==null||list.size()==0){

        }else{
            // The handler is attached only when a listener exists at bind time. Rows bound earlier
            // get one only after they are rebound.
            if(mOnItemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position captured when the row was bound; it is not re-read
                        // at tap time.
                        mOnItemClickListener.onClick(position);
                    }
                });
            }
            SheJiShiBean.DatalistBean datalistBean=list.get(position);
            holder.mName.setText(datalistBean.getName());
            holder.mTouXian.setText(datalistBean.getTag());
            // The specialty is prefixed with a label; for example, a shanchang value of 现代 shows
            // as "擅长风格:现代".
            holder.mStyle.setText("擅长风格:"+datalistBean.getShanchang());
            // The placeholder shows while the avatar loads, and icon_error replaces it if loading
            // fails.
            Glide.with(mContext).load(datalistBean.getHead()).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_error).into(holder.mImg);
            // The experience and the work count are joined into one line; for example, a jingyan
            // of 5 and a case_num of 12 give "5年经验/12套作品".
            holder.mZuopin.setText(datalistBean.getJingyan()+"年经验/"+datalistBean.getCase_num()+"套作品");
            // Only an is_top of exactly 1 shows the badge. Any other value hides it but keeps its
            // space. Both branches set visibility, so a recycled holder does not carry over a
            // badge from the row it showed before.
            if(datalistBean.getIs_top()==1){
                holder.mIsTop.setVisibility(View.VISIBLE);
            }else{
                holder.mIsTop.setVisibility(View.INVISIBLE);
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list!=null?list.size():0;
    }
    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView mName,mTouXian,mStyle,mZuopin,mIsTop;
        ImageView mImg;
        public MyViewHolder(View view){
            super(view);
            mName=(TextView)view.findViewById(R.id.item_shejishi_name);
            mTouXian=(TextView)view.findViewById(R.id.item_shejishi_touxian);
            mStyle=(TextView)view.findViewById(R.id.item_shejishi_style);
            mZuopin=(TextView)view.findViewById(R.id.item_shejishi_zuopin);
            mImg=(ImageView)view.findViewById(R.id.item_shejishi_img);
            mIsTop=(TextView)view.findViewById(R.id.item_shejishi_jian);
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
