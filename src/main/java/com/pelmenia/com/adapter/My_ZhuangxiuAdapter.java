/*
 * Lists the user's renovation projects as rows of the item_myzhuangxiu layout. Each row shows the
 * house name, a stage label and a matching stage icon chosen from the entry's numeric status. It
 * also shows either the designer's name or a platform-design label. The adapter keeps the caller's
 * list by reference, setItems replaces it, and getItemCount returns 0 for null. An
 * OnItemClickListener registered before binding receives the tapped row's position.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.My_ZhuangXiuBean;

import java.util.ArrayList;
import java.util.List;

public class My_ZhuangxiuAdapter extends RecyclerView.Adapter<My_ZhuangxiuAdapter.MyViewHolder> {
    private List<My_ZhuangXiuBean.DatalistBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口


    public My_ZhuangxiuAdapter(Context context, List<My_ZhuangXiuBean.DatalistBean> data) {
        this.mContext = context;
        this.list = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public My_ZhuangxiuAdapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myzhuangxiu, parent, false);
        My_ZhuangxiuAdapter.MyViewHolder holder = new My_ZhuangxiuAdapter.MyViewHolder(view);
        return holder;
    }

    public void setItems(List<My_ZhuangXiuBean.DatalistBean> items) {
        // Only the reference is swapped; the caller must notify the adapter for the rows to
        // refresh.
        this.list = items;
    }


    @Override
    public void onBindViewHolder(My_ZhuangxiuAdapter.MyViewHolder holder, final int position) {

        if (list == null || list.size() == 0) {
            return;
        }

        final My_ZhuangXiuBean.DatalistBean datalistBean = list.get(position);
        //设置点击事件
        if (mOnItemClickListener != null) {
            // Set only when a listener exists at bind time; the click reports the position this
            // row was bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
          //1.代表待确认2.准备阶段 3施工阶段 4竣工阶段
        switch (datalistBean.getStatus()) {
            case 1:
                holder.mType.setText("未确认");
                holder.mImg.setImageResource(R.mipmap.icon_zhuangxiutop1);
                break;
            case 2:
                holder.mType.setText("准备阶段");
                holder.mImg.setImageResource(R.mipmap.icon_zhuangxiutop2);
                break;
            case 3:
                holder.mType.setText("施工阶段");
                holder.mImg.setImageResource(R.mipmap.icon_zhuangxiutop3);
                break;

            case 4:
                holder.mType.setText("竣工阶段");
                holder.mImg.setImageResource(R.mipmap.icon_zhuangxiutop4);
                break;
        }
        holder.mTitle.setText(datalistBean.getHouse_name());
        // A null or empty designer name falls back to 平台设计; otherwise a name X shows as 设计师    X,
        // with four spaces between.
        if (datalistBean.getName() != null && !datalistBean.getName().equals("")) {
            holder.mTv.setText("设计师" + "    " + datalistBean.getName());
        } else {
            holder.mTv.setText("平台设计");
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mType;
        TextView mTv;
        ImageView mImg;
        TextView mTitle;

        public MyViewHolder(View view) {
            super(view);

            // findViewById returns null for an id absent from item_myzhuangxiu, so each of these
            // ids must exist in that layout.
            mType = (TextView) view.findViewById(R.id.act_myzhuangxiu_title);
            mTv = view.findViewById(R.id.item_myzhuangxiu_name);
            mImg = view.findViewById(R.id.item_myzhuangxiu_img);
            mTitle = view.findViewById(R.id.item_myzhuangxiu_tv);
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
