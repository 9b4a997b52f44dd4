/*
 * Shows the shop home screen: an image banner above a list of recommended categories, with
 * pull-to-refresh. onCreateView binds the views and makes this fragment the refresh delegate.
 * onActivityCreated starts two separate requests, get_ad_list for the banner and
 * get_tuijian_cat_list for the list, and wires the clicks. Pulling down runs both requests again,
 * and load-more is refused. The back icon returns to the previous screen and the search bar opens
 * Act_SoSo.
 */
package com.pelmenia.com.fragment.shop_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_SoSo;
import com.pelmenia.com.adapter.TwoHomeRy_Adapter;
import com.pelmenia.com.bean.LunBoBean;
import com.pelmenia.com.bean.TuiJian_Cat_ListBean;
import com.pelmenia.com.utils.FullyLinearLayoutManager;
import com.pelmenia.com.utils.GlideImageLoader;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class Two_home extends BaseFragment implements View.OnClickListener ,BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.two_fra_home_banner)
    Banner twoFraHomeBanner;
    @BindView(R.id.two_fra_home_ry)
    RecyclerView twoFraHomeRy;
    @BindView(R.id.two_fra_home_back)
    ImageView twoFraHomeBack;
    @BindView(R.id.title_bar_sou_rl)
    RelativeLayout titleBarSouRl;
    @BindView(R.id.fra_twohome_refresh)
    BGARefreshLayout fraTwohomeRefresh;

    /**
     * imgs holds local drawable ids used as a fallback, and imgurls holds ad image URLs.
     * initBanner recreates both on each call, so a refresh replaces the images instead of
     * appending to them.
     */
    private ArrayList<Integer> imgs;
    private ArrayList<String> imgurls;
    private Gson gson;
    private TwoHomeRy_Adapter mAdapter;


    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.two_fra_home, null);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null){
            rootView = inflater.inflate(R.layout.two_fra_home, container, false);
        }
        ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind, because it uses the bound fraTwohomeRefresh field.
        initRefreshLayout();
        return rootView;
    }

    private void initRefreshLayout() {
        fraTwohomeRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(),true);
        fraTwohomeRefresh.setRefreshViewHolder(refreshViewHolder);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBanner();
        initList();
        initOnClick();
        // The request callbacks run only after this method returns, so the layout manager is in
        // place before any adapter is attached.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        twoFraHomeRy.setLayoutManager(layoutManager);

    }

    private void initOnClick() {
        twoFraHomeBack.setOnClickListener(this);
        titleBarSouRl.setOnClickListener(this);
    }

    /**
     * Posts without uid or token. On status 1 a new adapter replaces any previous one; otherwise a
     * toast shows the server's info text.
     */
    private void initList() {
        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action","get_tuijian_cat_list")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        TuiJian_Cat_ListBean tuiJian_cat_listBean = gson.fromJson(response.body(), TuiJian_Cat_ListBean.class);
                        if (tuiJian_cat_listBean.getStatus() == 1){
                            mAdapter = new TwoHomeRy_Adapter(getActivity(),tuiJian_cat_listBean.getData());
                            twoFraHomeRy.setAdapter(mAdapter);
                        }else {
                            MyToast("数据请求失败"+tuiJian_cat_listBean.getInfo());
                        }

                    }
                });
    }

    /**
     * On status 1 it collects each ad's image URL in response order and starts the banner with
     * those URLs. Any other status starts it with three copies of the local banner1 drawable, so
     * the banner is never left empty.
     */
    private void initBanner() {
        imgurls = new ArrayList<>();
        imgs = new ArrayList<>();

        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action","get_ad_list")
                .params("data[ad_name]","shop_index")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        LunBoBean lunBoBean = gson.fromJson(response.body(),LunBoBean.class);
                        if (lunBoBean.getStatus() == 1){
                            for (int i = 0;i< lunBoBean.getData().size();i++){
                                imgurls.add(lunBoBean.getData().get(i).getAd_img());
                            }
                            // Glide loads each image, and the banner waits 1500 ms before moving
                            // to the next page.
                            twoFraHomeBanner.setImages(imgurls).setImageLoader(new GlideImageLoader()).setDelayTime(1500).start();
                        }else {
                            imgs.add(R.mipmap.banner1);
                            imgs.add(R.mipmap.banner1);
                            imgs.add(R.mipmap.banner1);
                            twoFraHomeBanner.setImages(imgs).setImageLoader(new GlideImageLoader()).setDelayTime(1500).start();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.two_fra_home_back:
                getActivity().onBackPressed();
                break;
            case R.id.title_bar_sou_rl:
                // 跳转到商品搜索
                Intent intent = new Intent(getActivity(),Act_SoSo.class);
                // Act_SoSo receives the extra sosoId with the value hotShop.
                intent.putExtra("sosoId","hotShop");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 刷新数据
        initBanner();
        initList();
        // Refreshing ends as soon as the requests are queued, so the indicator stops before the
        // new data arrives.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, so the list shows only what one request returns.
        return false;
    }

}
