/*
 * Shows the signed-in user's shipping addresses from the server in a RecyclerView and lets the
 * user edit, delete, set a default or add a new one. Each request posts an action name with the
 * uid and token from the app's preference store, and a response with status 1 reveals the list and
 * builds a new adapter, while any other status shows the empty-state text instead. The item click
 * and delete handlers are attached only after an adapter exists, because initRecycle calls
 * initView once the adapter is set. Deleting an address or making it the default ends with the
 * list being fetched again, and onResume fetches it too, so coming back from the add/edit screen
 * shows fresh data. The chosen address id, or an empty one for a new address, reaches the add/edit
 * screen through the preference store.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.Address_recycleAdapter;
import com.pelmenia.com.bean.AddressBean;
import com.pelmenia.com.bean.LoginBean;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.SelfDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class Act_Adress extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_adress_tv)
    TextView actAdressTv;
    @BindView(R.id.act_adress_ry)
    RecyclerView actAdressRy;
    @BindView(R.id.act_adress_but)
    Button actAdressBut;

    /**
     * Replaced with a new instance inside every response callback; it holds no state of its own.
     */
    private Gson gson;
    /**
     * Last parsed list response; its datalist backs the adapter, and the click, delete and default
     * handlers index it by adapter position, so positions stay valid only while the adapter was
     * built from this same object.
     */
    private AddressBean addressBean;
    private Address_recycleAdapter mAdapter;
    /**
     * Confirmation dialog for the delete in progress; it is created anew per delete and dismissed
     * from the yes, no and response paths.
     */
    private SelfDialog selfDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_adress);
        // Must follow setContentView so the ids resolve; initTitleBar and the button listener
        // below use the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        // onResume also runs after onCreate and calls initData, so opening the screen issues two
        // list requests.
        initData();
        actAdressBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item click stores the picked address id before opening the same screen, so
                // this empty id is what separates adding an address from editing one.
                MyApplication.getApp().getmSP().setAddressId("");
                startActivity(new Intent(getAct(),
                        AddAddressActivity.class));
            }
        });
    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        titleBarTv.setText("收货地址");
    }

    /**
     * Not called from onCreate: it needs mAdapter, which exists only after a successful fetch, so
     * initRecycle calls it each time it builds a new adapter.
     */
    @Override
    protected void initView() {
        mAdapter.setOnItemClickListener(new Address_recycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {

                Intent intent = new Intent();
                // Concatenating with "" turns a null field into the text "null" rather than a null
                // extra; for example a missing mobile is passed as "null".
                MyApplication.getApp().getmSP().setAddressId(addressBean.getDatalist().get(pos).getAddress_id());
                intent.putExtra("addressUserName", addressBean.getDatalist().get(pos).getConsignee() + "");
                intent.putExtra("addressUserPhone", addressBean.getDatalist().get(pos).getMobile() + "");
                intent.putExtra("addressXiangXi", addressBean.getDatalist().get(pos).getAddress() + "");
                intent.putExtra("addressCityName", addressBean.getDatalist().get(pos).getCityname() + "");
                intent.putExtra("district", addressBean.getDatalist().get(pos).getDistrict() + "");
                intent.putExtra("province", addressBean.getDatalist().get(pos).getProvince() + "");
                intent.putExtra("city", addressBean.getDatalist().get(pos).getCity() + "");
                intent.setClass(getAct(), AddAddressActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDelete(final int pos) {
                // pos is final so the yes callback can read it after the user confirms; the
                // address id is read from the list only at that moment.
                selfDialog = new SelfDialog(getAct());
                selfDialog.setTitle("提示");
                selfDialog.setMessage("确定删除？");
                selfDialog.setYesOnclickListener("确定",
                        new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                OkGo.<String>post("https://api.app.example/index.php/Mobile/Api/index")
                                        .params("action", "post_delete_address")
                                        .params("uid", MyApplication.getApp().getmSP().getUserID())
                                        .params("token", MyApplication.getApp().getmSP().getUserToken())
                                        .params("data[id]", addressBean.getDatalist().get(pos).address_id).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        gson = new Gson();
                                        LoginBean liBean = gson.fromJson(response.body(),
                                                LoginBean.class);
                                        // Status 1 means the server removed it: the dialog closes
                                        // and onResume is called directly, which reruns initData
                                        // to reload the list.
                                        if (liBean.getStatus() == 1) {
                                            selfDialog.dismiss();
                                            onResume();
                                        } else {
                                            // The server's info text is shown trimmed, and the
                                            // dialog closes either way, so the user must tap
                                            // delete again to retry.
                                            Toast.makeText(getAct(), liBean.getInfo().toString().trim(), Toast.LENGTH_SHORT).show();
                                            selfDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        });
                selfDialog.setNoOnclickListener("取消",
                        new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                            }
                        });
                selfDialog.show();
            }

        });

    }

    @Override
    protected void initData() {
        // Only onSuccess is handled; on a network failure the views keep whatever state they had.
        OkGo.<String>post("https://api.app.example/index.php/Mobile/Api/index")
                .params("action", "get_user_address_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        addressBean = gson.fromJson(response.body(), AddressBean.class);
                        // For example status 0 hides the RecyclerView and shows act_adress_tv;
                        // status 1 does the reverse and rebuilds the adapter.
                        if (addressBean.getStatus() == 1) {
                            actAdressRy.setVisibility(View.VISIBLE);
                            actAdressTv.setVisibility(View.GONE);
                            initRecycle();
                        } else {
                            actAdressRy.setVisibility(View.GONE);
                            actAdressTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycle() {
        actAdressRy.setLayoutManager(new LinearLayoutManager(getAct()));
        // The cast needs getDatalist to return an ArrayList at runtime, which holds when Gson
        // fills a List field, since its default List type is ArrayList.
        mAdapter = new Address_recycleAdapter(getAct(), (ArrayList<AddressBean.DatalistBean>) addressBean.getDatalist()) {
            @Override
            public void goodChecked(boolean isChecked, int position) {
                OkGo.<String>post("https://api.app.example/index.php/Mobile/Api/index")
                        .params("action", "post_set_default_address")
                        .params("uid", MyApplication.getApp().getmSP().getUserID())
                        .params("token", MyApplication.getApp().getmSP().getUserToken())
                        .params("data[id]", addressBean.getDatalist().get(position).getAddress_id()).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        ResBean resBean = gson.fromJson(response.body(),
                                ResBean.class);
                        if (resBean.getStatus() == 1) {
                            toastS(resBean.getInfo());
                            initData();
                        } else {
                            toastS(resBean.getInfo());
                        }
                    }
                });

            }
        };
        actAdressRy.setAdapter(mAdapter);
        // Listeners go on the adapter just created; a later fetch replaces the adapter, and they
        // are attached again here.
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; the add button has its own.
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here is what updates the list after returning from AddAddressActivity and
        // after a delete.
        initData();
    }
}
