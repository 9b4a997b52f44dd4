/*
 * Shows a paged list of followed entries of type "design_user" fetched from the server, with
 * pull-to-refresh and load-more. ALLSUM holds the start offset sent as data[start]: a refresh
 * resets it to 0, a load-more adds 10, and both then call initView, which posts the request. On
 * success an offset of 0 replaces the contents of mTodayList and any other offset appends to it.
 * The adapter was handed that same list, so the callback updates it in place and then calls
 * notifyDataSetChanged. Tapping a row opens Act_Shejishi with that row's follow_id.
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
import com.pelmenia.com.adapter.GuanZhu_ShejishiRy_Adapter;
import com.pelmenia.com.bean.GuanZhu_SheJiShi_ListBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.DividerItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Act_GuanZhu extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_guanzhu_ry)
    RecyclerView actGuanzhuRy;
    @BindView(R.id.act_guanzhu_refresh)
    BGARefreshLayout actGuanzhuRefresh;
    private GuanZhu_ShejishiRy_Adapter mAdapter;
    private Gson gson;
    /**
     * Start offset for the next request, moved in steps of 10 by the refresh and load-more
     * callbacks and stepped back on error.
     */
    private int ALLSUM=0;
    /**
     * The adapter is given this exact instance, so the code changes it in place and never
     * reassigns it.
     */
    private List<GuanZhu_SheJiShi_ListBean.DatalistBean> mTodayList=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guanzhu);
        ButterKnife.bind(this);
        initTitleBar();
        // Without the delegate, pull-to-refresh and load-more gestures would not reach the two
        // callbacks at the bottom of this class.
        actGuanzhuRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(),true);
        actGuanzhuRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter=new GuanZhu_ShejishiRy_Adapter(getAct(),mTodayList);
        mAdapter.setItems(mTodayList);
        actGuanzhuRy.setAdapter(mAdapter);
        // initView sets the layout manager and sends the first request, with ALLSUM still 0.
        initView();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("我的关注");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        actGuanzhuRy.setLayoutManager(new LinearLayoutManager(getAct()));
        // The uid and token come from the app's stored session. data[start] takes whatever ALLSUM
        // holds when this call runs.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action","get_user_follow_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]",ALLSUM)
                .params("data[type]","design_user")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        GuanZhu_SheJiShi_ListBean sheJiShiBean=gson.fromJson(response.body(),GuanZhu_SheJiShi_ListBean.class);
                        if (sheJiShiBean.getStatus()==1){
                            // An offset of 0 means a first page or a refresh, so old rows are
                            // dropped and the header indicator is closed. For example, with ALLSUM
                            // at 20 the rows are appended and only the footer indicator is ended.
                            if (ALLSUM==0){
                                mTodayList.clear();
                                actGuanzhuRefresh.endRefreshing();
                            }else {
                                actGuanzhuRefresh.endLoadingMore();
                            }
                            mTodayList.addAll(sheJiShiBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                            // This callback runs once for every page loaded, so the check keeps a
                            // second divider from being stacked on the list.
                            if (actGuanzhuRy.getItemDecorationCount()==0){
                                actGuanzhuRy.addItemDecoration(new DividerItemDecoration(getAct(),DividerItemDecoration.VERTICAL));
                            }
                            // The listener reads mTodayList when the row is clicked, so position
                            // indexes into the list as it stands at that moment.
                            mAdapter.setOnItemClickListener(new GuanZhu_ShejishiRy_Adapter.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    Intent intent=new Intent(getAct(),Act_Shejishi.class);
                                    intent.putExtra("shejishiId",mTodayList.get(position).getFollow_id());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            // A non-success reply on the first page empties the screen. On later
                            // pages the rows already shown are kept.
                            if (ALLSUM==0){
                                mTodayList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            actGuanzhuRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Steps the offset back so the next load-more asks for the same page
                        // again. For example, a failed request at 20 resets ALLSUM to 10, and the
                        // next load-more sends 20 again. The guard keeps a failed first page at 0
                        // rather than -10.
                        if (ALLSUM!=0){
                            ALLSUM-=10;
                        }
                        actGuanzhuRefresh.endLoadingMore();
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
        // Resetting to 0 makes the success branch clear the list instead of appending to it.
        ALLSUM=0;
        initView();
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances to the next block of 10. Returning true lets the layout keep its loading-more
        // state until endLoadingMore is called.
        ALLSUM+=10;
        initView();
        refreshLayout.endRefreshing();
        return true;
    }
}
