/*
 * Shows a paged list of cases in a pull-to-refresh RecyclerView and opens the guide, design and
 * search screens from header views. onCreateView binds the views and wires the refresh layout and
 * adapter, then onActivityCreated adds the layout manager and click listeners and loads the first
 * page. The refresh delegate callbacks then reload or extend the list. ALLSUM holds the start
 * offset sent with each request: it is reset to 0 for a refresh and raised by 10 per load-more,
 * and the response callbacks read it to choose between replacing and appending rows and which
 * loading state to end. mTodayList is the one list shared by the adapter and the item click
 * handler.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_AnLi;
import com.pelmenia.com.activity.Act_Gonglue;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_Sheji;
import com.pelmenia.com.activity.Act_SoSo;
import com.pelmenia.com.adapter.Act_Shejishi_Adapter;
import com.pelmenia.com.bean.TodayTuiJianBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Fra_ZhuangXiu extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.fra_zhuangxiu_ry)
    RecyclerView fraZhuangxiuRy;

    @BindView(R.id.fra_zhuangxiu_gonglue)
    LinearLayout fraZhuangxiuGonglue;
    @BindView(R.id.fra_zhuangxiu_sheji)
    LinearLayout fraZhuangxiuSheji;
    @BindView(R.id.fra_zhuangxiu_fresh)
    BGARefreshLayout fraZhuangxiuFresh;
    @BindView(R.id.fra_zhuangxiu_rl)
    RelativeLayout fraZhuangxiuRl;
    /**
     * Starts true and is set false by setUserVisibleHint the first time the fragment is visible to
     * the user while shown.
     */
    private boolean initFlag = true;
    private Gson gson;
    /**
     * Start offset of the page to request; 0 means a refresh, and it steps by 10 per load-more,
     * e.g. 0, 10, 20.
     */
    private int ALLSUM = 0;
    private Act_Shejishi_Adapter mAdapter;
    /**
     * Passed to the adapter and then cleared and filled in place, with notifyDataSetChanged
     * telling the adapter to redraw.
     */
    private List<TodayTuiJianBean.DatalistBean> mTodayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply the view; the layout is inflated here only if it returned
        // null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fra_zhuangxiu, container, false);
        }
        // Binding must come before initRefresh, which uses fraZhuangxiuFresh and fraZhuangxiuRy.
        ButterKnife.bind(this, rootView);
        initRefresh();
        return rootView;

    }

    private void initRefresh() {
        //为 Bga控件设置代理
        fraZhuangxiuFresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        //设置下拉刷新和上拉加载更多的风格
        fraZhuangxiuFresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter is created once with the shared list; later loads only change that list and
        // notify.
        mAdapter = new Act_Shejishi_Adapter(getActivity(), mTodayList, 0);
        mAdapter.setItems(mTodayList);
        // 设置数据适配器
        fraZhuangxiuRy.setAdapter(mAdapter);
    }

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout parameters from XML are not
        // resolved against a container.
        return inflater.inflate(R.layout.fra_zhuangxiu, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The layout manager is set before the first load below, so the list can lay out as soon
        // as rows arrive.
        fraZhuangxiuRy.setLayoutManager(linearLayoutManager);
        initOnClick();
        // Resetting to 0 makes the first request a refresh that replaces any existing rows.
        ALLSUM = 0;
        initView();
    }

    private void initView() {
        closeDialog();
        // The response arrives later in the callback, so ALLSUM is read there at that moment, not
        // when the request was sent; the user id, token and offset go as form parameters.
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_case_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]",ALLSUM )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                            gson = new Gson();
                        TodayTuiJianBean todayTuiJianBean = gson.fromJson(response.body(), TodayTuiJianBean.class);
                        // Rows are taken only when status is 1 and the list is non-empty; at
                        // offset 0 they replace the current rows, otherwise they are appended.
                        if (todayTuiJianBean.getStatus() == 1 && todayTuiJianBean.getDatalist() != null && todayTuiJianBean.getDatalist().size() > 0) {
                            if (ALLSUM == 0) {
                                mTodayList.clear();
                                //停止刷新
                                fraZhuangxiuFresh.endRefreshing();
                            } else {
                                //结束上拉加载状态
                                fraZhuangxiuFresh.endLoadingMore();
                            }
                            mTodayList.addAll(todayTuiJianBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            //停止刷新
                            fraZhuangxiuFresh.endRefreshing();
                        } else {
                            //结束上拉加载状态
                            fraZhuangxiuFresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The page was not read: the next load-more asks for it again.
                        if (ALLSUM == 0) {
                            fraZhuangxiuFresh.endRefreshing();
                        } else {
                            // For example, a failed load at offset 20 sets it back to 10, so the
                            // next load-more raises it to 20 again.
                            ALLSUM = ALLSUM - 10;
                            fraZhuangxiuFresh.endLoadingMore();
                        }
                    }
                });
        closeDialog();
        // Set on every call of initView; a tap opens the case whose id sits at that position in
        // mTodayList, or the login screen when no user id is stored.
        mAdapter.setOnItemClickListener(new Act_Shejishi_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A null or empty stored user id counts as logged out.
                if(MyApplication.getApp().getmSP().getUserID()!=null&&!MyApplication.getApp().getmSP().getUserID().equals("")){
                    Intent intent = new Intent(getActivity(), Act_AnLi.class);
                    intent.putExtra("mZuoPinId", mTodayList.get(position).getId());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(), Act_Login.class));
                }
            }
        });
    }

    private void initOnClick() {
        fraZhuangxiuGonglue.setOnClickListener(this);
        fraZhuangxiuSheji.setOnClickListener(this);
        fraZhuangxiuRl.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Only changes initFlag, and only when the hint turns visible while the fragment is already
     * shown; the superclass is called in every case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 当该Fragment被用户可见时回调
        if (isVisibleToUser){
            if(isVisible()){
                if(initFlag){
                    initFlag=false;
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fra_zhuangxiu_gonglue:
                startActivity(new Intent(getActivity(), Act_Gonglue.class));
                break;
            case R.id.fra_zhuangxiu_sheji:
                Intent intent = new Intent(getActivity(), Act_Sheji.class);
                intent.putExtra("mDesign_User", "");
                startActivity(intent);
                break;
            case R.id.fra_zhuangxiu_rl:
                Intent intents = new Intent(getActivity(), Act_SoSo.class);
                intents.putExtra("sosoId","hotdesign");
                startActivity(intents);
                break;
            default:
                break;
        }

    }

    /**
     * BGA下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always starts over from offset 0, so a successful result replaces the whole
        // list.
        ALLSUM = 0;
        initView();
    }

    /**
     * BGA上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves to the next block of 10 before requesting it; onError undoes this step if the
        // request fails.
        ALLSUM = ALLSUM + 10;
        initView();
        // Returning true keeps the load-more view showing until endLoadingMore is called from the
        // response callback.
        return true;
    }

}
