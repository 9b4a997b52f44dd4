/*
 * Shows the signed-in user's shopping cart as a list, keeps a running total for the checked items,
 * and sends cart changes to the shop API. initData fetches the cart and builds a CarRy_Adapter.
 * The adapter's checkbox callback goes to updateData, its quantity callback to initJson or
 * updateData, and a long press opens a dialog that leads to initDele. The static checkGoods map,
 * keyed by list position, is the shared record of which items are checked. updateData, mAll,
 * initData and the submit button all read it, and each total is rebuilt by summing number times
 * unit price over its values. Submitting sends the qualifying ids through initTiJiao, which stores
 * the order bean on MyApplication before opening Act_QueRen.
 */
package com.pelmenia.com.fragment.shop_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_QueRen;
import com.pelmenia.com.adapter.CarRy_Adapter;
import com.pelmenia.com.bean.MyOderBean;
import com.pelmenia.com.bean.QueRenBean;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.AppUtils;
import com.pelmenia.com.utils.SelectPayPopupWindow;
import com.pelmenia.com.utils.SelfDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Two_gouwuche extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.two_all_checkbox)
    CheckBox twoAllCheckbox;
    @BindView(R.id.two_all_checklr)
    LinearLayout twoAllChecklr;
    @BindView(R.id.two_oder_sum)
    TextView twoOderSum;
    @BindView(R.id.two_oder_finish)
    TextView twoOderFinish;
    @BindView(R.id.two_fra_car_ry)
    RecyclerView twoFraCarRy;
    @BindView(R.id.two_fra_gouwuche)
    LinearLayout twoFraGouwuche;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    private CarRy_Adapter mCarAdapter;

    private MyOderBean myOderBean;
    private Gson gson;
    /**
     * Static, so the selection outlives a single fragment instance. Keys are positions in
     * myOderBean's datalist, not cart ids, and values are the bean objects that sat at those
     * positions when they were checked.
     */
    public static Map<Integer, MyOderBean.DatalistBean> checkGoods = new HashMap<>();
    private SelectPayPopupWindow menuWindow;
    /**
     * Recomputed from zero on every change rather than adjusted by the difference, so it always
     * equals the sum over the current checkGoods values.
     */
    private float sum = 0;

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.two_fra_gouwuche, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class hands back no view, the layout is inflated here against the container
        // without attaching it, so ButterKnife always has a root to bind.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.two_fra_gouwuche, container, false);
        }
        // Fills every @BindView field through Two_gouwuche_ViewBinding; onActivityCreated and
        // initView rely on these fields being set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager is set now, while the adapter is attached later, when the cart
        // response arrives.
        twoFraCarRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        initView();
        initData();
    }

    /**
     * Posts get_shop_cart with the stored uid and token. On status 1 it builds a new adapter,
     * rebuilds the total from checkGoods, attaches the adapter and installs the long-press
     * handler. Any other status leaves the screen unchanged.
     */
    private void initData() {
        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_cart")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gson = new Gson();
                myOderBean = gson.fromJson(response.body(), MyOderBean.class);
                if (myOderBean.getStatus() == 1) {
                    // 设置适配器
                    mCarAdapter = new CarRy_Adapter(getActivity(), myOderBean.getDatalist()) {
                        @Override
                        public void goodChecked(boolean isChecked, int number, int position) {
                            updateData(isChecked, position, number);
                        }

                        @Override
                        public void goodNumberChange(boolean isCheck, boolean isAdd, int id, int number) {
                            if (number >= 1) {
                                initJson(id, number);
                            } else {
                                // A number below 1 is never sent to the server. Passing 0 tells
                                // updateData to keep the stored quantity and only update the
                                // checked set and the total.
                                updateData(isCheck, id, 0);
                            }
                        }
                    };
                    // The selection that already sits in checkGoods is carried into the new total.
                    // For example, checked items of 2 × 9.5 and 1 × 3 give 22.0.
                    sum = 0;
                    Iterator<MyOderBean.DatalistBean> iter = checkGoods.values().iterator();
                    while (iter.hasNext()) {
                        //累加被勾选商品的总价
                        MyOderBean.DatalistBean dataList = iter.next();
                        int num = Integer.parseInt(dataList.getNumber());
                        // substring(0) returns the same text, so unit_price must already be a
                        // plain decimal string, or parseFloat throws NumberFormatException.
                        float price = Float.parseFloat(dataList.getUnit_price().substring(0));
                        sum += num * price;
                    }
                    twoOderSum.setText("合计：" + AppUtils.doubleToString(sum));
                    twoFraCarRy.setAdapter(mCarAdapter);

                    // 长按删除商品
                    mCarAdapter.setOnItemLongClickListener(new CarRy_Adapter.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(final int position) {
                            // The dialog is kept in the selfDialog field so the yes and no
                            // callbacks can reach it to dismiss it.
                            selfDialog = new SelfDialog(getActivity());
                            selfDialog.setTitle("提示");
                            selfDialog.setMessage("确定删除？");
                            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // Passes the list position; initDele turns it into the cart
                                    // row id.
                                    initDele(position);
                                    selfDialog.dismiss();
                                }
                            });
                            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    selfDialog.dismiss();
                                }
                            });
                            selfDialog.show();
                        }
                    });

                }
            }
        });
        // This runs right after the request is queued, before onSuccess, so it attaches whatever
        // adapter an earlier load left, which is null on the first load.
        twoFraCarRy.setAdapter(mCarAdapter);
    }

    /**
     * Sends delete_cart with the cart id found at list position id. On success it requests a
     * reload, clears the selection and notifies the adapter; otherwise it toasts the server's info
     * text.
     */
    private void initDele(final int id) {
        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action", "delete_cart")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[select_cart][]", myOderBean.getDatalist().get(id).getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                        if (resBean.getStatus() == 1) {
                            // initData is asynchronous, so the clear and the refresh below run
                            // before the reload response arrives.
                            initData();
                            checkGoods.clear();
                            refreshlistData();
                        } else {
                            MyToast(resBean.getInfo());
                        }
                    }
                });
    }


    /**
     * Sets the new quantity on the bean unless number is 0, adds or removes the position in
     * checkGoods, then rebuilds the sum over all checked beans and writes it with a ¥ sign.
     */
    private void updateData(boolean isCheck, int position, int number) {
        // checkGoods holds these same bean objects, so the new quantity is what the sum below
        // multiplies by.
        if (number != 0){ myOderBean.getDatalist().get(position).setNumber("" + number); }
        if (isCheck) {
            checkGoods.put(position, myOderBean.getDatalist().get(position));
        } else {
            // Removing a key that is absent does nothing, so unchecking an item that was never
            // checked is harmless.
            checkGoods.remove(position);
        }
        sum = 0;
        Iterator<MyOderBean.DatalistBean> iter = checkGoods.values().iterator();
        while (iter.hasNext()) {
            //累加被勾选商品的总价
            MyOderBean.DatalistBean dataList = iter.next();
            int num1 = Integer.parseInt(dataList.getNumber());
            float price = Float.parseFloat(dataList.getUnit_price().substring(0));
            sum += num1 * price;
        }
        twoOderSum.setText("合计：¥" + AppUtils.doubleToString(sum));
    }

    /**
     * Sets every checkbox the adapter exposes, then puts or removes positions 0 to size−1 in
     * checkGoods, and rebuilds the total the same way updateData does.
     */
    private void mAll(boolean isCheck) {
        // Needs mCarAdapter, which exists only after a cart load has returned status 1.
        for (CheckBox box : mCarAdapter.mCheckBoxes) {
            box.setChecked(isCheck);
        }
        if (isCheck) {
            for (int i = 0; i < myOderBean.getDatalist().size(); i++) {
                checkGoods.put(i, myOderBean.getDatalist().get(i));
            }
        } else {
            for (int i = 0; i < myOderBean.getDatalist().size(); i++) {
                checkGoods.remove(i);
            }
        }
        sum = 0;
        Iterator<MyOderBean.DatalistBean> iter = checkGoods.values().iterator();
        while (iter.hasNext()) {
            //累加被勾选商品的总价
            MyOderBean.DatalistBean dataList = iter.next();
            int num1 = Integer.parseInt(dataList.getNumber());
            float price = Float.parseFloat(dataList.getUnit_price().substring(0));
            sum += num1 * price;
        }
        twoOderSum.setText("合计：¥" + AppUtils.doubleToString(sum));
    }

    /**
     * Sends edit_cart_num with the cart id at position id and the new count. Only after the server
     * confirms is the local quantity changed, so a rejected edit leaves the list and total as they
     * were.
     */
    private void initJson(final int id, final int number) {
        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action", "edit_cart_num")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[id]", myOderBean.getDatalist().get(id).getId())
                .params("data[num]", number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                        if (resBean.getStatus() == 1) {
                            // containsKey keeps the item's current checked state, so only the
                            // quantity and the total change.
                            updateData(checkGoods.containsKey(id), id, number);
                            refreshlistData();
                        } else {
                            MyToast("" + resBean.getInfo());
                        }
                    }
                });
    }

    private void refreshlistData() {
        mCarAdapter.notifyDataSetChanged();
    }

    private void initView() {
        titleBarBack.setOnClickListener(this);
        twoOderFinish.setOnClickListener(this);
        twoAllCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The select-all box drives mAll for both checking and unchecking.
                mAll(isChecked);
            }
        });
        titleBarTv.setText("购物车");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_back:getActivity().onBackPressed();
                break;
            case R.id.two_oder_finish:
                // A new list on each tap, so ids from an earlier submit are not sent again.
                goodIds = new ArrayList<>();
                 Iterator<MyOderBean.DatalistBean> iter = checkGoods.values().iterator();
                while (iter.hasNext()) {
                    MyOderBean.DatalistBean bean = iter.next();
                    // Of the checked beans, only those whose isCheck is 0 are submitted.
                    if (bean.getIsCheck() == 0){
                        goodIds.add(bean.getId());
                    }
                }
                // With nothing to submit, the user gets a toast and no request is made.
                if (goodIds.size() == 0){
                    MyToast("请先添加要购买的物品");
                }else {
                    // 请求数据
                    initTiJiao(goodIds);
                }
                break;
        }
    }

    /**
     * Joins the ids with commas into one string, sent as a single data[select_cart][] value with
     * get_shop_buy_order. On status 1 the result is stored on MyApplication for the confirmation
     * screen; any other status does nothing.
     */
    private void initTiJiao(ArrayList<String> id) {
        // 请求数据
        String ids = "";
        for (String i : id){
            ids +=i+",";
        }
        // Drops the trailing comma: ["12","15"] builds "12,15," and then "12,15". An empty list
        // would give substring(0,-1), which the size check in onClick prevents.
        ids = ids.substring(0,ids.length()-1);
        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_buy_order")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[select_cart][]", ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        QueRenBean queRenBean = gson.fromJson(response.body(), QueRenBean.class);
                        if (queRenBean.getStatus() == 1) {
                            MyApplication.setQb(null);
                            MyApplication.setQb(queRenBean);
                            // The activity starts only after the bean is stored, so it can read it
                            // from MyApplication.
                            startActivity(new Intent(getActivity(), Act_QueRen.class));

                        }
                    }
                });
    }

    /**
     * Cart ids collected by the most recent submit tap.
     */
    private ArrayList<String> goodIds;
    private SelfDialog selfDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment is shown again and drops any selection. Calling
        // updateData(false,0,0) then only removes an absent key and redraws the total as zero.
        initData();
        if (checkGoods.size()!=0){
            checkGoods.clear();
            updateData(false,0,0);
        }
    }





}
