/*
 * Binds a list of recommendation entries to rows of the item_home_list layout, showing each
 * entry's title, a Glide-loaded thumbnail and a one-line summary. The adapter holds the caller's
 * list by reference, inflates one MyViewHolder per created row and fills it in onBindViewHolder,
 * while getItemCount decides how many rows RecyclerView asks for. An optional OnItemClickListener,
 * set through setOnItemClickListener before rows are bound, receives the clicked row's position.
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
import com.pelmenia.com.bean.TodayTuiJianBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRy_Adapter extends RecyclerView.Adapter<HomeRy_Adapter.MyViewHolder> {
    /**
     * Overwritten by the constructor, so the adapter works on whatever list the caller passes,
     * null included.
     */
    private List<TodayTuiJianBean.DatalistBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口

    public  HomeRy_Adapter(Context context, List<TodayTuiJianBean.DatalistBean> data) {
        this.mContext = context;
        this.list = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public HomeRy_Adapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_list, parent, false);
        HomeRy_Adapter.MyViewHolder holder = new HomeRy_Adapter.MyViewHolder(view);
        return holder;
    }

    public void setItems(List<TodayTuiJianBean.DatalistBean> items) {
        // Only swaps the list reference; RecyclerView shows the new rows once the caller notifies
        // the adapter of the change.
        this.list = items;
    }

    @Override
    public void onBindViewHolder(HomeRy_Adapter.MyViewHolder holder, final int position) {

        if (list == null || list.size() == 0) {
            return;
        }

        //设置点击事件
        if (mOnItemClickListener != null) {
            // The handler is attached only when a listener exists at bind time, and it reports the
            // position passed to this bind call.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);

                }
            });
        }

        final TodayTuiJianBean.DatalistBean datalistBean = list.get(position);
        holder.mTitle.setText(datalistBean.getTitle());
        Glide.with(mContext).load(datalistBean.getImg()).override(220, 100).error(R.mipmap.icon_error).into(holder.mImg);
        // Joins layout, style and area with bars and adds a 平 suffix, so 3室, 现代 and 120 give
        // 3室|现代|120平.
        holder.mTv.setText(datalistBean.getHuxing() + "|" + datalistBean.getFengge() + "|" + datalistBean.getMianji() + "平");

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mTv;
        ImageView mImg;

        public MyViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.item_home_list_title);
            mTv = (TextView) view.findViewById(R.id.item_home_list_tv);
            mImg = (ImageView) view.findViewById(R.id.item_home_list_img);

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
