/*
 * Shows a designer's profile and their list of cases, and offers follow, comment, appointment and
 * share actions. onCreate reads the designer id, sets up the refresh layout and adapter, then
 * initView fires two independent POSTs: one fills the header and the follow state, the other fills
 * mTodayList from offset ALLSUM. Clicks are routed through onClick; follow taps call initGuanZhu,
 * whose response is kept in guanZhuBean and redrawn by initStatus. Sharing goes through the Umeng
 * SDK, which is why onActivityResult forwards results to UMShareAPI.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.Act_Shejishi_Adapter;
import com.pelmenia.com.bean.GuanZhuBean;
import com.pelmenia.com.bean.SheJiShiUserBean;
import com.pelmenia.com.bean.TodayTuiJianBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Act_Shejishi extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_view)
    View titleBarView;
    @BindView(R.id.act_shejishi_fre)
    BGARefreshLayout actShejishiFre;
    @BindView(R.id.act_shejishi_img)
    CircleImageView actShejishiImg;
    @BindView(R.id.act_shejishi_name)
    TextView actShejishiName;
    @BindView(R.id.act_shejishi_touxian)
    TextView actShejishiTouxian;
    @BindView(R.id.act_shejishi_style)
    TextView actShejishiStyle;
    @BindView(R.id.act_shejishi_jingyan)
    TextView actShejishiJingyan;
    @BindView(R.id.act_shejishi_guanzhu)
    TextView actShejishiGuanzhu;
    @BindView(R.id.act_shejishi_img_love)
    ImageView actShejishiImgLove;
    @BindView(R.id.act_shejishi_pinglun)
    LinearLayout actShejishiPinglun;
    @BindView(R.id.act_shejishi_yuyue)
    TextView actShejishiYuyue;
    @BindView(R.id.act_shejishi_love)
    LinearLayout actShejishiLove;
    @BindView(R.id.act_shejishi_share)
    LinearLayout actShejishiShare;
    @BindView(R.id.shejishi_ry)
    RecyclerView shejishiRy;
    /**
     * Designer id from the "shejishiId" extra; it keys every request here and is passed on to the
     * comment and appointment screens.
     */
    private String mSheId;
    private List<TodayTuiJianBean.DatalistBean> mTodayList = new ArrayList<>();
    private Act_Shejishi_Adapter mAdapter;
    /**
     * Offset sent as data[start]; zero selects the replace-the-list branch of the case-list
     * callback, any other value the append branch.
     */
    private int ALLSUM = 0;
    private Gson gson;
    /**
     * Latest follow response; initStatus reads it, so it must be assigned before that method runs.
     */
    private GuanZhuBean guanZhuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shejishi);
        ButterKnife.bind(this);
        mSheId = getIntent().getStringExtra("shejishiId");
        // The layout manager is set before initFresh attaches the adapter, so the RecyclerView can
        // lay out items as soon as data arrives.
        shejishiRy.setLayoutManager(new LinearLayoutManager(getAct()));
        initFresh(); //初始化刷新
        // Must follow initFresh, because initView calls mAdapter.setOnItemClickListener and
        // mAdapter is created there.
        initView();
        initTitleBar();
        initOnClick(); //设置监听事件
    }


    private void initFresh() {
        //网络刷新
        actShejishiFre.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actShejishiFre.setRefreshViewHolder(refreshViewHolder);
        // mTodayList is handed to the adapter here; the case-list callback mutates that list and
        // then calls notifyDataSetChanged.
        mAdapter = new Act_Shejishi_Adapter(getAct(), mTodayList, 1);
        mAdapter.setItems(mTodayList);
        shejishiRy.setAdapter(mAdapter);
    }

    private void initOnClick() {
        actShejishiGuanzhu.setOnClickListener(this);
        actShejishiPinglun.setOnClickListener(this);
        actShejishiYuyue.setOnClickListener(this);
        actShejishiLove.setOnClickListener(this);
        actShejishiShare.setOnClickListener(this);
    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        // The title is blank and the title bar's view is hidden, leaving only the back arrow
        // usable.
        titleBarTv.setText("  ");
        titleBarView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Profile request; it runs in parallel with the case-list request below, and the two
        // callbacks may arrive in either order.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index").params("action", "get_design_user_info")
                .params("uid",MyApplication.getApp().getmSP().getUserID())
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[id]", mSheId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        SheJiShiUserBean sheJiShiUserBean = gson.fromJson(response.body(), SheJiShiUserBean.class);
                        if (sheJiShiUserBean.getStatus() == 1) {
                            // is_shoucang of 1 means the user already follows this designer,
                            // giving the grey button, the unfollow text and the filled heart;
                            // initStatus applies the same mapping after a follow tap.
                            if (sheJiShiUserBean.getDatainfo().getIs_shoucang() == 1) { //已关注
                                actShejishiGuanzhu.setText("取消关注");
                                actShejishiGuanzhu.setBackgroundResource(R.drawable.grayjian_background);
                                actShejishiImgLove.setImageResource(R.mipmap.icon_guanzhu);
                            } else {
                                actShejishiGuanzhu.setText("关注他");
                                actShejishiGuanzhu.setBackgroundResource(R.drawable.jian_background);
                                actShejishiImgLove.setImageResource(R.mipmap.icon_noguanzhu);
                            }

                            actShejishiName.setText(sheJiShiUserBean.getDatainfo().getName());
                            actShejishiTouxian.setText(sheJiShiUserBean.getDatainfo().getTag());
                            actShejishiStyle.setText(sheJiShiUserBean.getDatainfo().getShanchang());
                            // Builds the experience line from two server values, e.g. jingyan "5"
                            // and case_num "12" yield "5年经验/12套".
                            actShejishiJingyan.setText(sheJiShiUserBean.getDatainfo().getJingyan()
                                    + "年经验/" + sheJiShiUserBean.getDatainfo().getCase_num() + "套");
                            // Loads the avatar URL into the circular view, falling back to the
                            // error icon if loading fails.
                            Glide.with(getAct()).load(sheJiShiUserBean.getDatainfo().getHead()).error(R.mipmap.icon_error).into(actShejishiImg);
                        }
                    }
                });


        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index").params("action", "get_case_list")
                .params("uid",MyApplication.getApp().getmSP().getUserID())
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .params("data[user_id]", mSheId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        TodayTuiJianBean todayTuiJianBean = gson.fromJson(response.body(), TodayTuiJianBean.class);

                        if (todayTuiJianBean.getStatus() == 1) {

                            // A null or empty page leaves the list and both refresh indicators as
                            // they are.
                            if (todayTuiJianBean.getDatalist() != null && todayTuiJianBean.getDatalist().size() > 0) {
                                // At offset 0 the list is replaced and the pull-down header is
                                // ended; at any other offset the page is appended and the
                                // load-more footer is ended.
                                if (ALLSUM == 0) {
                                    mTodayList.clear();
                                    actShejishiFre.endRefreshing();
                                } else {
                                    actShejishiFre.endLoadingMore();
                                }
                                mTodayList.addAll(todayTuiJianBean.getDatalist());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

        // The position indexes mTodayList directly, so the list must match what the adapter
        // displays.
        mAdapter.setOnItemClickListener(new Act_Shejishi_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent(getAct(), Act_AnLi.class);
                // The case id goes to Act_AnLi under "mZuoPinId".
                intent.putExtra("mZuoPinId", mTodayList.get(position).getId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_shejishi_guanzhu:
                // An empty stored user ID counts as logged out and sends the user to login instead
                // of following.
                if (!MyApplication.getApp().getmSP().getUserID().equals("")) {

                    initGuanZhu();
                } else {
                    startActivity(new Intent(getAct(), Act_Login.class));
                }
                break;
            case R.id.act_shejishi_pinglun:
                Intent intent = new Intent(getAct(), Act_Pinglun.class);
                // The comment screen receives the designer id under "mZuoPinId", with flag
                // "design_user" marking what kind of item it is.
                intent.putExtra("flag", "design_user");
                intent.putExtra("mZuoPinId", mSheId);
                startActivity(intent);
                break;
            case R.id.act_shejishi_yuyue:
                Intent intents = new Intent(getAct(), Act_Sheji.class);
                // Opens the appointment form, which reads this id back from "mDesign_User" in its
                // onCreate.
                intents.putExtra("mDesign_User", mSheId);
                startActivity(intents);
                break;
            case R.id.act_shejishi_love:
                // The heart row sends the same follow request as the follow button, but without
                // the login check.
                initGuanZhu();
                break;
            case R.id.act_shejishi_share:
                // The shared link carries a fixed title, description and launcher-icon thumbnail;
                // the panel offers only the four listed platforms, and results go to
                // shareListener.
                UMWeb web = new UMWeb("http://www.share.example");
                web.setTitle("示例家");//标题
                UMImage thumb = new UMImage(getAct(), R.mipmap.ic_launcher);
                web.setThumb(thumb);  //缩略图
                web.setDescription("好家装的标准向示例家看齐");//描述

                new ShareAction(getAct()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
                break;
        }
    }

    /**
     * Posts a follow request of type "design_user" for this designer; the response's is_shoucang,
     * not local state, decides which look initStatus draws.
     */
    private void initGuanZhu() {
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index").params("action", "post_user_follow")
                .params("uid",MyApplication.getApp().getmSP().getUserID())
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[id]", mSheId)
                .params("data[type]", "design_user")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        guanZhuBean = gson.fromJson(response.body(), GuanZhuBean.class);
                        if (guanZhuBean.getStatus() == 1) {
                            initStatus();
                        } else {
                            toastS(guanZhuBean.getInfo());
                        }
                    }
                });
    }

    /**
     * Redraws the follow button and heart from the stored response, using the same mapping as the
     * profile callback.
     */
    private void initStatus() {
        if (guanZhuBean.getIs_shoucang() == 1) {
            actShejishiGuanzhu.setText("取消关注");
            actShejishiGuanzhu.setBackgroundResource(R.drawable.grayjian_background);
            actShejishiImgLove.setImageResource(R.mipmap.icon_guanzhu);
        } else {
            actShejishiGuanzhu.setText("关注他");
            actShejishiGuanzhu.setBackgroundResource(R.drawable.jian_background);
            actShejishiImgLove.setImageResource(R.mipmap.icon_noguanzhu);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        return false;
    }


    /**
     * Every callback is empty, so share success, failure and cancel produce no feedback.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Umeng SDK receives the outcome of the platform screens it
        // launched for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
