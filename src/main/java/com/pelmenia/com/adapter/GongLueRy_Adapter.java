/*
 * Renders rows from plain maps instead of beans. Each map supplies an "end" text, a "tv" text and
 * an "img" drawable resource id, which are shown in the three views of R.layout.item_gonglue. Data
 * flows one way, from the list given to the constructor straight into the holder on each bind, and
 * there is no method to replace the list.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GongLueRy_Adapter extends RecyclerView.Adapter<GongLueRy_Adapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Every map needs the keys end and tv (any object, shown through toString) and img (an Integer
     * resource id).
     */
    private List<Map<String, Object>> list = new ArrayList<>();

    public GongLueRy_Adapter(Context context, List<Map<String, Object>> datas) {
        this.mContext = context;
        this.list = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_gonglue, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A null or empty list leaves the holder unbound instead of failing on list.get.
        if (list == null || list.size() == 0) {
            return;
        }

        // A missing "end" or "tv" key gives null, and calling toString on it throws
        // NullPointerException.
        holder.mEnd.setText(list.get(position).get("end").toString());
        // The value must be an Integer: any other type throws ClassCastException, and null fails
        // on unboxing.
        holder.mImg.setImageResource((Integer) list.get(position).get("img"));
        holder.mTv.setText(list.get(position).get("tv").toString());
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the two text views and the image view so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {//内部类自定义ViewHolder
        TextView mEnd;
        TextView mTv;
        ImageView mImg;

        public MyViewHolder(final View view) {
            super(view);
            mEnd = (TextView) view.findViewById(R.id.item_gonglue_end);
            mTv = (TextView) view.findViewById(R.id.item_gonglue_tv);
            mImg = (ImageView) view.findViewById(R.id.item_gonglue_img);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
