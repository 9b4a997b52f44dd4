/*
 * Shows a two-column grid of case items fetched from the backend for the name passed in the
 * launching intent, with pull-to-refresh and load-more. ALLSUM is the paging offset shared by the
 * refresh callbacks and the request callbacks: refresh sets it to 0, load-more adds 10, and the
 * response handler uses it to choose between replacing and appending rows. mTodayList is the one
 * list the adapter shows, so it is changed in place and the adapter is then notified. Tapping a
 * row opens Act_AnLi with that row's id.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.pelmenia.com.adapter.HomeRy_Adapter;
import com.pelmenia.com.bean.TodayTuiJianBean;
import com.pelmenia.com.utils.DividerItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class act_Fenlei_AnLi extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {


    @BindView(R.id.sosofenlei_ry)
    RecyclerView sosofenleiRy;
    @BindView(R.id.act_sosofenlei_refresh)
    BGARefreshLayout actSosofenleiRefresh;
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_view)
    View titleBarView;

    private Gson gson;
    private String mName;
    private HomeRy_Adapter mAdapter;
    /**
     * The adapter holds this same list object, so it must be cleared and filled in place and never
     * reassigned.
     */
    private List<TodayTuiJianBean.DatalistBean> mTodayList = new ArrayList<>();
    /**
     * Offset sent as data[start]: 0 is the first page and it moves in steps of 10, so two
     * load-mores after a refresh ask for offset 20.
     */
    private int ALLSUM = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fenlei_anli);
        ButterKnife.bind(this);
        // May be null when the extra is absent; it is still sent as data[name], and only the title
        // falls back to the fixed text.
        mName = getIntent().getStringExtra("sosoName");
        sosofenleiRy.setLayoutManager(new GridLayoutManager(getAct(),2));
        // initRefreshLayout must run first because it creates mAdapter, which initTuiJianView uses
        // to set the item click listener.
        initRefreshLayout();
        initTuiJianView();
        initTitleBar();
        if (mName == null || mName.equals("")){
            titleBarTv.setText("热门搜索");
        }else {
            titleBarTv.setText(mName);
        }
    }

    private void initRefreshLayout() {
        actSosofenleiRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actSosofenleiRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter = new HomeRy_Adapter(getAct(),mTodayList);
        mAdapter.setItems(mTodayList);
        sosofenleiRy.setAdapter(mAdapter);
    }

    private void initTuiJianView() {
        OkGo.<String>post("https://www.backend.example/index.php/Mobile/Api/index")
                .params("action","get_case_list")
                .params("data[name]",mName)
                .params("data[start]",ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A new Gson is built on every successful response, and the field keeps
                        // the latest one.
                        gson = new Gson();
                        TodayTuiJianBean todayTuiJianBean = gson.fromJson(response.body(), TodayTuiJianBean.class);
                        // Status 1 with a non-empty list replaces the rows at offset 0 and adds the
                        // page after them (ending load-more) otherwise. An empty or missing list
                        // leaves the rows as they are and ends load-more.
                        if (todayTuiJianBean.getStatus() == 1) {
                            if (todayTuiJianBean.getDatalist() != null && todayTuiJianBean.getDatalist().size() > 0) {
                                if (ALLSUM == 0) {
                                    mTodayList.clear();
                                } else {
                                    // A first load (offset 0) never started load-more, so only
                                    // later pages end it here.
                                    actSosofenleiRefresh.endLoadingMore();
                                }
                                mTodayList.addAll(todayTuiJianBean.getDatalist());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                actSosofenleiRefresh.endLoadingMore();
                            }
                        } else {
                            actSosofenleiRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more is asked for again by the next one.
                        if (ALLSUM != 0) {
                            // Example: load-more at offset 20 fails, so the offset drops back to
                            // 10 and the next load-more asks for 20 again.
                            ALLSUM -= 10;
                        }
                        actSosofenleiRefresh.endLoadingMore();
                    }
                });
        // This method runs on every refresh and load-more, and the check stops a new divider being
        // stacked on each call.
        if (sosofenleiRy.getItemDecorationCount() == 0) {
            sosofenleiRy.addItemDecoration(new DividerItemDecoration(getAct(), DividerItemDecoration.VERTICAL));
        }
        mAdapter.setOnItemClickListener(new HomeRy_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getAct(), Act_AnLi.class);
                // The position indexes mTodayList, the list the adapter draws, so rows and ids
                // line up.
                intent.putExtra("mZuoPinId",mTodayList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ALLSUM = 0;
        initTuiJianView();
        // Called at once rather than in the response callback, so the refresh indicator hides
        // before the new rows arrive.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        ALLSUM += 10;
        initTuiJianView();
        // Returning true keeps the load-more footer shown until a response callback calls
        // endLoadingMore.
        return true;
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
