/*
 * Binds a list of comment entries into a RecyclerView, with one item_pinglun row per entry showing
 * the comment text, nickname, formatted time and a round avatar loaded through Glide. The list
 * reference is set in the constructor and can be swapped by setItems. getItemCount and
 * onBindViewHolder both read that same field, so the row count and the bound rows come from
 * whichever list is held at the time.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.PingLunBean;
import com.pelmenia.com.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  评论
 */

public class PingLunRy_Adapter extends RecyclerView.Adapter<PingLunRy_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The empty list is replaced in the constructor, so after construction this holds whatever the
     * caller passed, which may be null.
     */
    private List<PingLunBean.DatalistBean> list=new ArrayList<>();
    public PingLunRy_Adapter(Context context, List<PingLunBean.DatalistBean> datas){
        this.mContext=context;
        this.list=datas;
        this.inflater= LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_pinglun,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    /**
     * 数据在来改变
     */
    public void setItems(List<PingLunBean.DatalistBean> items){
        // Only swaps the reference. The RecyclerView keeps showing the old rows until the caller
        // notifies the adapter that the data changed.
        this.list=items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When the list is null or empty nothing is bound; getItemCount reports zero rows in that
        // case.
        if(list==null||list.size()==0){

        }else{
            PingLunBean.DatalistBean lunbean=list.get(position);
            holder.mNeiRong.setText(lunbean.getContent());
            holder.mName.setText(lunbean.getNickname());
            // The raw add_time is formatted by AppUtils.sbChanPin before display, so what the user
            // sees depends on that helper.
            holder.mTime.setText(AppUtils.sbChanPin(lunbean.getAdd_time()));
            // Glide loads the avatar URL asynchronously into the circular view and shows
            // icon_error if the load fails.
            Glide.with(mContext).load(lunbean.getHead_img()).error(R.mipmap.icon_error).into(holder.mImg);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list!=null?list.size():0;
    }
    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView mNeiRong,mName,mTime;
        CircleImageView mImg;
        public MyViewHolder(View view){
            super(view);
            mNeiRong=(TextView)view.findViewById(R.id.item_pinglunneirong);
            mName=(TextView)view.findViewById(R.id.item_pinglunname);
            mTime=(TextView)view.findViewById(R.id.item_pingluntime);
            mImg=(CircleImageView)view.findViewById(R.id.item_pinglunimg);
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
