/*
 * Runs the personal centre screen: it loads the user's profile and three counters from the shop
 * API and routes taps on its entries to other screens. initUser runs from onActivityCreated and
 * from every onResume. With a stored user ID it posts get_userinfo, and only a status-1 reply
 * fills name, phone, avatar and points and starts the follow and order count requests. Any other
 * reply, or an empty ID, clears the stored ID and token and shows the logged-out look with zeroed
 * counters. userBean, kept from the last profile reply, supplies the avatar URL when tapped.
 */
package com.pelmenia.com.fragment.user_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_Adress;
import com.pelmenia.com.activity.Act_Fankui;
import com.pelmenia.com.activity.Act_GuanZhu;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_MyZhuangxiu;
import com.pelmenia.com.activity.Act_Set;
import com.pelmenia.com.activity.Act_Setting;
import com.pelmenia.com.activity.Act_ShouCang;
import com.pelmenia.com.activity.MyAllOderActivity;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.bean.Data_Set_Bean;
import com.pelmenia.com.bean.Date_Set_OderBean;
import com.pelmenia.com.bean.UserBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.ImageShower;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public class Fra_User extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.geren_touxiang)
    CircleImageView gerenTouxiang;
    @BindView(R.id.geren_nicheng)
    TextView gerenNicheng;
    @BindView(R.id.geren_phone)
    TextView gerenPhone;
    @BindView(R.id.geren_gerenset)
    LinearLayout gerenGerenset;
    @BindView(R.id.geren_zan)
    LinearLayout gerenZan;
    @BindView(R.id.geren_zhuangxiu)
    LinearLayout gerenZhuangxiu;
    @BindView(R.id.geren_shoucang)
    LinearLayout gerenShoucang;
    @BindView(R.id.geren_gouwucar)
    LinearLayout gerenGouwucar;
    @BindView(R.id.geren_pinglun)
    LinearLayout gerenPinglun;
    @BindView(R.id.geren_guanzhu)
    LinearLayout gerenGuanzhu;
    @BindView(R.id.geren_fankui)
    LinearLayout gerenFankui;
    @BindView(R.id.geren_address)
    LinearLayout gerenAddress;
    @BindView(R.id.geren_set)
    ImageView gerenSet;
    @BindView(R.id.fra_user_logintv)
    TextView fraUserLogintv;
    @BindView(R.id.geren_zan_tv)
    TextView gerenZanTv;
    @BindView(R.id.geren_pinglun_tv)
    TextView gerenPinglunTv;
    @BindView(R.id.geren_shoucang_tv)
    TextView gerenShoucangTv;
    @BindView(R.id.fra_user_name_lr)
    LinearLayout fraUserNameLr;

    /**
     * Cleared by setUserVisibleHint the first time the fragment is shown while visible.
     */
    private boolean initFlag = true;

    private Gson gson;
    /**
     * Last parsed profile reply, whatever its status. It is null until the first reply arrives,
     * which the avatar tap checks for.
     */
    private UserBean userBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fra_user here when the base class supplies no view. Binding must
        // happen before onActivityCreated touches the fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fra_user, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fra_user, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first display onResume follows and calls initUser too, so the profile is requested
        // from both places.
        initUser();
        initOnClick();
    }

    private void initUser() {   //初始化个人中心信息
        // Only an empty stored ID skips the request. A null one is not equal to "" and goes on to
        // the request branch.
        if (!"".equals(MyApplication.getApp().getmSP().getUserID())) {
            // The dialog opened here is closed in onSuccess once the activity check passes, or in
            // onError while the fragment is still attached.
            showDialog();
            OkGo.<String>post("https://www.shop-api.example/index.php/Mobile/Api/index")
                    .params("action", "get_userinfo")
                    .params("uid", MyApplication.getApp().getmSP().getUserID())
                    .params("token", MyApplication.getApp().getmSP().getUserToken())

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            gson = new Gson();
                            // A new Gson is built on each reply and kept in the gson field, which
                            // the nested counter callbacks overwrite in turn.
                            userBean = gson.fromJson(response.body(), UserBean.class);
                           Log.e("看看错误","" + response.body());
                            // The user has left the screen: nothing is shown any more.
                            if (getActivity() == null) {
                                return;
                            }
                            closeDialog();
                            // Status 1 takes the logged-in path; any other status is handled as
                            // logged out below.
                            if (userBean.getStatus() == 1) {
                                // Name and phone are made visible and the login text hidden before
                                // any text is set, so this happens even when the nickname is
                                // empty.
                                gerenNicheng.setVisibility(View.VISIBLE);
                                gerenPhone.setVisibility(View.VISIBLE);
                                fraUserLogintv.setVisibility(View.GONE);
                                // With an empty nickname the name and phone texts keep whatever
                                // they showed before, but the empty nickname is still saved on the
                                // next line.
                                if (!userBean.getData().getNickname().equals("")) {
                                    gerenNicheng.setText(userBean.getData().getNickname());
                                    gerenPhone.setText(userBean.getData().getMobile_phone());
                                }
                                MyApplication.getApp().getmSP().setUserNakeName(userBean.getData().getNickname());
                                // Shows icon_moren while the picture loads and default_image if
                                // loading fails.
                                Glide.with(getActivity()).load(userBean.getData().getHeadimgurl())
                                        .placeholder(R.mipmap.icon_moren) //图片加载出来前，显示的图片
                                        .error(R.mipmap.default_image)  //图片加载失败后，显示的图片
                                        .into(gerenTouxiang);

                                // Points that are null or empty show as 0 instead of an empty
                                // label.
                                if (userBean.getData().getMypoints() != null && !userBean.getData().getMypoints().equals("")) {
                                    gerenPinglunTv.setText("" + userBean.getData().getMypoints());
                                } else {
                                    gerenPinglunTv.setText("0");
                                }
                                // The two counter requests start only after a profile reply with
                                // status 1, and each sends the same uid and token as the profile
                                // request.
                                OkGo.<String>post("https://www.shop-api.example/index.php/Mobile/Api/index")
                                        .params("action", "get_user_follow_num")
                                        .params("uid", MyApplication.getApp().getmSP().getUserID())
                                        .params("token", MyApplication.getApp().getmSP().getUserToken())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                gson = new Gson();

                                                Data_Set_Bean data_set_bean = gson.fromJson(response.body(), Data_Set_Bean.class);

                                                if (data_set_bean.getStatus() == 1) {
                                                 // Follows are the sum of two counts. For example, 3
                                                 // shops and 2 design cases show 5; a status other
                                                 // than 1 shows 0.
                                                 int   mShop_number = data_set_bean.getFollow_shop_num()+ data_set_bean.getFollow_design_case_num();
                                                    gerenZanTv.setText("" + mShop_number);
                                                } else {
                                                    gerenZanTv.setText("0");
                                                }
                                            }
                                        });
                                OkGo.<String>post("https://www.shop-api.example/index.php/Mobile/Api/index")
                                        .params("action", "get_shop_order_num")
                                        .params("uid", MyApplication.getApp().getmSP().getUserID())
                                        .params("token", MyApplication.getApp().getmSP().getUserToken())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                gson = new Gson();

                                                Date_Set_OderBean data_set_bean = gson.fromJson(response.body(), Date_Set_OderBean.class);

                                                if (data_set_bean.getStatus() == 1) {
                                                    // The order total goes into gerenShoucangTv, the
                                                    // label of the entry that opens MyAllOderActivity.
                                                    gerenShoucangTv.setText("" + data_set_bean.getOrder_sum());
                                                } else {
                                                    gerenShoucangTv.setText("0");
                                                }
                                            }
                                        });

                            }else {
                                // Clearing the stored ID makes verifyLogin send later taps to the
                                // login screen and makes the next initUser take the no-request
                                // branch.
                                MyApplication.getApp().getmSP().setUserID("");
                                MyApplication.getApp().getmSP().setUserToken("");
                                //设置用户信息不可见
                                gerenNicheng.setVisibility(View.INVISIBLE);
                                gerenPhone.setVisibility(View.INVISIBLE);
                                //设置头像
                                Glide.with(getActivity()).load(R.mipmap.icon_moren)
                                        .placeholder(R.mipmap.icon_moren) //图片加载出来前，显示的图片
                                        .error(R.mipmap.default_image)  //图片加载失败后，显示的图片
                                        .into(gerenTouxiang);
                                //设置登录可见
                                fraUserLogintv.setVisibility(View.VISIBLE);
                                // Counters are reset so no earlier user's numbers stay visible.
                                gerenZanTv.setText("0");
                                gerenPinglunTv.setText("0");
                                gerenShoucangTv.setText("0");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request leaves every view as it was. Only the dialog is
                            // closed, and only while an activity is attached.
                            if (getActivity() != null) {
                                closeDialog();
                            }
                        }

        });
        } else {
            // The same logged-out look as a rejected profile, reached without any request. The ID
            // is rewritten to "" and the token cleared.
            MyApplication.getApp().getmSP().setUserID("");
            MyApplication.getApp().getmSP().setUserToken("");
            gerenNicheng.setVisibility(View.INVISIBLE);
            gerenPhone.setVisibility(View.INVISIBLE);
            //设置头像
            Glide.with(getActivity()).load(R.mipmap.icon_moren)
                    .placeholder(R.mipmap.icon_moren) //图片加载出来前，显示的图片
                    .error(R.mipmap.default_image)  //图片加载失败后，显示的图片
                    .into(gerenTouxiang);
            //设置登录可见
            fraUserLogintv.setVisibility(View.VISIBLE);
            gerenZanTv.setText("0");
            gerenPinglunTv.setText("0");
            gerenShoucangTv.setText("0");
        }
    }

    /**
     * All twelve clickable entries share this fragment as their listener, and each has its own
     * case in onClick.
     */
    private void initOnClick() {
        gerenGerenset.setOnClickListener(this);
        gerenFankui.setOnClickListener(this);
        gerenAddress.setOnClickListener(this);
        gerenGuanzhu.setOnClickListener(this);
        gerenZan.setOnClickListener(this);
        gerenZhuangxiu.setOnClickListener(this);
        gerenSet.setOnClickListener(this);
        fraUserLogintv.setOnClickListener(this);
        gerenTouxiang.setOnClickListener(this);
        gerenShoucang.setOnClickListener(this);
        gerenGouwucar.setOnClickListener(this);
        gerenPinglun.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case except the login text runs its action only when verifyLogin returns true.
        // Otherwise verifyLogin has already opened the login screen.
        switch (view.getId()) {
            case R.id.fra_user_logintv:
                // Tapping the login text while logged in does nothing, since verifyLogin only acts
                // on an empty ID.
                verifyLogin();
                break;
            case R.id.geren_set:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_Setting.class));
                }
                break;
            case R.id.geren_gerenset:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_Set.class));
                }
                break;
            case R.id.geren_touxiang:
                if (verifyLogin()) {
                    // Until the profile is in, there is no picture to show.
                    if (userBean != null && userBean.getData() != null && userBean.getData().getHeadimgurl() != null && !userBean.getData().getHeadimgurl().equals("")) {
                        // The avatar URL is passed under the key headImg.
                        Intent intent_share = new Intent(getActivity(), ImageShower.class);
                        intent_share.putExtra("headImg", userBean.getData().getHeadimgurl() + "");
                        startActivity(intent_share);
                    }
                }
                break;

            case R.id.geren_zan:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_ShouCang.class));
                }
                break;
            case R.id.geren_pinglun:
                if (verifyLogin()) {
                    MyToast("功能待开发");
                }
                break;
            case R.id.geren_shoucang:
                if (verifyLogin()) {
                    Intent intent = new Intent(getActivity(), MyAllOderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.geren_zhuangxiu:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_MyZhuangxiu.class));
                }
                break;
            case R.id.geren_guanzhu:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_GuanZhu.class));
                }
                break;
            case R.id.geren_gouwucar:
                if (verifyLogin()) {
                    Intent mIntent = new Intent(getActivity(), TwoMainActivity.class);
                    mIntent.putExtra("page", 2);
                    startActivity(mIntent);
                }
                break;
            case R.id.geren_address:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_Adress.class));
                }
                break;
            case R.id.geren_fankui:
                if (verifyLogin()) {
                    startActivity(new Intent(getActivity(), Act_Fankui.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证用户是否登录
     *
     * @return true 已经登陆 false 未登陆
     */
    protected boolean verifyLogin() {
        // Reads the stored ID on every call, so a logout done in initUser takes effect at the next
        // tap. An empty ID opens the login screen and returns false.
        if (MyApplication.getApp().getmSP().getUserID().equals("")) {
            startActivity(new Intent(getActivity(), Act_Login.class));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile and counters each time the fragment resumes, for example on coming
        // back from the login or settings screens.
        initUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // initFlag is cleared only once, the first time the fragment becomes user-visible while it
        // is already showing; the hint is then passed to the base class.
        if (isVisibleToUser && isVisible() && initFlag) {
            initFlag = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
