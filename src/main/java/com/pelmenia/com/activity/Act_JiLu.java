/*
 * Shows a paged, pull-to-refresh list of records on a screen titled "兑换记录". initView posts action
 * get_pointchangelist with the user id and token read from the app's shared preferences, plus a
 * start offset held in ALLSUM. A pull resets that offset to 0, and each load-more raises it by 10.
 * The response is parsed with Gson into a list that the callback and the adapter share, so the
 * callback mutates it and then notifies the adapter. The back arrow finishes the activity.
 */
package com.pelmenia.com.activity;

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
import com.pelmenia.com.adapter.Jilu_Adapter;
import com.pelmenia.com.bean.JiFen_MingXiBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Act_JiLu extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    private Jilu_Adapter mAdapter;
    private List<JiFen_MingXiBean.DatalistBean> list = new ArrayList<>();
    private Gson gson;
    /**
     * Start offset sent as data[start]. It is 0 for the first page and grows by 10 per load-more,
     * so after two load-mores the request asks from 20. The callback treats 0 as "replace the
     * list" and any other value as "append".
     */
    private int ALLSUM = 0;

    @BindView(R.id.act_jilu_ry)
    RecyclerView actJiluRy;
    @BindView(R.id.act_jilu_refresh)
    BGARefreshLayout actJiluRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jilu);
        // Binding must come before the init calls, because each of them reads the bound fields.
        ButterKnife.bind(this);

        initTitleBar();
        // initFresh must run before initView, because the network callback uses mAdapter and the
        // refresh layout that it sets up.
        initFresh();
        initView();
    }

    private void initFresh() {

        actJiluRy.setLayoutManager(new LinearLayoutManager(getAct()));
        actJiluRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actJiluRefresh.setRefreshViewHolder(refreshViewHolder);

        // The adapter receives the same list instance that the callback clears and fills, so
        // notifyDataSetChanged is enough to show new rows.
        mAdapter = new Jilu_Adapter(getAct(),list);
        mAdapter.setItems(list);
        actJiluRy.setAdapter(mAdapter);


    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("兑换记录");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        OkGo.<String>post("https://www.app.example/index.php/Mobile/Api/index")//
                .params("action", "get_pointchangelist")//
                .params("uid", MyApplication.getApp().getmSP().getUserID())//
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]",ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        JiFen_MingXiBean bean = gson.fromJson(response.body(),JiFen_MingXiBean.class);
                        if (bean.getStatus()== 1){
                            // A null or empty page leaves the list as it is and only stops the
                            // load-more indicator.
                            if (bean.getDatalist()==null||bean.getDatalist().size()<=0){
                                actJiluRefresh.endLoadingMore();
                            }else {
                                // An offset of 0 means a refresh, so old rows are dropped before
                                // the first page is added. For example, a pull after two
                                // load-mores clears 30 rows and adds the fresh 10.
                                if (ALLSUM==0){
                                    list.clear();
                                    actJiluRefresh.endRefreshing();
                                }else {
                                    actJiluRefresh.endLoadingMore();
                                }
                                list.addAll(bean.getDatalist());
                                mAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // Any status other than 1 only ends load-more. No message is shown and
                            // the list is kept.
                            actJiluRefresh.endLoadingMore();
                        }
                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting the offset makes the next response replace the list instead of appending to
        // it.
        ALLSUM = 0;
        initView();
        // This dismisses the refresh header as soon as the request is sent, before the reply
        // arrives. The callback calls endRefreshing again when page 0 comes back.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout that a load is under way. The callback ends it with
        // endLoadingMore.
        ALLSUM = ALLSUM+10;
        initView();
        return true;
    }
}
