/*
 * Shows a list of image URL strings as one ImageView per RecyclerView item, each loaded with
 * Glide; a null list yields no items.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;

import java.util.List;

/**
 * 商品评论里的图片
 */
public class shop_pinglun_img_Adapter extends RecyclerView.Adapter<shop_pinglun_img_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> list;

    public shop_pinglun_img_Adapter(Context context, List<String> datas) {
        this.mContext = context;
        // The list reference is stored as given, so edits to it appear only after a notify call on
        // this adapter.
        this.list = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pinglun_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The string at this position is passed straight to Glide as the image source; a failed
        // load shows icon_error.
        Glide.with(mContext).load(list.get(position)).error(R.mipmap.icon_error).into(holder.mImg);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public MyViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.item_pinglun_img);
        }
    }
}
