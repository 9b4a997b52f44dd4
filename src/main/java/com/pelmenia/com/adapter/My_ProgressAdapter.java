/*
 * Renders the stages of a renovation progress record as rows of the item_min_progress layout, each
 * with a stage name and, when the stage has photos, a tappable photo-count strip. Tapping the
 * strip copies that stage's image list into picList and opens it in an ImagPagerUtil viewer built
 * on the adapter's Context, so the adapter must be created with an Activity. The list is held by
 * reference from the constructor, and there is no setItems, so new data needs a new adapter or
 * changes to the same list object.
 */
package com.pelmenia.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.com.R;
import com.pelmenia.com.bean.ZhuangXiuXiangXiBean;
import com.pelmenia.com.utils.ImagPagerUtil;

import java.util.ArrayList;
import java.util.List;

public class My_ProgressAdapter extends RecyclerView.Adapter<My_ProgressAdapter.MyViewHolder> {
    private List<ZhuangXiuXiangXiBean.DatalistBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;//声明接口
    private int mPosition;
    private int mEposition;
    /**
     * Rebuilt on every strip tap from the tapped stage's images, so it holds the pictures of the
     * last opened stage.
     */
    private ArrayList<String> picList;

    public My_ProgressAdapter(Context context, List<ZhuangXiuXiangXiBean.DatalistBean> data) {
        this.mContext = context;
        this.list = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public My_ProgressAdapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_min_progress, parent, false);
        My_ProgressAdapter.MyViewHolder holder = new My_ProgressAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(My_ProgressAdapter.MyViewHolder holder, int position) {

        if (list == null || list.size() == 0) {
            return;
        }

        final ZhuangXiuXiangXiBean.DatalistBean datalistBean = list.get(position);

        holder.mTv.setText(datalistBean.getName());
        // Three images give the label 图 3 ).
        if (datalistBean.getImgs().size()!=0) {
            // recycled holders may have been hidden by an item without images
            holder.mEndLr.setVisibility(View.VISIBLE);
            holder.mendTv.setText("图 " + datalistBean.getImgs().size() + " )");
        }else {
            holder.mEndLr.setVisibility(View.GONE);
        }
        // The listener captures this bind's entry, so a recycled holder opens the images of the
        // stage it currently shows; it is set even when the strip is hidden.
        holder.mEndLr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picList = new ArrayList<>();
                picList.addAll(datalistBean.getImgs());
                // The cast throws ClassCastException unless the Context given to the constructor
                // is an Activity.
                ImagPagerUtil imageBrower = new ImagPagerUtil((Activity) mContext, picList);
                imageBrower.setContentText("");
                imageBrower.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;
        TextView mendTv;
        LinearLayout mEndLr;
        View mView;
        View mDownView;

        public MyViewHolder(View view) {
            super(view);

            mTv = (TextView) view.findViewById(R.id.item_min_tv);
            mendTv = view.findViewById(R.id.item_min_progress_lr_tv);
            mEndLr = view.findViewById(R.id.item_min_progress_tvlr);
            mView = view.findViewById(R.id.item_min_progress_view);
            mDownView = view.findViewById(R.id.item_min_progress_viewdown);

        }
    }

    //设置点击事件的监听器接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //接口
    public static interface OnItemClickListener {
        void onClick(int position);

    }
}
