/*
 * Binds a user's saved design cases into rows with a cover image, the designer's avatar and name,
 * a title and a layout/style/area line. Every display field is read from the nested object
 * returned by getData() on each list entry. Whole-row taps report the bound position to an
 * OnItemClickListener that was registered before binding.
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
import com.pelmenia.com.bean.ShouCangBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnLiRy_Adapter extends RecyclerView.Adapter<AnLiRy_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ShouCangBean.DatalistBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public AnLiRy_Adapter(Context context, List<ShouCangBean.DatalistBean> datas) {
        mContext = context;
        list = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zhuangxiu_anli, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Replaces the list reference only; notifying the adapter is left to the caller.
     */
    public void setItems(List<ShouCangBean.DatalistBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Returns early on a null or empty list, where get(position) would throw.
        if (list == null || list.size() == 0) {
            return;
        }
        final ShouCangBean.DatalistBean datalistBean = list.get(position);

        // The row listener is attached only if one exists at bind time, and it reports the
        // position captured then.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }

        // Both the cover and the round avatar fall back to icon_error when Glide cannot load the
        // URL.
        Glide.with(mContext).load(datalistBean.getData().getImg()).error(R.mipmap.icon_error).into(holder.mImg);
        Glide.with(mContext).load(datalistBean.getData().getHead()).error(R.mipmap.icon_error).into(holder.mTouXiang);
        holder.mTitle.setText(datalistBean.getData().getTitle());
        holder.mName.setText(datalistBean.getData().getUsername());
        // Same format as the design list rows, e.g. huxing "A", fengge "B", mianji 90 gives
        // "A|B|90平".
        holder.mTv.setText(datalistBean.getData().getHuxing() + "|" + datalistBean.getData().getFengge() + "|" + datalistBean.getData().getMianji() + "平");
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Holds the row views found once at creation so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle, mTv;
        ImageView mImg;
        private CircleImageView mTouXiang;
        TextView mName;

        public MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.item_zhuangxiu_anli_title);
            mTv = view.findViewById(R.id.item_zhuangxiu_anli_tv);
            mImg = view.findViewById(R.id.item_zhuangxiu_anli_img);
            mTouXiang = view.findViewById(R.id.item_shejishitouxiang);
            mName = view.findViewById(R.id.item_shejishiname);
        }
    }
}
