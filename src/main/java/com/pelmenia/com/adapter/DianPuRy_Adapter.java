/*
 * Lists followed shops, showing each shop's name and avatar from the nested getData() of a
 * ShouCang_ShopBean.DatalistBean. Glide loads the avatar and shows an error image if loading
 * fails. An optional click listener, attached during binding, reports the tapped row's position.
 * setItems swaps the backing list without notifying the RecyclerView, so the rows refresh only
 * after the caller notifies the adapter.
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
import com.pelmenia.com.bean.ShouCang_ShopBean;

import java.util.ArrayList;
import java.util.List;

public class DianPuRy_Adapter extends RecyclerView.Adapter<DianPuRy_Adapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;
    private List<ShouCang_ShopBean.DatalistBean> list = new ArrayList<>();

    public DianPuRy_Adapter(Context context, List<ShouCang_ShopBean.DatalistBean> datas) {
        this.mContext = context;
        this.list = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_dianpu, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    /**
     * Only replaces the reference; getItemCount and later binds use the new list once the caller
     * notifies the adapter.
     */
    public void setItems(List<ShouCang_ShopBean.DatalistBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A null or empty list leaves the holder unbound instead of failing on list.get.
        if (list == null || list.size() == 0) {
            return;
        }

        // Rows bound before a listener is set keep no click handler, and the position reported is
        // the index captured when the row was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }

        // Each item's getData() must be non-null, because both the name and the avatar are read
        // through it.
        holder.mTitle.setText(list.get(position).getData().getName());
        Glide.with(mContext)
                .load(list.get(position).getData().getHead())
                .error(R.mipmap.icon_error)
                .into(holder.mImg);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the name text and the avatar image of R.layout.item_dianpu so binding does no
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {//内部类自定义ViewHolder
        TextView mTitle;
        ImageView mImg;

        public MyViewHolder(final View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.item_dianpu_title);
            mImg = (ImageView) view.findViewById(R.id.item_dianpu_img);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
