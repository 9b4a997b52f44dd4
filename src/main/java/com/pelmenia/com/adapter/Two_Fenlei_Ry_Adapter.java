/*
 * Shows goods in a category list, with each item_fenlei_ry row holding an image, price and name,
 * and forwards row taps to an optional listener as adapter positions. The list is set at
 * construction and may be replaced by setItems, and the row count and each bind read that same
 * field.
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
import com.pelmenia.com.bean.DianPu_DownBean;

import java.util.ArrayList;
import java.util.List;

public class Two_Fenlei_Ry_Adapter extends RecyclerView.Adapter<Two_Fenlei_Ry_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null.
     */
    private List<DianPu_DownBean.DatalistBean> list=new ArrayList<>();
    public Two_Fenlei_Ry_Adapter(Context context, List<DianPu_DownBean.DatalistBean> datas){
        this.mContext=context;
        this.list=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_fenlei_ry,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    /**
     * 数据在来改变
     */
    public void setItems(List<DianPu_DownBean.DatalistBean> items){
        // Only the reference changes. The caller must notify the adapter before the new items
        // appear.
        this.list=items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(list==null||list.size()==0){

        }else{
            // The handler is attached only if a listener is already registered when the row binds.
            // The tap reports the position captured at that moment.
            if(mOnItemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onClick(position);
                    }
                });
            }
            DianPu_DownBean.DatalistBean  datalistBean =list.get(position);
            // The image loads asynchronously and falls back to icon_error on failure.
            Glide.with(mContext).load(datalistBean.getGoods_img()).error(R.mipmap.icon_error).into(holder.mImg);
            // The price gets a yuan sign and a full-width colon; for example, a shop_price of 99
            // shows as "¥：99".
            holder.mMoney.setText("¥："+datalistBean.getShop_price());
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than passing null to setText.
            holder.mTv.setText(""+datalistBean.getGoods_name());
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list!=null?list.size():0;
    }

    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView mTv,mMoney;

        ImageView mImg;
        public MyViewHolder(View view){
            super(view);

            mTv=(TextView)view.findViewById(R.id.item_fenlei_ry_title);
            mMoney=(TextView)view.findViewById(R.id.item_fenlei_ry_money);
            mImg=(ImageView)view.findViewById(R.id.item_fenlei_ry_img);

        }
    }
    //监听事件
    public interface OnItemClickListener{
        void onClick(int position);
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
}
