/*
 * Order confirmation screen that shows the cart held by MyApplication.getQb(), loads the user's
 * shipping address, places the order and starts payment. initData posts get_shop_cart and, when an
 * address parses, shows it and records its id and mFlag = 1; otherwise it shows the no-address
 * panel. The confirm button joins the cart ids and posts post_shop_order, and on status 1 opens
 * SelectPayPopupWindow. The popup's choice then requests payment data for Alipay or WeChat. Alipay
 * runs on a worker thread and hands its result back through mHandler, which opens
 * OrderPayResultActivity.
 */
package com.pelmenia.com.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.QueRen_Adapter;
import com.pelmenia.com.bean.MyOderaddressBean;
import com.pelmenia.com.bean.OderBean;
import com.pelmenia.com.bean.WeiXinBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.AppUtils;
import com.pelmenia.com.utils.PayResult;
import com.pelmenia.com.utils.SelectPayPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Map;

public class Act_QueRen extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_view)
    View titleBarView;
    @BindView(R.id.act_querenoder_name)
    TextView actQuerenoderName;
    @BindView(R.id.act_querenoder_phone)
    TextView actQuerenoderPhone;
    @BindView(R.id.act_querenoder_address)
    TextView actQuerenoderAddress;
    @BindView(R.id.act_querenoder_ry)
    RecyclerView actQuerenoderRy;
    @BindView(R.id.act_querenoder_money)
    TextView actQuerenoderMoney;
    @BindView(R.id.act_querenoder_but)
    TextView actQuerenoderBut;
    @BindView(R.id.act_queren_address_lr)
    LinearLayout actQuerenAddressLr;
    @BindView(R.id.act_queren_address_nolr)
    LinearLayout actQuerenAddressNolr;
    @BindView(R.id.act_querenoder_rl)
    RelativeLayout actQuerenoderRl;
    @BindView(R.id.act_querenoder_act)
    LinearLayout actQuerenoderAct;
    /**
     * Set to 1 only after initData has filled in a parsed address and to 0 when parsing fails;
     * mGetOderPay refuses to place an order while it is 0.
     */
    private int mFlag = 0;

    private QueRen_Adapter mAdapter;
    private Gson gson;
    private OderBean oderBean;
    /**
     * Address id from the last successful address load, sent as data[address_id] when the order is
     * placed.
     */
    private String mAddress;
    private ArrayList<String> goodIds;
    /**
     * Comma-joined cart ids built by mGetOderPay, e.g. ids 12 and 15 become "12,15".
     */
    private String cartIds = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_querenoder);
        // Must run before any method below, since they all read the @BindView fields.
        ButterKnife.bind(this);
        initTitleBar();
        // The layout manager is set before initView attaches the adapter.
        actQuerenoderRy.setLayoutManager(new LinearLayoutManager(getAct()));
        initView();
        initData();
        initOnClick();

    }

    private void initOnClick() {
        actQuerenoderRl.setOnClickListener(this);
        actQuerenoderBut.setOnClickListener(this);
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("订单详情");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // With no cart held by MyApplication, the list and total stay empty; mGetOderPay checks
        // the same condition before ordering.
        if (MyApplication.getQb() != null) {
            mAdapter = new QueRen_Adapter(getAct(), MyApplication.getQb().getDatalist());
            actQuerenoderRy.setAdapter(mAdapter);
            actQuerenoderMoney.setText("¥" + AppUtils.doubleToString(MyApplication.getQb().getTotal_price()));
        }
    }

    @Override
    protected void initData() {
        // Called from both onCreate and onResume, so a fresh start sends this request twice and
        // each return to the screen reloads the address.
        OkGo.<String>post("https://www.shop-server.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_cart")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        // Any exception while parsing or reading address_data lands in the catch.
                        // This includes a response with no address object. The catch treats it as
                        // no saved address.
                        try {
                            MyOderaddressBean oderBeans = gson.fromJson(response.body(), MyOderaddressBean.class);
                            actQuerenAddressLr.setVisibility(View.VISIBLE);
                            actQuerenAddressNolr.setVisibility(View.GONE);
                            actQuerenoderName.setText("收货人：" + oderBeans.getAddress_data().getConsignee());
                            actQuerenoderPhone.setText(oderBeans.getAddress_data().getMobile());
                            actQuerenoderAddress.setText(oderBeans.getAddress_data().getCityname() + oderBeans.getAddress_data().getAddress());
                            mAddress = oderBeans.getAddress_data().getAddress_id();
                            // The flag is raised only after every address field and mAddress have
                            // been set.
                            mFlag=1;
                        }catch (Exception e){

                            actQuerenAddressNolr.setVisibility(View.VISIBLE);
                            actQuerenAddressLr.setVisibility(View.GONE);
                            mFlag=0;
                        }

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
         initData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_querenoder_rl:
                // Opens the address screen. onResume reloads the address when this screen returns
                // to the front.
                startActivity(new Intent(getAct(), Act_Adress.class));
                break;
            case R.id.act_querenoder_but:
                mGetOderPay();
                break;
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    private void mGetOderPay() {
        // Rebuilt on every tap so ids from an earlier attempt are not sent again.
        goodIds = new ArrayList<>();
        // Null when the screen comes back without the cart that opened it, as initView allows.
        if (MyApplication.getQb() == null) {
            toastS("请先添加要购买的物品");
            return;
        }
        // Cart ids are collected in the order the cart list holds them.
        for (int i = 0; i < MyApplication.getQb().getDatalist().size(); i++) {
            goodIds.add(MyApplication.getQb().getDatalist().get(i).getCart_id());
        }
        if (mFlag == 0) {
            toastS("请先添加收货地址");
        }else {
            // Reset so repeated taps do not append to the previous string.
            cartIds = "";
            for (String i : goodIds) {
                cartIds = cartIds + i + ",";
            }

            Log.e("这是啥啊", "" + cartIds);
            // Drops the trailing comma: "12,15," becomes "12,15". At least one cart id is needed
            // here, since with none substring(0, -1) throws.
            cartIds = cartIds.substring(0, cartIds.length() - 1);
            OkGo.<String>post("https://www.shop-server.example/index.php/Mobile/Api/index")
                    .params("action", "post_shop_order")
                    .params("uid", MyApplication.getApp().getmSP().getUserID())
                    .params("token", MyApplication.getApp().getmSP().getUserToken())
                    .params("data[select_cart][]", cartIds)
                    .params("data[address_id]", mAddress)
                    .params("data[desc]", "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            gson = new Gson();
                            oderBean = gson.fromJson(response.body(), OderBean.class);
                            // Only status 1 continues to payment; any other status ends the tap
                            // with no message.
                            if (oderBean.getStatus() == 1) {
                                // The Alipay branch reads the order id back from preferences,
                                // while the WeChat branch takes it from oderBean.
                                MyApplication.getApp().getmSP().setOid(oderBean.getOid());
                                Log.e("这是传来的", "" + response.body());
                                menuWindow = new SelectPayPopupWindow(getAct(), itemsOnClick);
                                // The payment popup is anchored to the bottom centre of the root
                                // layout.
                                menuWindow.showAtLocation(findViewById(R.id.act_querenoder_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    });
        }



    }


    /**
     * Handles the payment popup's buttons. Each choice closes the popup first.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.zhifubao:
                    // The server response body is passed unchanged to payForZhiFuBao as the Alipay
                    // order string.
                    OkGo.<String>post("https://www.shop-server.example/index.php/Mobile/Api/index")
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
                    OkGo.<String>post("https://www.shop-server.example/index.php/Mobile/Api/index")
                            .params("action", "pay_order")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[id]", oderBean.getOid())
                            .params("data[pay_type]", "weixin")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    gson = new Gson();
                                    WeiXinBean weiXinBean = gson.fromJson(response.body(), WeiXinBean.class);

                                    // Copies the fields returned by the server into a PayReq. The
                                    // extData value is a constant string.
                                    PayReq request = new PayReq();
                                    request.appId = weiXinBean.getAppid();
                                    request.partnerId = weiXinBean.getPartnerid();
                                    request.prepayId = weiXinBean.getPrepayid();
                                    request.nonceStr = weiXinBean.getNoncestr();
                                    request.timeStamp = weiXinBean.getTimestamp();
                                    request.packageValue = weiXinBean.getPackageX();
                                    request.sign = weiXinBean.getSign();
                                    request.extData = "app data";

                                    // Hands the request to MyApplication.api. The screen then
                                    // closes without waiting for a payment result.
                                    MyApplication.api.sendReq(request);
                                    Log.e("微信", MyApplication.api + "ddddd" + response.body());
                                    finish();
                                }
                            });
                    break;
                // Cancel closes both the popup and this screen.
                case R.id.cancelBtn:
                    menuWindow.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Message codes for mHandler; only SDK_PAY_FLAG has a case there.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Intent intent = new Intent(getAct(), OrderPayResultActivity.class);
                    intent.putExtra("payResult", payResult);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };


    private SelectPayPopupWindow menuWindow;

    /**
     * Takes the Alipay order string from the pay_order response.
     */
    public void payForZhiFuBao(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getAct());
                // The result map is produced only when the Alipay flow returns.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posts to the main-thread handler instead of touching the UI from this worker
                // thread.
                mHandler.sendMessage(msg);
            }
        };

        // 支付调用会阻塞，放在子线程执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
