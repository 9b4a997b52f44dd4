/*
 * Binds orders into rows that show the order number and creation time, a button that reports the
 * row position, and a nested RecyclerView listing the order's items. Each bind gives the nested
 * list a new LinearLayoutManager and a new Oder_itme_Adapter built from that order's item list.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.DaiFuOderBean;

import java.util.ArrayList;
import java.util.List;

public class AllOderAdapter extends RecyclerView.Adapter<AllOderAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<DaiFuOderBean.DataBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Reassigned on every bind, so it holds only the nested adapter of the most recently bound
     * row.
     */
    private Oder_itme_Adapter mAdapter;

    public AllOderAdapter(Context context, List<DaiFuOderBean.DataBean> datas) {
        mContext = context;
        list = datas;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daifu_ry, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Only replaces the reference; the caller has to notify the adapter for the change to show.
     */
    public void setItems(List<DaiFuOderBean.DataBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (list == null || list.size() == 0) {
            return;
        }
        DaiFuOderBean.DataBean adBean = list.get(position);
        //设置主题上面部分
        holder.mShoptitle.setText("订单号：" + adBean.getOrder_sn());
        holder.mShoptime.setText(adBean.getCreate_time() + "");

        // Only the button gets a listener, and only if one was registered before this bind.
        if (mOnItemClickListener != null) {
            //给适配器中的按钮设置监听
            holder.mShaopBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }

        //为每个子Recycle实例化适配器
        holder.mDaifuRy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Oder_itme_Adapter(mContext, adBean.getList());
        holder.mDaifuRy.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps RecyclerView from binding.
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mShoptitle, mShoptime, mShaopBut;
        RecyclerView mDaifuRy;
        ImageView mImg;

        public MyViewHolder(View view) {
            super(view);
            mShoptitle = view.findViewById(R.id.item_alloder_shopname);
            mShoptime = view.findViewById(R.id.item_alloder_shoptime);
            mShaopBut = view.findViewById(R.id.item_daifu_ry_but);
            mDaifuRy = view.findViewById(R.id.item_daifu_ry);
        }
    }
}
