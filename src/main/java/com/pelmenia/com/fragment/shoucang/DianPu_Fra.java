/*
 * Shows the shops the user follows as a paged list, asking the backend for type "shop" in steps of
 * ten rows. onCreateView binds the views and creates the adapter, and onActivityCreated sends the
 * first request. Pull-down refresh sets ALLSUM to 0 and pull-up load-more adds 10, and both re-run
 * initData. Its callbacks rebuild or extend mAnLiBean and end the matching refresh state. A tapped
 * shop's follow id is saved in the app's settings holder before Act_DianPu starts.
 */
package com.pelmenia.com.fragment.shoucang;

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
import com.pelmenia.com.activity.Act_DianPu;
import com.pelmenia.com.adapter.DianPuRy_Adapter;
import com.pelmenia.com.bean.ShouCang_ShopBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DianPu_Fra extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private Gson gson;
    /**
     * Shop rows shown by the list; replaced on a refresh, appended to on load-more, and indexed by
     * position when a row is tapped.
     */
    private List<ShouCang_ShopBean.DatalistBean> mAnLiBean = new ArrayList<>();
    private DianPuRy_Adapter mAdapter;
    /**
     * Offset sent as data[start]; 0 means first load or refresh, and each load-more adds 10, so
     * the third page starts at 20.
     */
    private int ALLSUM = 0;

    @BindView(R.id.vp_anli_ry)
    RecyclerView vpAnliRy;
    @BindView(R.id.vp_anli_refresh)
    BGARefreshLayout vpAnliRefresh;

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vp_anli, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null result from the base class falls back to inflating vp_anli here, with the
        // container as parent but not attached.
        if (null == view) {
            view = inflater.inflate(R.layout.vp_anli, container, false);
        }
        ButterKnife.bind(this, view);
        // mAdapter must exist before initData runs, since initData registers the click listener on
        // it.
        initFresh();
        return view;
    }

    private void initFresh() {
        vpAnliRefresh.setDelegate(this);
        // Passing true enables pull-up loading more, so onBGARefreshLayoutBeginLoadingMore can
        // fire.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        vpAnliRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter = new DianPuRy_Adapter(getActivity(), mAnLiBean);
        mAdapter.setItems(mAnLiBean);
        vpAnliRy.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set once, so that a refresh or load-more keeps the scroll position.
        vpAnliRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs after onCreateView, when the views are bound and mAdapter exists, so both callbacks
        // and the listener have what they touch.
        initData();
    }

    private void initData() {
        OkGo.<String>post("https://www.backend.example/index.php/Mobile/Api/index")
                .params("action", "get_user_follow_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .params("data[type]", "shop")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        // Only status 1 with a non-empty datalist adds rows; anything else takes
                        // the branches below.
                        ShouCang_ShopBean guanZhuBean = gson.fromJson(response.body(), ShouCang_ShopBean.class);
                        if (guanZhuBean.getStatus() == 1 && guanZhuBean.getDatalist() != null && guanZhuBean.getDatalist().size() > 0) {
                            // Offset 0 means a first load or refresh, so old rows are replaced;
                            // otherwise a page is appended.
                            if (ALLSUM == 0) {
                                mAnLiBean.clear();
                                vpAnliRefresh.endRefreshing();
                            } else {
                                vpAnliRefresh.endLoadingMore();
                            }
                            mAnLiBean.addAll(guanZhuBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            // An empty refresh clears the list, so that old shops don't linger; an
                            // empty later page just ends load-more with the offset unchanged.
                            mAnLiBean.clear();
                            mAdapter.notifyDataSetChanged();
                            vpAnliRefresh.endRefreshing();
                        } else {
                            vpAnliRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The page was not read: the next load-more asks for it again.
                        if (ALLSUM == 0) {
                            vpAnliRefresh.endRefreshing();
                        } else {
                            ALLSUM -= 10;
                            vpAnliRefresh.endLoadingMore();
                        }
                    }
                });

        // Registered on every initData call; each tap looks up mAnLiBean as it stands at that
        // moment.
        mAdapter.setOnItemClickListener(new DianPuRy_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The follow id travels through setfenleiCat_id on the settings holder, not as an
                // Intent extra, and is stored before the activity starts.
                MyApplication.getApp().getmSP().setfenleiCat_id(mAnLiBean.get(position).getFollow_id());
                Intent intent = new Intent(getActivity(), Act_DianPu.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Back to offset 0, so the next successful response replaces the rows.
        ALLSUM = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances one page of ten; returning true keeps load-more open until onSuccess or onError
        // ends it, and a failure brings the offset back down by 10.
        ALLSUM += 10;
        initData();
        return true;
    }
}
