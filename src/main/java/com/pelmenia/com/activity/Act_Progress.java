/*
 * Screen showing the renovation progress of one order: a circular value, the house name, the
 * designer and one section per stage reached. The order id comes from the Intent. initView
 * requests the order details with the user's id and token, and on status 1 it fills the header and
 * inflates one item_jinduprogress block per stage into actProgressLr. Each block gets its own
 * RecyclerView listing the datalist entries whose status equals that stage.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.My_ProgressAdapter;
import com.pelmenia.com.bean.ZhuangXiuXiangXiBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.CircleProgressView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class Act_Progress extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_pr_projress_projress)
    CircleProgressView actPrProjressProjress;
    @BindView(R.id.act_progress_title)
    TextView actProgressTitle;
    @BindView(R.id.act_progress_shejishi)
    TextView actProgressShejishi;
    @BindView(R.id.act_progress_lr)
    LinearLayout actProgressLr;
    private Gson gson;
    private String mZhuangXiuId;
    /**
     * Reassigned for every stage section, so after the loop it holds only the last section's
     * entries, while each adapter keeps its own list.
     */
    private ArrayList<ZhuangXiuXiangXiBean.DatalistBean> myBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_progress);
        ButterKnife.bind(this);
        mZhuangXiuId=this.getIntent().getStringExtra("mZhuXiu");
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("装修进度");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Runs only from onCreate. Sections are appended to actProgressLr without clearing it
        // first.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action","get_design_order_info")
                .params("uid",MyApplication.getApp().getmSP().getUserID())
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[id]",mZhuangXiuId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        ZhuangXiuXiangXiBean zhuangXiuXiangXiBean=gson.fromJson(response.body(),ZhuangXiuXiangXiBean.class);
                        Log.e("装修进度",response.body()+"");
                        // Any other status leaves the screen with its layout defaults and shows
                        // nothing to the user.
                        if (zhuangXiuXiangXiBean.getStatus()==1){
                            actPrProjressProjress.setValue(zhuangXiuXiangXiBean.getDatainfo().getProgress());
                            actPrProjressProjress.setTextSize(80).setProgressWidth(30);
                            actProgressTitle.setText(zhuangXiuXiangXiBean.getDatainfo().getHouse_name());
                            // A null or empty designer name falls back to the platform-design
                            // label instead of an empty designer line.
                            if (zhuangXiuXiangXiBean.getDatainfo().getName()!=null&&!zhuangXiuXiangXiBean.getDatainfo().getName().equals("")){
                                actProgressShejishi.setText("设计师    "+zhuangXiuXiangXiBean.getDatainfo().getName());
                            }else{
                                actProgressShejishi.setText("平台设计");
                            }

                            // The order's status is the highest stage reached, and stages are
                            // numbered from 2. For example, status 3 produces two sections, stage
                            // 2 (preparation) and stage 3 (construction), while a status below 2
                            // produces none.
                            for (int i = 2; i <= zhuangXiuXiangXiBean.getDatainfo().getStatus(); i++) {
                                myBean=new ArrayList<>();
                                View itemView = getAct().getLayoutInflater().inflate(R.layout.item_jinduprogress, null);
                                TextView textView=(TextView)itemView.findViewById(R.id.item_jinduprogress_title);
                                View dividerView=(View)itemView.findViewById(R.id.item_jinduprogress_view);
                                RecyclerView recyclerView=(RecyclerView)itemView.findViewById(R.id.item_jinduprogress_ry);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getAct()));
                                // The first section gets no divider, so the block list does not
                                // start with a separator line.
                                if (i==2){
                                    dividerView.setVisibility(View.GONE);
                                }
                                // Scans the whole datalist once per stage and groups entries by
                                // matching their own status to i. Entries with status below 2 or
                                // above the order's status never appear.
                                for (int j=0;j<zhuangXiuXiangXiBean.getDatalist().size();j++){
                                    if (i==zhuangXiuXiangXiBean.getDatalist().get(j).getStatus()){
                                        myBean.add(zhuangXiuXiangXiBean.getDatalist().get(j));
                                    }
                                }
                                My_ProgressAdapter mAdapter=new My_ProgressAdapter(getAct(),myBean);
                                recyclerView.setAdapter(mAdapter);
                                // Only stages 2 to 4 have titles. A higher status still adds
                                // sections but leaves their title text as it is in the item
                                // layout.
                                switch (i){
                                    case 2:
                                        textView.setText("1.准备阶段");
                                        break;
                                    case 3:
                                        textView.setText("2.施工阶段");
                                        break;
                                    case 4:
                                        textView.setText("3.竣工阶段");
                                        break;
                                }
                                actProgressLr.addView(itemView);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_back:
                finish();
                break;
        }
    }
}
