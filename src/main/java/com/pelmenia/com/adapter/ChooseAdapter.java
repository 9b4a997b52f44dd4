/*
 * Shows one attribute group's values as a single-choice list of RadioButtons, with only the row at
 * mSelectedItem checked. A tap on a row or its button records that row and rebinds every row so
 * the previous choice clears. It then reports the chosen value's id and image through the static
 * mGetAdapter callback and its money through the static mPrice callback, both tagged with x. Those
 * callbacks are static, so all ChooseAdapter instances share them, and they must be set through
 * setgetAdapter and setPrice before any tap.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.ZhuYeBean;

import java.util.HashMap;
import java.util.List;

public class ChooseAdapter extends RecyclerView.Adapter{
    /**
     * -1 matches no position, so no row starts checked.
     */
    private int mSelectedItem = -1;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    private List<ZhuYeBean.DatainfoBean.AttrdataBean.AttrListBean> mLabels;
    /**
     * Index into arrays that picks the attribute group whose attr_list the click handler reads.
     */
    private int x;
    private List<ZhuYeBean.DatainfoBean.AttrdataBean> arrays;
    /**
     * Static, so the last callback set is the one used by every instance.
     */
    private static mGetAdapter mgetAdapter;
    private static mPrice mPrices;
    private String endID=null;

    public HashMap<Integer,String> maparray=new HashMap<>();

    public interface mPrice {
        void mgetPrice(int x, String s);
    }

    public interface mGetAdapter {
        void mgetAdapter(int x, String s,String string);
    }

    public static void setgetAdapter(mGetAdapter data) {
        mgetAdapter = data;
    }

    public static void setPrice(mPrice mPrice) {
        mPrices = mPrice;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

    public ChooseAdapter(Context context, List<ZhuYeBean.DatainfoBean.AttrdataBean.AttrListBean> labels, int x, List<ZhuYeBean.DatainfoBean.AttrdataBean> lists) {
        mContext = context;
        mLabels = labels;
        this.x = x;
        arrays = lists;
    }

    @Override
    public ChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
        return new ChooseHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final String label=mLabels.get(position).getAttr_value();
        ChooseHolder holder = (ChooseHolder) viewHolder;
        holder.radioButton.setText(label);
        // Replaces the RadioButton's layout id with the row position.
        holder.radioButton.setId(position);

        // The checked state comes from mSelectedItem each time, not from whatever the recycled
        // button last showed.
        holder.radioButton.setChecked(position == mSelectedItem);

    }

    @Override
    public int getItemCount() {
        return mLabels.size();
    }

    class ChooseHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public ChooseHolder(View itemView) {
            super(itemView);

            radioButton = (RadioButton) itemView.findViewById(R.id.tv_name);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return NO_POSITION while the layout is being updated;
                    // that case is tested below, after the refresh.
                    mSelectedItem = getAdapterPosition();
                    // Rebinding every row is what unchecks the previously selected button.
                    notifyItemRangeChanged(0, mLabels.size());  //更新列表

                    if (mSelectedItem != RecyclerView.NO_POSITION) {
                        // The value is read from arrays.get(x).getAttr_list(), not from mLabels,
                        // so both lists must line up index for index.
                        mgetAdapter.mgetAdapter(x, arrays.get(x).getAttr_list().get(mSelectedItem).getId(),arrays.get(x).getAttr_list().get(mSelectedItem).getAttr_img());
                        mPrices.mgetPrice(x, arrays.get(x).getAttr_list().get(mSelectedItem).getMoney() + "");
                    }
                }
            };
            // One shared listener on the row and on the button means a tap on either one selects
            // the row.
            itemView.setOnClickListener(listener);
            radioButton.setOnClickListener(listener);
        }
    }
}
