/*
 * Binds the images of one case into rows that show a title and a picture loaded by Glide, with
 * icon_error shown when loading fails. Binding reads only the list; nothing else is wired to the
 * rows here.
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
import com.pelmenia.com.bean.AnLiBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Act_ShopAi_Adapter extends RecyclerView.Adapter<Act_ShopAi_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<AnLiBean.DatainfoBean.ImgsBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Gson gson;
    private int flag = 0;

    public Act_ShopAi_Adapter(Context context, List<AnLiBean.DatainfoBean.ImgsBean> datas, int flag) {
        mContext = context;
        list = datas;
        this.flag = flag;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_anli_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Swaps the list reference without notifying, so the caller must call a notify method
     * afterwards.
     */
    public void setItems(List<AnLiBean.DatainfoBean.ImgsBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Stops binding when the list is null or empty, since get(position) would fail there.
        if (list == null || list.size() == 0) {
            return;
        }
        final AnLiBean.DatainfoBean.ImgsBean datalistBean = list.get(position);
        holder.mTitle.setText(datalistBean.getTitle());
        Glide.with(mContext).load(datalistBean.getImg()).error(R.mipmap.icon_error).into(holder.mImg);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView asks for no bindings at all.
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mImg;

        public MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.item_anli_layout_tv);
            mImg = view.findViewById(R.id.item_anli_layout_img);
        }
    }
}
