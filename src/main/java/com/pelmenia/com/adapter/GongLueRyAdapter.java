/*
 * Lists articles from GongLue_RyBean.DatalistBean items. Each row shows the title, a line with a
 * fixed label joined to the add time, and a cover image that Glide loads, falling back to an error
 * image. A click listener, if set before binding, is attached to each row and reports its
 * bind-time position. setItems only swaps the list reference, so the caller has to notify the
 * adapter for rows to change.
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
import com.pelmenia.com.bean.GongLue_RyBean;

import java.util.ArrayList;
import java.util.List;

public class GongLueRyAdapter extends RecyclerView.Adapter<GongLueRyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;
    private List<GongLue_RyBean.DatalistBean> list = new ArrayList<>();

    public GongLueRyAdapter(Context context, List<GongLue_RyBean.DatalistBean> datas) {
        this.mContext = context;
        this.list = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_gonglue_ry, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    /**
     * Replaces the reference without a notify call, so the visible rows stay stale until the
     * caller refreshes the adapter.
     */
    public void setItems(List<GongLue_RyBean.DatalistBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A null or empty list leaves the holder unbound instead of failing on list.get.
        if (list == null || list.size() == 0) {
            return;
        }

        // Only rows bound after setOnItemClickListener get a handler; the position passed is the
        // index at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
        GongLue_RyBean.DatalistBean datalistBean = list.get(position);
        holder.mTitle.setText(datalistBean.getArticle_title());
        // The time line is the fixed label, a '|' separator, then the raw getAddtime value with no
        // date formatting.
        holder.mTime.setText("示例家装|"+datalistBean.getAddtime());
        Glide.with(mContext)
                .load(datalistBean.getArticle_img())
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
     * Looks up the picture, title and time views of R.layout.item_gonglue_ry once per holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {//内部类自定义ViewHolder
        TextView mTitle;
        ImageView mImg;
        TextView mTime;

        public MyViewHolder(final View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.item_gonglue_ry_img);
            mTitle = (TextView) view.findViewById(R.id.item_gonglue_ry_title);
            mTime = (TextView) view.findViewById(R.id.item_gonglue_ry_time);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
