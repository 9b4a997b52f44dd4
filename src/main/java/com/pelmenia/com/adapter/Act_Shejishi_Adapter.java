/*
 * Binds a list of design cases into rows that show a cover image, the designer's avatar and name,
 * a layout/style/area line, an image count and a favourite heart. Tapping the heart posts a follow
 * request with the stored user id and token. The result is written back into the row's bean, so
 * later binds show the new state, and it is painted on the heart only if the holder still shows
 * the same row. With no stored user id, the heart opens the login screen instead. The flag passed
 * at construction hides the designer strip on every row when it is 1.
 */
package com.pelmenia.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.bean.GuanZhuBean;
import com.pelmenia.com.bean.TodayTuiJianBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Act_Shejishi_Adapter extends RecyclerView.Adapter<Act_Shejishi_Adapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Replaced by the list given to the constructor or to setItems, so callers share the same list
     * object rather than a copy.
     */
    private List<TodayTuiJianBean.DatalistBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Gson gson;
    /**
     * Fixed per adapter instance; only the value 1 changes binding, by hiding the designer strip.
     */
    private int flag = 0;

    public Act_Shejishi_Adapter(Context context, List<TodayTuiJianBean.DatalistBean> datas, int flag) {
        mContext = context;
        list = datas;
        this.flag = flag;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_act_shejishi, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the RecyclerView shows
     * the new rows.
     */
    public void setItems(List<TodayTuiJianBean.DatalistBean> items) {
        list = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Guards against binding from a null or empty list, where get(position) would throw.
        if (list == null || list.size() == 0) {
            return;
        }
        final TodayTuiJianBean.DatalistBean datalistBean = list.get(position);
        holder.mTitle.setText(datalistBean.getTitle());
        // Glide shows icon_error when the image URL fails to load; the avatar below uses the same
        // fallback.
        Glide.with(mContext).load(datalistBean.getImg()).error(R.mipmap.icon_error).into(holder.mImg);

        Glide.with(mContext).load(datalistBean.getHead()).error(R.mipmap.icon_error).into(holder.mHeadImg);
        holder.mName.setText(datalistBean.getName());
        // Joins three fields with "|" and appends the area unit, e.g. huxing "A", fengge "B",
        // mianji 90 gives "A|B|90平".
        holder.mTv.setText(datalistBean.getHuxing() + "|" + datalistBean.getFengge() + "|" + datalistBean.getMianji() + "平");
        holder.mNum.setText(datalistBean.getImg_num() + "");
        // The heart is set on every bind, both filled and gray, so a recycled holder never keeps
        // the previous row's state.
        if (datalistBean.getIs_shoucang() == 1) {
            holder.mLove.setImageResource(R.mipmap.icon_shoucang);
        } else {
            holder.mLove.setImageResource(R.mipmap.gray_shoucang);
        }

        if (flag == 1) {
            holder.mShejiShiLr.setVisibility(View.GONE);
        }

        // The click listener is attached only if a listener was registered before this bind; the
        // captured position is the one at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }

        holder.mLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏
                if (!MyApplication.getApp().getmSP().getUserID().equals("")) {
                    OkGo
                            .<String>post("https://www.api.example/index.php/Mobile/Api/index")
                            .params("action", "post_user_follow")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[id]", datalistBean.getId())
                            .params("data[type]", "design_case")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    gson = new Gson();
                                    GuanZhuBean guanZhuBean = gson.fromJson(response.body(), GuanZhuBean.class);
                                    Log.e("案例的id", datalistBean.getId() + "");
                                    Log.e("设计师界面？", response.body() + "");
                                    // Only a status of 1 changes anything; any other status leaves
                                    // both the bean and the heart untouched.
                                    if (guanZhuBean.getStatus() == 1) {
                                        // Written to the bean before the recycling check so the
                                        // next bind of this case shows the server's answer even if
                                        // this holder moved on.
                                        datalistBean.setIs_shoucang(guanZhuBean.getIs_shoucang());
                                        if (holder.getAdapterPosition() != position) {
                                            return; // 这一行已被回收去显示别的案例，绑定时从bean取
                                        }
                                        if (guanZhuBean.getIs_shoucang() == 1) {
                                            holder.mLove.setImageResource(R.mipmap.icon_shoucang);
                                        } else {
                                            holder.mLove.setImageResource(R.mipmap.gray_shoucang);
                                        }
                                    }
                                }
                            });
                } else {
                    mContext.startActivity(new Intent(mContext, Act_Login.class));
                }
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

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle, mTv;
        ImageView mImg, mLove;
        private CircleImageView mHeadImg;
        TextView mName;
        LinearLayout mShejiShiLr;
        TextView mNum;

        public MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.item_zhuangxiu_ry_title);
            mTv = view.findViewById(R.id.item_zhuangxiu_ry_tv);
            mImg = view.findViewById(R.id.item_zhuangxiu_ry_img);
            mLove = view.findViewById(R.id.item_zhuangxiu_ry_love);
            mNum = view.findViewById(R.id.shejishi_size_tv);
            mShejiShiLr = view.findViewById(R.id.item_zhuangxiu_ry_shejishilr);
            mHeadImg = view.findViewById(R.id.item_act_shejishi_myimg);
            mName = view.findViewById(R.id.item_act_shejishi_myname);
        }
    }
}
