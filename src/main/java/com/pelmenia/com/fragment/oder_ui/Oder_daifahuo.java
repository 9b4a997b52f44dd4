/*
 * Fragment that lists orders with the status() value, fetched from the get_shop_order_list action
 * with the saved user id and token. ALLSUM is the row offset shared by every request.
 * Pull-to-refresh sets it to 0 and replaces the list, while load-more adds 10 and appends. When a
 * load-more fails or returns no rows, the 10 is taken back. The list is cleared or appended in
 * place and then notifyDataSetChanged is called. Oder_daishouhuo reuses all of this by overriding
 * status().
 */
package com.pelmenia.com.fragment.oder_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.Other_OderAdapter;
import com.pelmenia.com.bean.AllOderBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发货 orders list, paged by 10 rows through the ALLSUM offset.
 */
public class Oder_daifahuo extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView vpDaizhifuRy;
    BGARefreshLayout vpDaizhifuFresh;
    /**
     * Offset sent as data[start]; the callbacks read it to tell a refresh (0) from a load-more
     * (above 0).
     */
    private int ALLSUM = 0;
    private Other_OderAdapter mAdapter;
    private Gson gson;
    /**
     * Changed only by clear and addAll and never reassigned, so it stays the same instance passed
     * to the adapter in initRefreshLayout.
     */
    private List<AllOderBean.DataBean> list = new ArrayList<>();

    /** The orders listed: 1 待发货 (Oder_daishouhuo lists 2 待收货); also the adapter's flag. */
    protected int status() {
        return 1;
    }

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vp_daizhifu, null);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the same layout here when the base class gives no view, so the
        // findViewById lookups below have a root to search.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.vp_daizhifu, container, false);
        }
        vpDaizhifuRy = (RecyclerView) rootView.findViewById(R.id.vp_daizhifu_ry);
        vpDaizhifuFresh = (BGARefreshLayout) rootView.findViewById(R.id.vp_daizhifu_fresh);
        // Must come after both lookups because it configures those views. It also creates
        // mAdapter, which must exist before onActivityCreated, later in the fragment lifecycle,
        // starts the first request whose callback notifies it.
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
        // Every page is a POST of the same action, and only data[start] and data[status] vary. uid
        // and token are read from preferences on each call.
        OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_order_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .params("data[status]", status())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        AllOderBean allOderBean = gson.fromJson(response.body(), AllOderBean.class);
                        // A page counts only with status 1 and at least one row; any other answer,
                        // including null data, falls to the two branches below.
                        if (allOderBean.getStatus() == 1 && allOderBean.getData() != null && allOderBean.getData().size() > 0) {
                            // ALLSUM 0 means this answers a refresh or the first load, so old rows
                            // are dropped before the new ones are added; otherwise it answers a
                            // load-more and rows are appended.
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
                            // No rows at this offset, so step back and let the next load-more ask
                            // for the same offset again instead of skipping past it. Example: a
                            // load-more from 10 to 20 gets nothing, ALLSUM returns to 10, and the
                            // next load-more sends 20 again.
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
    }

    private void initRefreshLayout() {
        vpDaizhifuRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        vpDaizhifuFresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        vpDaizhifuFresh.setRefreshViewHolder(refreshViewHolder);
        // status() is called virtually, so Oder_daishouhuo's value 2 reaches the adapter through
        // this inherited code.
        mAdapter = new Other_OderAdapter(getActivity(), list, status());
        mAdapter.setItems(list);
        vpDaizhifuRy.setAdapter(mAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarting from offset 0 makes the success handler clear the list before adding.
        ALLSUM = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The offset moves ahead before the request, and both callbacks undo this step when the
        // page comes back empty or fails.
        ALLSUM += 10;
        initData();
        // Returning true lets the layout show its loading-more state, which the callbacks close
        // with endLoadingMore.
        return true;
    }
}
