/*
 * Lists the user's finished orders in a pull-to-refresh list and opens the review screen for a
 * tapped one. It pages the shop API the same way as the unpaid list: ALLSUM is the offset, refresh
 * resets it to 0, load-more adds 10, and each reply either replaces or extends list before the
 * adapter is notified. Rows come from get_shop_order_list filtered to status 3.
 */
package com.pelmenia.com.fragment.oder_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_PingJia;
import com.pelmenia.com.adapter.Other_OderAdapter;
import com.pelmenia.com.bean.AllOderBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Oder_finish extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.vp_daizhifu_ry)
    RecyclerView vpDaizhifuRy;
    @BindView(R.id.vp_daizhifu_fresh)
    BGARefreshLayout vpDaizhifuFresh;
    /**
     * Offset sent as data[start], in steps of 10; 0 is the first page.
     */
    private int ALLSUM = 0;
    private Other_OderAdapter mAdapter;
    private Gson gson;
    /**
     * Rows shared with the adapter, which is given this same list.
     */
    private List<AllOderBean.DataBean> list = new ArrayList<>();

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vp_daizhifu, null);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class returns no view, the layout is inflated here; binding then fills the
        // fields that initRefreshLayout needs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.vp_daizhifu, container, false);
        }
        ButterKnife.bind(this, rootView);
        initRefreshLayout();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A view made again by the pager loads from the first page.
        ALLSUM = 0;
        initData();
    }

    private void initData() {
        // The callbacks read ALLSUM when they run, not when the request was sent.
        OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_order_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .params("data[status]", 3)//3已经完成的订单
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        AllOderBean allOderBean = gson.fromJson(response.body(), AllOderBean.class);
                        // Only status 1 with rows adds rows. Any other reply empties the list on a
                        // first page, and on a later page goes back to the last offset asked.
                        if (allOderBean.getStatus() == 1 && allOderBean.getData() != null && allOderBean.getData().size() > 0) {
                            if (ALLSUM == 0) {
                                list.clear();
                                vpDaizhifuFresh.endRefreshing();
                            } else {
                                vpDaizhifuFresh.endLoadingMore();
                            }
                            list.addAll(allOderBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            list.clear();
                            mAdapter.notifyDataSetChanged();
                            vpDaizhifuFresh.endRefreshing();
                        } else {
                            // Example: load-more at 20 returns no rows, ALLSUM falls to 10, and
                            // the next load-more asks for 20 again.
                            ALLSUM -= 10;
                            vpDaizhifuFresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more is asked again from the same offset.
                        if (ALLSUM == 0) {
                            vpDaizhifuFresh.endRefreshing();
                        } else {
                            ALLSUM -= 10;
                            vpDaizhifuFresh.endLoadingMore();
                        }
                    }
                });
        // Set again on each load; tapping a row passes its goods id and order id to the review
        // screen.
        mAdapter.setOnItemClickListener(new Other_OderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), Act_PingJia.class);
                intent.putExtra("mPingJiaId", list.get(position).getGoods_id());
                intent.putExtra("mPingOderId", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        // Unlike the unpaid list, this screen sets the layout manager here, before the adapter.
        vpDaizhifuRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        vpDaizhifuFresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        vpDaizhifuFresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter gets the same list and the value 3, the same number sent as data[status]
        // with each request.
        mAdapter = new Other_OderAdapter(getActivity(), list,3);
        mAdapter.setItems(list);
        vpDaizhifuRy.setAdapter(mAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh starts from 0, so the success path clears old rows first.
        ALLSUM = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves the offset forward, and an empty or failed reply moves it back. Returning true
        // tells the layout a load has begun, which the callbacks then end.
        ALLSUM += 10;
        initData();
        return true;
    }
}
