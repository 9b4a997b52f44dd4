/*
 * Shows the signed-in user's unpaid orders in a pull-to-refresh list and lets the user pay for
 * one. Each load posts to the shop API with the offset held in ALLSUM: refresh resets it to 0,
 * load-more adds 10, and the reply either replaces or extends mDaifu before the adapter is told.
 * Tapping a row saves its position and order id, then a popup offers Alipay or WeChat. Each choice
 * asks the server for pay data, and the Alipay result comes back through mHandler to open the
 * result screen.
 */
package com.pelmenia.com.fragment.oder_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.OrderPayResultActivity;
import com.pelmenia.com.adapter.AllOderAdapter;
import com.pelmenia.com.bean.DaiFuOderBean;
import com.pelmenia.com.bean.WeiXinBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.FullyLinearLayoutManager;
import com.pelmenia.com.utils.PayResult;
import com.pelmenia.com.utils.SelectPayPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 待付款
 */

public class Oder_daizhifu extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.vp_daizhifu_ry)
    RecyclerView vpDaizhifuRy;
    @BindView(R.id.vp_daizhifu_fresh)
    BGARefreshLayout vpDaizhifuFresh;
    /**
     * Rows shared with the adapter, which is given this same list, so changes here show once
     * notifyDataSetChanged is called.
     */
    private List<DaiFuOderBean.DataBean> mDaifu = new ArrayList<>();
    private AllOderAdapter mAdapter;
    /**
     * Paging offset sent as data[start]; it moves in steps of 10, and 0 means the first page.
     */
    private int ALLSUM = 0;
    private SelectPayPopupWindow menuWindow;
    private Gson gson;
    /**
     * Row last tapped; the WeChat branch reads the order id from mDaifu at this index.
     */
    private int mPosition;
    /**
     * Message code set by payForZhiFuBao and matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vp_daizhifu, null);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply the view; if it returns null, the layout is inflated here
        // without being attached to the container.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.vp_daizhifu, container, false);
        }
        // Binding must run before initRefreshLayout, because that method uses the bound refresh
        // layout and list view.
        ButterKnife.bind(this, rootView);
        initRefreshLayout();

        return rootView;
    }

    private void initRefreshLayout() {
        // Refresh and load-more gestures call back into the two BGA methods near the end of this
        // class.
        vpDaizhifuFresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        vpDaizhifuFresh.setRefreshViewHolder(refreshViewHolder);
        mAdapter = new AllOderAdapter(getActivity(), mDaifu);
        mAdapter.setItems(mDaifu);
        vpDaizhifuRy.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vpDaizhifuRy.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // A view made again by the pager loads from the first page.
        ALLSUM = 0;
        initData();
    }

    private void initData() {
        // Posts one page request. The callback runs later and reads ALLSUM again at that point, so
        // it must still hold the offset that was sent.
        OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_notpay_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        DaiFuOderBean daiFuOderBean = gson.fromJson(response.body(), DaiFuOderBean.class);
                        // Only status 1 with at least one row adds rows. Any other reply empties
                        // the list on a first page, and on a later page goes back to the last
                        // offset asked.
                        if (daiFuOderBean.getStatus() == 1 && daiFuOderBean.getData() != null && daiFuOderBean.getData().size() > 0) {
                            if (ALLSUM == 0) {
                                mDaifu.clear();
                                vpDaizhifuFresh.endRefreshing();
                            } else {
                                vpDaizhifuFresh.endLoadingMore();
                            }
                            mDaifu.addAll(daiFuOderBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            mDaifu.clear();
                            mAdapter.notifyDataSetChanged();
                            vpDaizhifuFresh.endRefreshing();
                        } else {
                            // Example: pages at 0 and 10 are loaded, load-more asks for 20 and
                            // gets nothing, ALLSUM falls back to 10, and the next pull asks for 20
                            // again.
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
        // The listener is set again on every load, each time replacing the one before; it exists
        // only after the first initData call.
        mAdapter.setOnItemClickListener(new AllOderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                mPosition = position;
                // The order id is kept in shared storage, where the Alipay branch reads it back.
                MyApplication.getApp().getmSP().setOid(mDaifu.get(position).getOid());
                menuWindow = new SelectPayPopupWindow(getActivity(), itemsOnClick);
                // The popup is anchored to the view with id vp_daizhifu_act and placed at the
                // bottom centre.
                menuWindow.showAtLocation(findViewById(R.id.vp_daizhifu_act),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * Built with no looper argument, so it handles messages on the thread that creates the
     * fragment; the worker thread in payForZhiFuBao posts here to reach that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; it is wrapped and passed to the result
                    // screen as an extra.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Intent intent = new Intent(getActivity(), OrderPayResultActivity.class);
                    intent.putExtra("payResult", payResult);
                    startActivity(intent);

                    break;
                }

                default:
                    break;
            }
        }
    };
    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup closes first for every button, so the cancel case has nothing more to do.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.zhifubao:
                    // Asks the server to sign an Alipay order for the stored id; only a success
                    // reply is handled, and its body is used as the order string.
                    OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                            .params("action", "pay_order")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[id]", MyApplication.getApp().getmSP().getOid())
                            .params("data[pay_type]", "alipay")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    payForZhiFuBao(response.body());
                                }
                            });
                    break;
                case R.id.weixin:
                    // Same request with pay_type weixin, but here the order id comes from the
                    // tapped row in mDaifu.
                    OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                            .params("action", "pay_order")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[id]", mDaifu.get(mPosition).getOid())
                            .params("data[pay_type]", "weixin")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    gson = new Gson();
                                    WeiXinBean weiXinBean = gson.fromJson(response.body(), WeiXinBean.class);
                                    // Each field of the server reply is copied into the WeChat pay
                                    // request, which the shared API object then sends to the
                                    // WeChat app.
                                    PayReq payReq = new PayReq();
                                    payReq.appId = weiXinBean.getAppid();
                                    payReq.partnerId = weiXinBean.getPartnerid();
                                    payReq.prepayId = weiXinBean.getPrepayid();
                                    payReq.nonceStr = weiXinBean.getNoncestr();
                                    payReq.timeStamp = weiXinBean.getTimestamp();
                                    payReq.packageValue = weiXinBean.getPackageX();
                                    payReq.sign = weiXinBean.getSign();
                                    payReq.extData = "app data";
                                    MyApplication.api.sendReq(payReq);
                                    Log.e("微信", MyApplication.api + "ddddd" + response.body());
                                }
                            });
                    break;
                case R.id.cancelBtn:
                    menuWindow.dismiss();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Refresh always starts from offset 0, so the success path clears the list before adding
        // rows.
        ALLSUM = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // The offset moves forward before the request, and the callbacks step it back by 10 if
        // nothing arrives. Returning true tells the layout a load has begun.
        ALLSUM += 10;
        initData();
        return true;
    }

    /**
     * Runs the Alipay SDK call with the server's order string on a new thread, since payV2 returns
     * only once payment ends; the result map is handed to mHandler.
     */
    public void payForZhiFuBao(final String s) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(s, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
