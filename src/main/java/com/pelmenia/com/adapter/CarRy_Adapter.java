/*
 * Binds shopping-cart rows (shop name, goods name, unit price, picture, a quantity stepper and a
 * checkbox) from a list of MyOderBean.DatalistBean, and hands quantity and checkbox changes to a
 * subclass through the two abstract callbacks. On each bind, the row's checked state is read from
 * the static checkGoods map of Two_gouwuche by position. That map, not the recycled CheckBox,
 * holds the selection. Each bound CheckBox is also collected in the public mCheckBoxes set so
 * outside code can reach them. Click and long-click listeners are attached only while binding, so
 * only rows bound after a listener is set get it.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.MyOderBean;
import com.pelmenia.com.fragment.shop_ui.Two_gouwuche;
import com.pelmenia.com.utils.ShoppingCartView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CarRy_Adapter extends RecyclerView.Adapter<CarRy_Adapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private List<MyOderBean.DatalistBean> list = new ArrayList<>();

    /**
     * A recycled holder brings back the same CheckBox object, and CheckBox keeps identity
     * equality, so this set grows with the holders created, not with the rows bound.
     */
    public Set<CheckBox> mCheckBoxes = new HashSet<>();

    public CarRy_Adapter(Context context, List<MyOderBean.DatalistBean> datas) {
        this.mContext = context;
        this.list = datas;
        inflater = LayoutInflater.from(mContext);
        mCheckBoxes.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_car, parent, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A null or empty list leaves the holder unbound instead of failing on list.get.
        if (list == null || list.size() == 0) {
            return;
        }

        MyOderBean.DatalistBean datalistBean = list.get(position);
        // The click reports the index captured at bind time, while the long click below reads
        // getLayoutPosition when the tap happens.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemLongClickListener.onItemLongClick(position);
                    return true;
                }
            });
        }
        // Added on every bind; re-adding a recycled holder's CheckBox leaves the set unchanged.
        mCheckBoxes.add(holder.mCheckBox);

        holder.mTitle.setText(datalistBean.getShop_name());
        holder.mName.setText(datalistBean.getGoods_name());
        holder.mPrice.setText(datalistBean.getUnit_price());
        Glide.with(mContext)
                .load(datalistBean.getGoods_img())
                .error(R.mipmap.icon_error)
                .into(holder.mImg);
        holder.mShopView.setText(datalistBean.getNumber());
        // The stepper passes in the current count and this callback adjusts it before forwarding:
        // add on 3 gives 4, subtract on 3 gives 2, subtract on 0 stays 0.
        holder.mShopView.setStateClick(new ShoppingCartView.CartStateClick() {
            @Override
            public void stateUpdate(boolean isadd, int num) {
                if (isadd) {
                    num++;
                } else {//通过调用减的时候，当num==0时不再减少
                    if (num >= 1) {
                        num--;
                    }
                }
                // Forwards the row's current checkbox state with the new count, so the subclass
                // can tell whether a selected item changed.
                goodNumberChange(holder.mCheckBox.isChecked(), isadd, position, num);
            }
        });

        // The old listener is detached first so that restoring the stored state on a recycled row
        // does not fire goodChecked for whichever row last used this holder.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // The box is checked exactly when the static map has a key for this position.
        holder.mCheckBox.setChecked(Two_gouwuche.checkGoods.containsKey(position));
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The quantity is parsed back from the stepper's text, and Integer.parseInt throws
                // NumberFormatException if that text is not a whole number.
                goodChecked(isChecked, Integer.parseInt(holder.mShopView.getText()), position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }


    /**
     * Receives the count already incremented, or decremented but not below 0, together with the
     * row's checked state and position.
     */
    public abstract void goodNumberChange(boolean ischeck, boolean isadd, int pos, int num);

    /**
     * Receives the new checked state, the row's displayed quantity and its position.
     */
    public abstract void goodChecked(boolean ischeck, int num, int pos);

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Looks up the six child views of R.layout.item_car once per holder so binding does no view
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {//内部类自定义ViewHolder
        TextView mTitle;
        ImageView mImg;
        TextView mName;
        TextView mPrice;
        ShoppingCartView mShopView;
        CheckBox mCheckBox;

        public MyViewHolder(final View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.item_car_shopname);
            mName = (TextView) view.findViewById(R.id.item_car_shoptitle);
            mPrice = (TextView) view.findViewById(R.id.item_car_shopprice);
            mImg = (ImageView) view.findViewById(R.id.item_car_shopimg);
            mShopView = (ShoppingCartView) view.findViewById(R.id.item_car_shopcartview);
            mCheckBox = (CheckBox) view.findViewById(R.id.item_car_shopcheckbox);
        }

    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


}
