/*
 * Binds a list of attribute groups to rows of the shop_item_choose layout, where each row shows
 * the group name in a TextView and hosts a nested RecyclerView. That nested list gets a
 * ChooseAdapter built from the group's attr_list, the row position and the whole group list. The
 * data list is held by reference, so the row count follows whatever the caller's list currently
 * contains.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.ZhuYeBean;
import com.pelmenia.com.utils.FullyLinearLayoutManager;
import com.pelmenia.com.utils.MarginDecoration;

import java.util.List;

public class mChooseAdapter extends RecyclerView.Adapter<mChooseAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ZhuYeBean.DatainfoBean.AttrdataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Reassigned on every bind, so it holds the inner adapter of the row bound most recently, not
     * that of any particular row.
     */
    private  ChooseAdapter adapter;

    public mChooseAdapter(Context mContext, List<ZhuYeBean.DatainfoBean.AttrdataBean > mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.shop_item_choose, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ZhuYeBean.DatainfoBean.AttrdataBean attr = mDatas.get(position);
        holder.mName.setText(attr.getName());
        holder.mGr.setHasFixedSize(true);
        // A new layout manager is set on every bind, replacing the one left from the holder's
        // previous row.
        holder.mGr.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // Holders are recycled, so without this check each rebind would stack another
        // MarginDecoration and the spacing would grow.
        if (holder.mGr.getItemDecorationCount() == 0) {
            holder.mGr.addItemDecoration(new MarginDecoration(mContext));
        }
        // A fresh inner adapter is made per bind; it receives the row position and the full group
        // list along with this group's entries.
        adapter=new ChooseAdapter(mContext,attr.getAttr_list(),position,mDatas);
        holder.mGr.setAdapter(adapter);
    }

    public void setOnItemClickListener(mChooseAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        RecyclerView mGr;

        public MyViewHolder(View view) {
            super(view);
            mName = (TextView) view.findViewById(R.id.shop_item_choose_tv);
            mGr = (RecyclerView) view.findViewById(R.id.shop_item_choose_gr);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }
/**
 * Callback that takes a row position; an instance is kept in mOnItemClickListener by the setter
 * above.
 */
public interface OnItemClickListener
{
    void onClick(int position);
}
}
