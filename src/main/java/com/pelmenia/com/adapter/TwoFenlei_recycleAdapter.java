/*
 * Binds FenLei_right_Bean.DataBean rows into RecyclerView items that show a Glide-loaded logo and
 * the shop name, and reports item taps by position through an optional listener. The list
 * reference can be swapped with setItems, and a null list shows zero items.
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
import com.pelmenia.com.bean.FenLei_right_Bean;

import java.util.List;

/**
 * 分类页右侧的店铺列表：店铺logo和店铺名
 */
public class TwoFenlei_recycleAdapter extends RecyclerView.Adapter<TwoFenlei_recycleAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<FenLei_right_Bean.DataBean> list;

    public TwoFenlei_recycleAdapter(Context context, List<FenLei_right_Bean.DataBean> datas) {
        this.mContext = context;
        this.list = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * 数据在来改变
     */
    public void setItems(List<FenLei_right_Bean.DataBean> items) {
        // Only replaces the reference; the RecyclerView shows the new rows only after one of this
        // adapter's notify methods is called.
        this.list = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_twofenlei_ry, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        FenLei_right_Bean.DataBean dataBean = list.get(position);
        // If the logo fails to load, Glide shows icon_error in its place.
        Glide.with(mContext).load(dataBean.getLogo()).error(R.mipmap.icon_error).into(holder.mImg);
        holder.mName.setText(dataBean.getShop_name());
        // Each bind replaces the row's click listener with one that reports the position captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while no listener is registered.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;

        public MyViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.item_twofenlei_ry_img);
            mName = (TextView) view.findViewById(R.id.item_twofenlei_ry_name);
        }
    }

    //监听事件
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called; it may be set after rows are bound, because the
     * click handler reads it at tap time.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
