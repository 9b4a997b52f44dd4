/*
 * Shows a paged list of designers pulled from the shop API, with pull-to-refresh and load-more.
 * After the views are bound, onActivityCreated resets the offset ALLSUM to 0 and calls initList.
 * initList posts the offset and, on a good reply, adds the page to mShejiBean, the list handed to
 * the adapter. Refresh sets ALLSUM back to 0 and load-more adds 10 before calling initList again.
 * The reply callback reads ALLSUM to choose between replacing and appending, and to step the
 * offset back on failure. Tapping a row opens that designer for a logged-in user, otherwise the
 * login screen.
 */
package com.pelmenia.com.fragment.user_ui;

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
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_Shejishi;
import com.pelmenia.com.adapter.ShejishiRy_Adapter;
import com.pelmenia.com.bean.SheJiShiBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.DividerItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Fra_Sheji extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.fra_shejishi_ry)
    RecyclerView fraShejishiRy;
    @BindView(R.id.fra_shejishi_refresh)
    BGARefreshLayout fraShejishiRefresh;
    private boolean initFlag = true;


    private Gson gson;
    // paging offset sent as data[start]
    private int ALLSUM = 0;
    /**
     * Backing rows for the list. They are cleared only when a first page (ALLSUM 0) arrives with
     * rows, so until then the old rows stay on screen.
     */
    private List<SheJiShiBean.DatalistBean> mShejiBean = new ArrayList<>();
    private ShejishiRy_Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Uses the base class's view when it supplies one and otherwise inflates fra_sheji here.
        // Either way the views are bound before initRefreshLayout reads them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fra_sheji, container, false);
        }
        ButterKnife.bind(this, rootView);
        initRefreshLayout();
        return rootView;
    }

    private void initRefreshLayout() {
        fraShejishiRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        fraShejishiRefresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter is built with mShejiBean, and initList changes that list in place and then
        // calls notifyDataSetChanged.
        mAdapter = new ShejishiRy_Adapter(getActivity(), mShejiBean);
        mAdapter.setItems(mShejiBean);
        fraShejishiRy.setAdapter(mAdapter);

    }

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fra_sheji, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager and divider are set here, after onCreateView has bound fraShejishiRy
        // and before the first request.
        fraShejishiRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        fraShejishiRy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Starting from offset 0 makes the first reply replace any rows the list already holds.
        ALLSUM = 0;
        initList();
        initData();
    }

    private void initList() {
        showDialog();
        OkGo.<String>post("https://www.shop-api.example/index.php/Mobile/Api/index")
                .params("action", "get_design_user_list")
                .params("data[start]", ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        SheJiShiBean sheJiShiBean = gson.fromJson(response.body(), SheJiShiBean.class);
                        // A reply counts as a page only with status 1 and at least one row.
                        // Anything else, such as an empty page past the end, just ends the
                        // load-more state and leaves ALLSUM where it was, so a later load-more
                        // asks for the next offset.
                        if (sheJiShiBean.getStatus() == 1 && sheJiShiBean.getDatalist() != null && sheJiShiBean.getDatalist().size() > 0) {
                            // On a first page the old rows are dropped, so a refresh does not
                            // append duplicates.
                            if (ALLSUM == 0) {
                                mShejiBean.clear();
                                fraShejishiRefresh.endRefreshing();
                            }
                            fraShejishiRefresh.endLoadingMore();
                            mShejiBean.addAll(sheJiShiBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            fraShejishiRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The page was not read: the next load-more asks for it again.
                        if (ALLSUM == 0) {
                            fraShejishiRefresh.endRefreshing();
                        } else {
                            // Example: load-more moved ALLSUM from 10 to 20 and the request
                            // failed, so this sets it back to 10. The next load-more adds 10 and
                            // asks for 20 again.
                            ALLSUM -= 10;
                            fraShejishiRefresh.endLoadingMore();
                        }
                    }
                });
        closeDialog();
        mAdapter.setOnItemClickListener(new ShejishiRy_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The user counts as logged in when the stored ID is neither null nor empty.
                // position indexes mShejiBean, the list the adapter was given.
                if (MyApplication.getApp().getmSP().getUserID() != null && !MyApplication.getApp().getmSP().getUserID().equals("")) {
                    Intent intent = new Intent(getContext(), Act_Shejishi.class);
                    intent.putExtra("shejishiId", mShejiBean.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), Act_Login.class));
                }
            }
        });

    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible() && initFlag) {
            initFlag = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ALLSUM = 0;
        initList();
        // The refresh header is closed right after the request is started, not when the reply
        // arrives.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Offsets go 0, 10, 20 and so on, one step of 10 per load-more.
        ALLSUM += 10;
        initList();
        refreshLayout.endRefreshing();
        return true;
    }
}
