/*
 * Shows the user's point total and a two-column paged list of items from get_point_list, with
 * pull-to-refresh and load-more. initData fetches the user's info for the total. initView fetches
 * one page at offset ALLSUM and appends to list, or replaces it when the offset is 0. Tapping an
 * item opens Act_JiFen_XiangQing with the item's id as a string. The record row opens Act_JiLu.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.JiFen_Ry_Adapter;
import com.pelmenia.com.bean.JiFen_Bean;
import com.pelmenia.com.bean.UserBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Act_JiFen extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_jifen_img)
    ImageView actJifenImg;
    @BindView(R.id.act_jifen_num)
    TextView actJifenNum;
    @BindView(R.id.act_jifen_jftv)
    TextView actJifenJftv;
    @BindView(R.id.act_jifen_ry)
    RecyclerView actJifenRy;
    @BindView(R.id.act_jifen_refresh)
    BGARefreshLayout actJifenRefresh;
    @BindView(R.id.act_jifen_jilulr)
    LinearLayout actJifenJilulr;
    private Gson gson;
    private JiFen_Ry_Adapter mAdapter;
    private List<JiFen_Bean.DataBean> list=new ArrayList<>();
    /**
     * Start offset sent as data[start]. It is reset to 0 on refresh and raised by 10 on load-more.
     */
    private int ALLSUM=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jifen);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        // initFresh must run before initView, because initView calls
        // mAdapter.setOnItemClickListener, and mAdapter is only created in initFresh.
        initFresh();
        initView();
    }

    private void initFresh() {
        // Two columns, so each grid row holds two items.
        actJifenRy.setLayoutManager(new GridLayoutManager(getAct(),2));
        actJifenRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(),true);
        actJifenRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter=new JiFen_Ry_Adapter(getAct(),list);
        mAdapter.setItems(list);
        actJifenRy.setAdapter(mAdapter);
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("积分商城");
        titleBarBack.setOnClickListener(this);
        actJifenJilulr.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Unlike initData, this request carries no uid or token, only the action and the offset.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action","get_point_list")
                .params("data[start]",ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        JiFen_Bean jiFen_bean=gson.fromJson(response.body(),JiFen_Bean.class);
                        if (jiFen_bean.getStatus()==1){
                            // Offset 0 marks a first page or a refresh. The list is cleared and
                            // the header indicator is closed. Otherwise only the footer is closed.
                            if (ALLSUM==0){
                                list.clear();
                                actJifenRefresh.endRefreshing();
                            }else {
                                actJifenRefresh.endLoadingMore();
                            }
                            // A null data field leaves the list as it was, but the adapter is
                            // still notified.
                            if (jiFen_bean.getData()!=null){
                                list.addAll(jiFen_bean.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // Both indicators are ended because this branch cannot tell whether a
                            // refresh or a load-more started the request. The list is left
                            // untouched.
                            actJifenRefresh.endRefreshing();
                            actJifenRefresh.endLoadingMore();
                        }
                    }
                });
        // Set on every initView call, right after the request is queued rather than after it
        // returns. The click reads list at click time.
        mAdapter.setOnItemClickListener(new JiFen_Ry_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intents=new Intent(getAct(),Act_JiFen_XiangQing.class);
                // Concatenating with "" turns the id into a String, because Act_JiFen_XiangQing
                // reads this extra with getStringExtra.
                intents.putExtra("jifen_id",""+list.get(position).getId());
                startActivity(intents);
            }
        });
    }

    @Override
    protected void initData() {
        // The total is shown only when status is 1. On any other reply, actJifenNum keeps whatever
        // text it had.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action", "get_userinfo")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        UserBean userBean=gson.fromJson(response.body(),UserBean.class);
                        if (userBean.getStatus() ==1){
                            actJifenNum.setText(userBean.getData().getMypoints()+"");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_jifen_jilulr:
                startActivity(new Intent(getAct(),Act_JiLu.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh reloads both the point total and the first page of the list.
        ALLSUM=0;
        initData();
        initView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A load-more refetches only the list, not the point total.
        ALLSUM+=10;
        initView();
        return true;
    }
}
