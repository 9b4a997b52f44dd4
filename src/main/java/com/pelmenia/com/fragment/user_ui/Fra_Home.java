/*
 * Home screen fragment showing a banner from get_ad_list, three tappable entries (shop, official,
 * search) and a two-column grid of cases from get_case_list, paged by the ALLSUM offset in steps
 * of 10. onCreateView binds the views with ButterKnife and sets up the refresh layout and adapter.
 * onActivityCreated then sets the grid layout and click listeners and starts the banner and first
 * case requests. Pull-to-refresh reloads both the banner and the first page, while load-more asks
 * only for the next case page. Tapping a case needs a saved user id; otherwise it opens Act_Login.
 */
package com.pelmenia.com.fragment.user_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_AnLi;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_SoSo;
import com.pelmenia.com.activity.Act_Web;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.adapter.HomeRy_Adapter;
import com.pelmenia.com.bean.LunBoBean;
import com.pelmenia.com.bean.SetBean;
import com.pelmenia.com.bean.TodayTuiJianBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.GlideImageLoader;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: ad banner, shop and official entries, search bar and the paged recommended cases.
 */
public class Fra_Home extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.fra_home_ry)
    RecyclerView fraHomeRy;
    @BindView(R.id.fra_home_banner)
    Banner fraHomeBanner;
    @BindView(R.id.fra_home_ry_list)
    RecyclerView fraHomeRyList;
    @BindView(R.id.fra_home_shop)
    LinearLayout fraHomeShop;
    @BindView(R.id.fra_home_guanfang)
    LinearLayout fraHomeGuanfang;
    @BindView(R.id.fra_home_tuijian_lr)
    LinearLayout fraHomeTuijianLr;
    @BindView(R.id.fra_home_refresh)
    BGARefreshLayout fraHomeRefresh;
    @BindView(R.id.title_bar_soso_lr)
    LinearLayout titleBarSosoLr;
    @BindView(R.id.title_bar_soso_address)
    TextView titleBarSosoAddress;

    private Gson gson;
    // paging offset sent as data[start]
    private int ALLSUM = 0;
    private HomeRy_Adapter mAdapter;
    /**
     * Changed only in place and never reassigned, so it stays the instance given to
     * HomeRy_Adapter, and item click positions index into it.
     */
    private List<TodayTuiJianBean.DatalistBean> mTodayList = new ArrayList<>();
    /**
     * Replaced with new empty lists on every initBanner call, so a refresh does not add images on
     * top of the previous ones.
     */
    private ArrayList<String> imgurls;
    /**
     * Holds only the resource id of the placeholder image used when no ad comes back.
     */
    private ArrayList<Integer> imgs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fra_home, container, false);
        }
        // Binding must come before initRefresh, which uses the bound fraHomeRefresh and
        // fraHomeRyList.
        ButterKnife.bind(this, rootView);
        initRefresh();
        return rootView;
    }

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fra_home, null);
    }

    private void initRefresh() {
        fraHomeRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        fraHomeRefresh.setRefreshViewHolder(refreshViewHolder);
        // Created here in onCreateView, which runs before onActivityCreated starts the first case
        // request whose callback notifies this adapter.
        mAdapter = new HomeRy_Adapter(getActivity(), mTodayList);
        mAdapter.setItems(mTodayList);
        fraHomeRyList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeRy_Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The preferences return their default, not null, for a UserID that was never
                // written, so the equals check is the one that sends such a user to Act_Login.
                if (MyApplication.getApp().getmSP().getUserID() != null && !MyApplication.getApp().getmSP().getUserID().equals("")) {
                    Intent intent = new Intent(getActivity(), Act_AnLi.class);
                    // position indexes mTodayList, the list the adapter shows, and the case id
                    // goes to Act_AnLi under the key mZuoPinId.
                    intent.putExtra("mZuoPinId", mTodayList.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), Act_Login.class));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two columns, so each row of the case grid holds two entries.
        fraHomeRyList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        initOnClick();
        initBanner();
        // Starts from the first page whenever the view is set up again.
        ALLSUM = 0;
        initView();
    }

    private void initOnClick() {
        fraHomeShop.setOnClickListener(this);
        fraHomeGuanfang.setOnClickListener(this);
        titleBarSosoLr.setOnClickListener(this);
    }

    private void initBanner() {
        imgurls = new ArrayList<>();
        imgs = new ArrayList<>();
        // The ad request sends no user data, only the action and the ad_name index.
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_ad_list")
                .params("data[ad_name]", "index")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        LunBoBean lunBoBean = gson.fromJson(response.body(), LunBoBean.class);
                        // Ads count only with status 1 and a non-empty list. Otherwise one
                        // placeholder image is shown with autoplay off, since there is only one
                        // image.
                        if (lunBoBean.getStatus() == 1 && lunBoBean.getData() != null && lunBoBean.getData().size() > 0) {
                            // Ad image URLs are collected in the order the server sent them, and
                            // the banner cycles through them every 1500 ms.
                            for (int i = 0; i < lunBoBean.getData().size(); i++) {
                                imgurls.add(lunBoBean.getData().get(i).getAd_img());
                            }
                            fraHomeBanner.setImages(imgurls).setImageLoader(new GlideImageLoader()).setDelayTime(1500).isAutoPlay(true).start();
                        } else {
                            imgs.add(R.mipmap.default_image);
                            fraHomeBanner.setImages(imgs).setImageLoader(new GlideImageLoader()).setDelayTime(1500).isAutoPlay(false).start();
                        }
                    }
                });
    }

    /**
     * 推荐案例, 10 per page from ALLSUM.
     */
    private void initView() {
        // uid and token come from preferences on each call, so the next page request sends
        // whatever id and token are saved at that moment.
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_case_list")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[start]", ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        TodayTuiJianBean todayTuiJianBean = gson.fromJson(response.body(), TodayTuiJianBean.class);
                        // A page counts only with status 1 and at least one entry.
                        if (todayTuiJianBean.getStatus() == 1 && todayTuiJianBean.getDatalist() != null && todayTuiJianBean.getDatalist().size() > 0) {
                            // Offset 0 means a refresh or the first load, so old entries are
                            // dropped before adding and the grid restarts; otherwise entries are
                            // appended.
                            if (ALLSUM == 0) {
                                mTodayList.clear();
                                fraHomeRefresh.endRefreshing();
                            } else {
                                fraHomeRefresh.endLoadingMore();
                            }
                            mTodayList.addAll(todayTuiJianBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            fraHomeRefresh.endRefreshing();
                        } else {
                            fraHomeRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The page was not read: the next load-more asks for it again.
                        if (ALLSUM == 0) {
                            fraHomeRefresh.endRefreshing();
                        } else {
                            // Example: a load-more from 10 to 20 fails, ALLSUM returns to 10, and
                            // the next load-more sends 20 again.
                            ALLSUM -= 10;
                            fraHomeRefresh.endLoadingMore();
                        }
                    }
                });
    }

    /**
     * 官方: opens the site's design_gf_url in Act_Web.
     */
    private void initGuanFang() {
        // There is no error handler, so a failed request opens nothing and shows nothing.
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_siteinfo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        SetBean setBean = gson.fromJson(response.body(), SetBean.class);
                        // Nothing opens once the user has left the screen.
                        if (setBean.getStatus() == 1 && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), Act_Web.class);
                            // getData is read only after status 1, and its URL goes to Act_Web
                            // under the key bannerUrl.
                            intent.putExtra("bannerUrl", setBean.getData().getDesign_gf_url());
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each entry works differently: shop opens TwoMainActivity directly, official first
        // fetches a URL, and search opens Act_SoSo with sosoId set to hotdesign.
        switch (view.getId()) {
            case R.id.fra_home_shop:
                startActivity(new Intent(getActivity(), TwoMainActivity.class));
                break;
            case R.id.fra_home_guanfang:
                // Opens nothing until get_siteinfo answers, and each tap sends its own request.
                initGuanFang();
                break;
            case R.id.title_bar_soso_lr:
                Intent intent = new Intent(getActivity(), Act_SoSo.class);
                intent.putExtra("sosoId", "hotdesign");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reloads the banner as well as the first case page; load-more below reloads only
        // cases.
        ALLSUM = 0;
        initBanner();
        initView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moved ahead before the request; the error handler steps it back, but an empty page does
        // not.
        ALLSUM += 10;
        initView();
        // Returning true lets the layout show loading-more until a callback calls endLoadingMore.
        return true;
    }
}
