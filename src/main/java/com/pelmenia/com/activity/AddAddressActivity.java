/*
 * Lets the user enter a new delivery address or edit an existing one. The address has a name, a
 * phone, a region picked from a server-supplied tree, and a detail line. onCreate binds the views
 * and then calls addAddress, which prefills the form from the launching Intent whenever the shared
 * preferences hold an address id. Tapping the region field fetches the region list with OkGo,
 * parses it with Gson and opens AdressUtil's picker, whose callback stores the region ids in
 * mSheng, mShi and mXian. The save button runs saveAddress, which checks the fields in order,
 * posts them with the stored id, and on status 1 clears that id and closes the screen.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.Citybean;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.AdressUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_add_address_name)
    EditText actAddAddressName;
    @BindView(R.id.act_add_address_phone)
    EditText actAddAddressPhone;
    @BindView(R.id.address_select_address)
    TextView addressSelectAddress;
    @BindView(R.id.act_add_address_xiangxi)
    EditText actAddAddressXiangxi;
    @BindView(R.id.act_address_addbut)
    Button actAddressAddbut;
    /**
     * Region ids sent with the form: mXian gets the area id, or an empty string when the picker
     * returns no area, mSheng the province id and mShi the city id. They are set by the picker
     * callback or by the Intent extras in addAddress, and stay null if neither runs.
     */
    private String mXian;
    private String mSheng;
    private String mShi;
    /**
     * The last region list parsed from the server, replaced on every tap of the region field.
     */
    private Citybean cityBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_address);
        ButterKnife.bind(this);

        initTitleBar();

        // Has to run after ButterKnife.bind because it writes into the bound EditTexts; it does
        // nothing unless an address id is stored.
        addAddress();

        addressSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region tree is fetched again on every tap and nothing is cached, so the
                // picker opens only after a successful response; only onSuccess is handled here.
                OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                        .params("action", "get_cityinfo")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                cityBean = gson.fromJson(response.body(), Citybean.class);
                                // The picker gets the top-level data list, and its callback
                                // receives the chosen province, the chosen city and an area that
                                // may be null.
                                AdressUtil.getInstance(getAct())
                                        .setDatas(cityBean.data)
                                        .chooseAddress(new AdressUtil.Callback() {
                                            @Override
                                            public void onCom(Citybean.DataBean province, Citybean.DataBean.ChildrenBeanX city, Citybean.DataBean.ChildrenBeanX.ChildrenBean area) {
                                                // Example: picking province A, city B and no area
                                                // shows "A.B" and sets mXian to ""; adding area C
                                                // shows "A.B.C" and sets mXian to C's region_id.
                                                addressSelectAddress.setText(province.region_name + "." + city.region_name + (area == null ? "" : "." + area.region_name));
                                                mXian = area == null ? "" : area.region_id;
                                                mSheng = province.region_id;
                                                mShi = city.region_id;
                                            }
                                        });
                            }
                        });
            }
        });

        actAddressAddbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });

    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: empty name,
     * empty phone, a phone length other than 11 characters, empty region text, empty detail line.
     * A 10-digit phone, for example, fails on the third check. Only when every check passes is the
     * request sent.
     */
    private void saveAddress() {
        if (actAddAddressName.getText().toString().equals("")) {
            toastS("请输入收货人姓名");
            return;
        } else if (actAddAddressPhone.getText().toString().equals("")) {
            toastS("请输入手机号");
            return;
        } else if (actAddAddressPhone.getText().toString().length() != 11) {
            toastS("请输入正确的手机号");
            return;
        } else if (addressSelectAddress.getText().toString().equals("")) {
            toastS("请输入所在地区");
            return;
        } else if (actAddAddressXiangxi.getText().toString().equals("")) {
            toastS("请输入详细地址");
            return;
        } else {
            // The same request serves both adding and editing; only data[address_id] differs, and
            // it holds whatever id the preferences have when the request is sent. uid and token
            // also come from the app's preferences wrapper.
            OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                    .params("action", "post_address_form")
                    .params("uid", MyApplication.getApp().getmSP().getUserID())
                    .params("token", MyApplication.getApp().getmSP().getUserToken())
                    .params("data[cityname]", addressSelectAddress.getText().toString().trim())
                    .params("data[district]", mXian)
                    .params("data[province]", mSheng)
                    .params("data[city]", mShi)
                    .params("data[consignee]", actAddAddressName.getText().toString().trim())
                    .params("data[mobile]", actAddAddressPhone.getText().toString().trim())
                    .params("data[address]", actAddAddressXiangxi.getText().toString().trim())
                    .params("data[address_id]", MyApplication.getApp().getmSP().getAddressId() + "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                            // Only status 1 counts as success; any other status shows the server's
                            // info text and leaves the screen open so the user can correct the
                            // form.
                            if (resBean.getStatus() == 1) {
                                // The message is picked from the id before it is cleared: an empty
                                // id or "0" gives the added-address toast, and any other id gives
                                // the updated-info toast.
                                if (MyApplication.getApp().getmSP().getAddressId().equals("") || MyApplication.getApp().getmSP().getAddressId().equals("0")) {
                                    toastS("新地址添加成功");
                                } else {
                                    toastS("信息修改成功");
                                }
                                // Clearing the id before finishing makes the next opening of this
                                // screen start in add mode, unless a caller stores an id again.
                                MyApplication.getApp().getmSP().setAddressId("");
                                finish();
                            } else {
                                toastS(resBean.getInfo());
                            }

                        }
                    });
        }
    }


    @Override
    protected void initTitleBar() {
        titleBarTv.setText("添加收货地址");
        titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Edit mode depends on the stored id being non-empty, not on the extras, so a stored "0" also
     * prefills. Any extra that is missing comes back null, which leaves its field blank and its
     * region id null.
     */
    private void addAddress() {
        if (!MyApplication.getApp().getmSP().getAddressId().equals("")) {
            Intent intent = getIntent();
            String addressUserName = intent.getStringExtra("addressUserName");
            String addressUserPhone = intent.getStringExtra("addressUserPhone");
            String addressXiangXi = intent.getStringExtra("addressXiangXi");

            String addressCityName = intent.getStringExtra("addressCityName");
            mXian = intent.getStringExtra("district");
            mSheng = intent.getStringExtra("province");
            mShi = intent.getStringExtra("city");

            actAddAddressName.setText(addressUserName);
            actAddAddressPhone.setText(addressUserPhone);
            actAddAddressXiangxi.setText(addressXiangXi);
            addressSelectAddress.setText(addressCityName);
        }
    }


}
