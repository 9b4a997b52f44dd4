/*
 * Lists followed designers. Every field is read from the nested getData() of each
 * GuanZhu_SheJiShi_ListBean.DatalistBean: name, content, a labelled specialty line, a line
 * combining years of experience and case count, and an avatar. Glide loads the avatar, showing a
 * loading placeholder and falling back to an error image. A click listener set before binding is
 * attached to each row and reports its bind-time position. setItems swaps the list without
 * notifying, so the caller has to refresh the adapter.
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
import com.pelmenia.com.bean.GuanZhu_SheJiShi_ListBean;

import java.util.ArrayList;
import java.util.List;

public class GuanZhu_ShejishiRy_Adapter extends RecyclerView.Adapter<GuanZhu_ShejishiRy_Adapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;
    private List<GuanZhu_SheJiShi_ListBean.DatalistBean> list = new ArrayList<>();

    public GuanZhu_ShejishiRy_Adapter(Context context, List<GuanZhu_SheJiShi_ListBean.DatalistBean> datas) {
        this.mContext = context;
        this.list = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_shejishi, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    /**
     * Only replaces the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setItems(List<GuanZhu_SheJiShi_ListBean.DatalistBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A null or empty list leaves the holder unbound instead of failing on list.get.
        if (list == null || list.size() == 0) {
            return;
        }

        // Rows bound before a listener is set get no handler; the reported position is the one
        // captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
        // getData() must be non-null for every item, since each field below is read through it.
        GuanZhu_SheJiShi_ListBean.DatalistBean datalistBean = list.get(position);
        holder.mName.setText(datalistBean.getData().getName());
        holder.mTouXian.setText(datalistBean.getData().getContent());
        // The specialty value is appended after a fixed label.
        holder.mStyle.setText("擅长风格:" + datalistBean.getData().getShanchang());
        // The placeholder shows while the avatar loads, and the error image replaces it if loading
        // fails.
        Glide.with(mContext).load(datalistBean.getData().getHead()).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_error).into(holder.mImg);
        // Joins the two numbers with fixed text: jingyan 5 and case_num 12 give "5年经验/12套作品".
        holder.mZuopin.setText(datalistBean.getData().getJingyan()+"年经验/"+datalistBean.getData().getCase_num()+"套作品");
        // Hidden on every row, and INVISIBLE still keeps its space in the layout.
        holder.mIs_Top.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the six views of R.layout.item_shejishi once per holder so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {//内部类自定义ViewHolder
        TextView mName;
        TextView mTouXian;
        TextView mStyle;
        TextView mZuopin;
        ImageView mImg;
        TextView mIs_Top;

        public MyViewHolder(final View view) {
            super(view);
            mName = (TextView) view.findViewById(R.id.item_shejishi_name);
            mTouXian = (TextView) view.findViewById(R.id.item_shejishi_touxian);
            mStyle = (TextView) view.findViewById(R.id.item_shejishi_style);
            mZuopin = (TextView) view.findViewById(R.id.item_shejishi_zuopin);
            mImg = (ImageView) view.findViewById(R.id.item_shejishi_img);
            mIs_Top = (TextView) view.findViewById(R.id.item_shejishi_jian);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
