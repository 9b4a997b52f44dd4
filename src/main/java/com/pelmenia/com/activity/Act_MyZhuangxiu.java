/*
 * Shows a paged, pull-to-refresh list of design orders on a screen titled "我的装修". initView posts
 * action get_design_order_list with the stored uid, the token and a start offset in ALLSUM. An
 * offset of 0 replaces the shared list and any other offset appends to it. Tapping a row opens
 * Act_Progress with that item's id under the key "mZhuXiu". The list, the adapter and the refresh
 * layout are set up in onCreate before the first request is sent.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.My_ZhuangxiuAdapter;
import com.pelmenia.com.bean.My_ZhuangXiuBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_MyZhuangxiu extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_view)
    View titleBarView;

    @BindView(R.id.act_myzhuangxiu_ry)
    RecyclerView actMyzhuangxiuRy;
    @BindView(R.id.act_myzhuangxiu_refresh)
    BGARefreshLayout actMyzhuangxiuRefresh;

    private Gson gson;
    /**
     * Start offset for data[start]. A pull sets it to 0 and each load-more adds 10, giving 10, 20
     * and so on.
     */
    private int ALLSUM = 0;
    private List<My_ZhuangXiuBean.DatalistBean> mZhuangXiu = new ArrayList<>();
    private My_ZhuangxiuAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myzhuangxiu);
        ButterKnife.bind(this);
        initTitleBar();
        actMyzhuangxiuRy.setLayoutManager(new LinearLayoutManager(getAct()));
        actMyzhuangxiuRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actMyzhuangxiuRefresh.setRefreshViewHolder(refreshViewHolder);

        // The adapter shares mZhuangXiu with the callback, so clearing and adding to the list
        // followed by notifyDataSetChanged updates the rows.
        mAdapter = new My_ZhuangxiuAdapter(getAct(),mZhuangXiu);
        mAdapter.setItems(mZhuangXiu);
        actMyzhuangxiuRy.setAdapter(mAdapter);
        // The first load runs only after the adapter is attached, because the callback calls
        // notifyDataSetChanged on mAdapter.
        initView();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("我的装修");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

        OkGo.<String>post("https://www.app.example/index.php/Mobile/Api/index")//
                .params("action", "get_design_order_list")//
                .params("uid", MyApplication.getApp().getmSP().getUserID())//
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]",ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        My_ZhuangXiuBean myZhuangXiuBean =gson.fromJson( response.body(),My_ZhuangXiuBean.class);

                        if (myZhuangXiuBean.getStatus()== 1){
                            // Offset 0 marks a refresh, so existing orders are dropped before the
                            // page is added.
                            if (ALLSUM==0){
                                mZhuangXiu.clear();
                                actMyzhuangxiuRefresh.endRefreshing();
                            }else {
                                actMyzhuangxiuRefresh.endLoadingMore();
                            }
                            mZhuangXiu.addAll(myZhuangXiuBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                            // The listener is set again on each successful page. The position
                            // indexes mZhuangXiu, the list the adapter shows, so a tap on row 3
                            // sends the id of the fourth order.
                            mAdapter.setOnItemClickListener(new My_ZhuangxiuAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    Intent intent = new Intent(getAct(),Act_Progress.class);
                                    intent.putExtra("mZhuXiu",mZhuangXiu.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            // A status other than 1 shows "暂无更多信息" and ends the load-more
                            // indicator, leaving the list unchanged.
                            toastS("暂无更多信息");
                            actMyzhuangxiuRefresh.endLoadingMore();
                        }

                    }
                });



    }

    /**
     * Builds a list of two maps, each with a title, a designer line under key "tv" and the
     * launcher icon under key "img".
     */
    private List<Map<String, Object>> getDatas() {

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> map1 = new HashMap<String, Object>();

        map.put("title", "圣兰菲诺");
        map.put("tv", "设计师    小白");
        map.put("img", R.mipmap.ic_launcher);
        list.add(map);
        map1.put("title", "杏坛中心城");
        map1.put("tv", "设计师    小白");
        map1.put("img", R.mipmap.ic_launcher);
        list.add(map1);
        return list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Going back to offset 0 makes the callback clear the list before adding page 0.
        ALLSUM = 0;
        initView();
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        ALLSUM =ALLSUM+10;
        initView();
        // This handler calls endRefreshing; the load-more indicator itself is ended in the
        // callback with endLoadingMore. Returning true keeps the layout in its loading-more state
        // until then.
        refreshLayout.endRefreshing();
        return true;
    }
}
