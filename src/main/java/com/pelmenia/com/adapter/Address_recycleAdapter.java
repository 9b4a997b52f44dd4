/*
 * Binds shipping addresses into rows with name, phone, city and detailed address, plus a
 * default-address CheckBox, an edit area and a delete area. Row and delete taps go to an
 * OnItemClickListener. The CheckBox turning checked calls the abstract goodChecked, which a
 * subclass implements. Tapping the checkbox area marks only that address as default in the shared
 * list and rebinds every row.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.AddressBean;

import java.util.ArrayList;

public abstract class Address_recycleAdapter extends RecyclerView.Adapter<Address_recycleAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<AddressBean.DatalistBean> arrayData = new ArrayList<>();

    public Address_recycleAdapter(Context context, ArrayList<AddressBean.DatalistBean> datas) {
        mContext = context;
        arrayData = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_recycler, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (arrayData == null || arrayData.size() == 0) {
            return;
        }
        final AddressBean.DatalistBean adBean = arrayData.get(position);
        holder.mName.setText(adBean.getConsignee());
        holder.mPhone.setText(adBean.getMobile());
        holder.mAddress.setText(adBean.getCityname());
        holder.mXiangxi.setText(adBean.getAddress());

        // The edit and delete listeners are attached only when a listener was set before binding;
        // each reports the position captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
        if (mOnItemClickListener != null) {
            holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onDelete(position);
                }
            });
        }

        // The old listener is removed before setChecked, so restoring the checked state on a
        // recycled holder does not fire goodChecked for another row.
        holder.ry_Check.setOnCheckedChangeListener(null);
        holder.ry_Check.setChecked(adBean.getIs_default() == 1 ? true : false);
        holder.ry_Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored; only a change to checked reaches the subclass.
                if (isChecked) {
                    goodChecked(isChecked, position);
                }
            }
        });

        holder.lr_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (AddressBean.DatalistBean adBean : arrayData) {
                    adBean.setIs_default(0);
                }
                arrayData.get(position).setIs_default(1);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Called with isChecked true and the bound position whenever the user checks a row's CheckBox.
     */
    public abstract void goodChecked(boolean isChecked, int position);

    @Override
    public int getItemCount() {
        return arrayData != null ? arrayData.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onDelete(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName, mPhone, mAddress, mXiangxi;
        CheckBox ry_Check;
        /**
         * This itemView field hides RecyclerView.ViewHolder.itemView, so holder.itemView in
         * binding means the address_ry_bj layout, not the whole row.
         */
        LinearLayout lr_Check, itemView, itemDelete;

        public MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.address_recycler_name);
            mPhone = view.findViewById(R.id.address_recycler_phone);
            mAddress = view.findViewById(R.id.address_recycler_address);
            mXiangxi = view.findViewById(R.id.address_recycler_xiangxi);
            ry_Check = view.findViewById(R.id.address_ry_check);
            lr_Check = view.findViewById(R.id.address_ry_checkbox);
            itemView = view.findViewById(R.id.address_ry_bj);
            itemDelete = view.findViewById(R.id.address_ry_delete);
        }
    }
}
