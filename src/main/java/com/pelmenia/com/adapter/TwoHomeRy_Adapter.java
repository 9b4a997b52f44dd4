/*
 * Builds the second-level home page, where each two_item_home_ry row shows a category title, a
 * large category image and a three-column grid of that category's goods. Binding a row creates a
 * new TwoHome_Ry_RyAdapter over the category's goods list and installs it, with a new grid layout
 * manager, in the row's inner RecyclerView. That inner adapter handles taps on individual goods.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.TuiJian_Cat_ListBean;
import com.pelmenia.com.datas.MyApplication;

import java.util.List;

/**
 *  二级页面的适配器
 */

public class TwoHomeRy_Adapter extends RecyclerView.Adapter<TwoHomeRy_Adapter.MyViewHolder> {

    private LayoutInflater  inflater;
    private Context mContext;

    /**
     * Assigned from the constructor argument with no default, so it is null if the caller passes
     * null; getItemCount and the bind guard both allow for that.
     */
    private List<TuiJian_Cat_ListBean.DataBean> list;

    public TwoHomeRy_Adapter(Context context, List<TuiJian_Cat_ListBean.DataBean> data){
        this.mContext=context;
        this.list=data;
        inflater=LayoutInflater.from(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.two_item_home_ry,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With a null or empty list nothing is bound, and getItemCount already reports zero in
        // that case.
        if(list==null||list.size() ==0){

        }else{
            final TuiJian_Cat_ListBean.DataBean  tjBean=list.get(position);
            holder.title.setText(tjBean.getCat_name());
            // The category image loads asynchronously and shows icon_error if it fails.
            Glide.with(mContext).load(tjBean.getCat_img()).error(R.mipmap.icon_error).into(holder.bigImage);
            // The manager is rebuilt on each bind because the inner RecyclerView of a recycled
            // holder is reconfigured for the new category every time.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
            holder.mRy.setLayoutManager(layoutManager);
            // The application object is passed because the inner adapter's constructor requires
            // MyApplication rather than a plain Context. This is why the inner adapter starts
            // activities with FLAG_ACTIVITY_NEW_TASK.
            mAdapter=new TwoHome_Ry_RyAdapter(MyApplication.getApp(),tjBean.getGoods_list());
            holder.mRy.setAdapter(mAdapter);
        }

    }
    /**
     * Reassigned on every bind, so it refers only to the inner adapter of the most recently bound
     * row.
     */
    private TwoHome_Ry_RyAdapter mAdapter;

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return list!=null?list.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private ImageView bigImage;
        private LinearLayout shouye_item_class;
        private RecyclerView mRy;
        public MyViewHolder(View view){
            super(view);
            title=(TextView)view.findViewById(R.id.two_item_home_ry_title);
            bigImage=(ImageView)view.findViewById(R.id.two_item_home_ry_bigimg);
            shouye_item_class=(LinearLayout)view.findViewById(R.id.two_item_home_ry_class);
            mRy=(RecyclerView)view.findViewById(R.id.two_item_home_ry_ry);

        }
    }
    public interface OnItemClickListener{
        void onClick(int position);
    }

    private TwoHomeRy_Adapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(TwoHomeRy_Adapter.OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
}
