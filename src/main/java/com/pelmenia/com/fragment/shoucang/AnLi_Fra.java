/*
 * Shows the user's followed design cases as a scrolling list that pages through the backend API
 * ten rows at a time. onCreateView binds the views and builds the adapter. onActivityCreated then
 * sets the layout manager and sends the first request. A pull-down refresh resets the offset
 * ALLSUM to 0, and a pull-up load-more raises it by 10; each then calls initData again. The
 * request callbacks replace or extend the shared row list mAnLiBean, tell the adapter, and close
 * whichever refresh state is open. Tapping a row opens Act_AnLi with that row's follow id.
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
import com.pelmenia.com.activity.Act_AnLi;
import com.pelmenia.com.adapter.AnLiRy_Adapter;
import com.pelmenia.com.bean.ShouCangBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AnLi_Fra extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private Gson gson;
    /**
     * Rows behind the list; only onSuccess fills it, and the click listener reads a row from it by
     * the tapped position.
     */
    private List<ShouCangBean.DatalistBean> mAnLiBean = new ArrayList<>();
    private AnLiRy_Adapter mAdapter;
    /**
     * Start offset sent as data[start]: 0 for the first load or a refresh, then 10, 20 and so on;
     * for example, two pull-ups from a fresh list ask for rows from 20.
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
        // When the base class returns null, the layout is inflated here against the container
        // instead.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null == view) {
            view = inflater.inflate(R.layout.vp_anli, container, false);
        }
        ButterKnife.bind(this, view);
        // initFresh has to run before onActivityCreated calls initData, because initData sets the
        // click listener on mAdapter, which initFresh creates.
        initFresh();
        return view;
    }

    private void initFresh() {
        vpAnliRefresh.setDelegate(this);
        // The true argument turns on pull-up loading more, which is what reaches
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        vpAnliRefresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter = new AnLiRy_Adapter(getActivity(), mAnLiBean);
        mAdapter.setItems(mAnLiBean);
        vpAnliRy.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vpAnliRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
    }

    private void initData() {
        OkGo.<String>post("https://www.backend.example/index.php/Mobile/Api/index")
                .params("action", "get_user_follow_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .params("data[type]", "design_case")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        // Rows count only when the parsed status is 1 and datalist is non-null and
                        // non-empty.
                        ShouCangBean guanZhuBean = gson.fromJson(response.body(), ShouCangBean.class);
                        if (guanZhuBean.getStatus() == 1 && guanZhuBean.getDatalist() != null && guanZhuBean.getDatalist().size() > 0) {
                            // Offset 0 means a first load or refresh, so old rows are replaced;
                            // any other offset appends a page.
                            if (ALLSUM == 0) {
                                mAnLiBean.clear();
                                vpAnliRefresh.endRefreshing();
                            } else {
                                vpAnliRefresh.endLoadingMore();
                            }
                            mAnLiBean.addAll(guanZhuBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            // A refresh that finds no rows still clears the old ones, so no stale
                            // entries stay on screen; an empty later page only closes the
                            // load-more footer and leaves ALLSUM where it is.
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

        // This listener is set again on every initData call; it reads mAnLiBean when the tap
        // happens, so it sees the rows of the latest response.
        mAdapter.setOnItemClickListener(new AnLiRy_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), Act_AnLi.class);
                intent.putExtra("mZuoPinId", mAnLiBean.get(position).getFollow_id());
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
        // Starting from offset 0 makes onSuccess replace the rows instead of appending to them.
        ALLSUM = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves on by one page of ten, and the true result keeps load-more running until a
        // callback calls endLoadingMore; from 10 this asks for start 20, and a failed request puts
        // it back to 10.
        ALLSUM += 10;
        initData();
        return true;
    }
}
