/*
 * Loads a paged list of reviews for the item id stored in the app's settings and shows it in a
 * RecyclerView wrapped in a BGARefreshLayout. onCreateView binds the views and initFresh builds
 * the adapter around the shared list. onActivityCreated then sends the first request at offset 0;
 * this order matters because the response handler calls mAdapter. Pull-down resets the offset to 0
 * and load-more raises it by 10, and each calls initData. Its callback either replaces or extends
 * the list and closes the matching indicator.
 */
package com.pelmenia.com.fragment.wupin_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.Shop_PingLun_Adapter;
import com.pelmenia.com.bean.Shop_PingLunBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.FullyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class xq_pingjia_fragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Offset sent as data[start]. 0 is the first page and each load-more adds 10, so the offsets
     * run 0, 10, 20 and so on.
     */
    private int ALLSUM = 0;
    @BindView(R.id.shop_vp_pinglun_ry)
    RecyclerView shopVpPinglunRy;
    @BindView(R.id.shop_vp_pinglun_refresh)
    BGARefreshLayout shopVpPinglunRefresh;
    @BindView(R.id.xq_shop_pinglun_tv)
    TextView xqShopPinglunTv;
    private Gson gson;
    private Shop_PingLunBean shop_pingLunBean;
    /**
     * The adapter is given this same list object, so adding or clearing here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<Shop_PingLunBean.DataBeanX> list = new ArrayList<>();
    private Shop_PingLun_Adapter mAdapter;

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_pinglun, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_pinglun, container, false);
        }
        ButterKnife.bind(this, rootView);
        initFresh();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // Posts the action name, the item id from settings, a fixed type and the current offset as
        // form fields. The result arrives in the callback and is not returned.
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_pingjia_list")
                .params("data[id_value]", MyApplication.getApp().getmSP().getshop_vp())
                .params("data[type]", "goods_order")
                .params("data[start]", ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        // The body is parsed as JSON into Shop_PingLunBean before its status is
                        // checked.
                        shop_pingLunBean = gson.fromJson(response.body(), Shop_PingLunBean.class);
                        if (shop_pingLunBean.getStatus() == 1) {
                            // Offset 0 means a fresh load, so old rows are dropped before the page
                            // is appended; otherwise the page goes after the rows already shown.
                            // Example: with 10 rows shown and offset 10, ten more rows make 20.
                            if (ALLSUM == 0) {
                                list.clear();
                                //刷新完成
                                shopVpPinglunRefresh.endRefreshing();
                            } else {
                                //加载完成
                                shopVpPinglunRefresh.endLoadingMore();
                            }
                            list.addAll(shop_pingLunBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any status other than 1 shows the empty-state text only if nothing
                            // has loaded yet. Rows from earlier pages stay visible, and a later
                            // page goes back to the last offset asked.
                            if (list.size() == 0) {
                                xqShopPinglunTv.setVisibility(View.VISIBLE);
                            }
                            if (ALLSUM != 0) {
                                ALLSUM -= 10;
                            }
                            //结束加载更多
                            shopVpPinglunRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more is asked again from the same offset.
                        if (ALLSUM != 0) {
                            ALLSUM -= 10;
                        }
                        shopVpPinglunRefresh.endLoadingMore();
                    }
                });
    }

    private void initFresh() {
        shopVpPinglunRy.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // 为BGARefreshLayout 设置代理
        shopVpPinglunRefresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        //设置下拉刷新和上拉加载更多的风格
        shopVpPinglunRefresh.setRefreshViewHolder(refreshViewHolder);
        //设置适配器
        mAdapter = new Shop_PingLun_Adapter(getActivity(), list);
        // setItems gets the same list as the constructor, so both refer to the shared list that
        // initData fills.
        mAdapter.setItems(list);
        // The adapter is attached here, in onCreateView, so it exists before onActivityCreated
        // starts the first request.
        shopVpPinglunRy.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts from the first page, and the success path of initData then clears the
        // list.
        ALLSUM = 0;
        initData();
        // Closes the pull-down indicator right after the request is sent, not when the response
        // arrives.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page, for example offset 10 becomes 20. A failed reply, or a status
        // other than 1, moves it back by 10.
        ALLSUM = ALLSUM + 10;
        initData();
        refreshLayout.endRefreshing();
        // Returning true tells BGARefreshLayout that loading is under way. The footer stays until
        // the callback calls endLoadingMore.
        return true;
    }
}
