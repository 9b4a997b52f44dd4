/*
 * Shows a guide screen with an ad banner, a horizontal strip of article categories and a paged
 * article list with pull-to-refresh and load-more. onCreate binds the list to an adapter that
 * shares mGongLueRy, then requests categories and banner images; when categories arrive, the first
 * page of category 0 loads. ALLSUM is the paging offset for every list request and moves in steps
 * of 10, while mFlag remembers the selected category for refresh and load-more. Tapping an article
 * opens Act_Web with its article id.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.adapter.GongLueRyAdapter;
import com.pelmenia.com.adapter.GongLue_Lv_adapter;
import com.pelmenia.com.bean.GongLueHorBean;
import com.pelmenia.com.bean.GongLue_RyBean;
import com.pelmenia.com.bean.LunBoBean;
import com.pelmenia.com.utils.GlideImageLoader;
import com.pelmenia.com.utils.HorizontalListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class Act_Gonglue extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_view)
    View titleBarView;
    @BindView(R.id.act_gonglue_banner)
    Banner actGonglueBanner;
    @BindView(R.id.act_gonglue_hor_ry)
    HorizontalListView actGonglueHorRy;
    @BindView(R.id.act_gonglue_ry)
    RecyclerView actGonglueRy;
    @BindView(R.id.act_gonglue_refresh)
    BGARefreshLayout actGonglueRefresh;
    /**
     * Offset sent as data[start]: 0 for a first page, raised by 10 for each load-more, reset by
     * refresh or a category tap, and lowered by 10 when a load-more fails.
     */
    private int ALLSUM = 0;

    /**
     * Banner sources: server image URLs, or the bundled default image resource when there are
     * none; both lists are recreated on each initBanner call.
     */
    private ArrayList<String> imageUris;
    private ArrayList<Integer> intImageUris;
    private Gson gson;
    /**
     * Null until the category request succeeds; setListData and the category click handler read
     * cat ids and is_index flags from it.
     */
    private GongLueHorBean horBean;
    private GongLue_Lv_adapter mGongLueHorAdapter;
    private GongLueRyAdapter mRyAdapter;
    /**
     * Shared with mRyAdapter, so clear, addAll and notifyDataSetChanged on this list change what
     * the RecyclerView shows.
     */
    private List<GongLue_RyBean.DatalistBean> mGongLueRy = new ArrayList<>();
    /**
     * Position of the selected category, used by refresh and load-more to ask for the same
     * category again.
     */
    private int mFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gonglue);
        ButterKnife.bind(this);
        initTitleBar();
        actGonglueRy.setLayoutManager(new LinearLayoutManager(getAct()));
        actGonglueRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actGonglueRefresh.setRefreshViewHolder(refreshViewHolder);
        mRyAdapter = new GongLueRyAdapter(getAct(), mGongLueRy);
        mRyAdapter.setItems(mGongLueRy);
        actGonglueRy.setAdapter(mRyAdapter);
        initData();
        initBanner();
    }

    /**
     * Runs on create, on each refresh and on each load-more; fresh lists mean images from earlier
     * calls do not pile up in the banner.
     */
    private void initBanner() {
        imageUris = new ArrayList<>();
        intImageUris = new ArrayList<>();
        OkGo.<String>post("https://www.api-service.example/index.php/Mobile/Api/index")
                .params("action", "get_ad_list")
                .params("data[ad_name]", "装修攻略")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        LunBoBean lunBoBean = gson.fromJson(response.body(), LunBoBean.class);
                        if (lunBoBean.getStatus() == 1) {
                            // An empty ad list, like a failed status, shows the single default
                            // image with autoplay off; otherwise each ad image URL is added in
                            // order and the banner rotates every 1500 ms.
                            if (lunBoBean.getData().size() == 0) {
                                intImageUris.add(R.mipmap.default_image);
                                actGonglueBanner.setImages(intImageUris)
                                        .setImageLoader(new GlideImageLoader())
                                        .setDelayTime(1500)
                                        .isAutoPlay(false)
                                        .start();
                            } else {
                                for (int i = 0; i < lunBoBean.getData().size(); i++) {
                                    imageUris.add(lunBoBean.getData().get(i).getAd_img());
                                }
                                actGonglueBanner.setImages(imageUris)
                                        .setImageLoader(new GlideImageLoader())
                                        .setDelayTime(1500)
                                        .isAutoPlay(true)
                                        .start();
                            }
                        } else {
                            toastS(lunBoBean.getInfo());
                            intImageUris.add(R.mipmap.default_image);
                            actGonglueBanner.setImages(intImageUris)
                                    .setImageLoader(new GlideImageLoader())
                                    .setDelayTime(1500)
                                    .isAutoPlay(false)
                                    .start();
                        }
                    }
                });
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("装修攻略");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        OkGo.<String>post("https://www.api-service.example/index.php/Mobile/Api/index")
                .params("action", "get_design_gonglue_cate")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        horBean = gson.fromJson(response.body(), GongLueHorBean.class);
                        if (horBean.getStatus() == 1) {
                            // The strip gets its adapter and click listener only after categories
                            // arrive.
                            mGongLueHorAdapter = new GongLue_Lv_adapter(getAct(), horBean.getDatalist());
                            actGonglueHorRy.setAdapter(mGongLueHorAdapter);
                            actGonglueHorRy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                // position of the previously selected category
                                private int index = 0;

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Old articles are cleared and the offset reset before the new
                                    // request, so a tap always shows the first page of the chosen
                                    // category.
                                    mGongLueRy.clear();
                                    mRyAdapter.notifyDataSetChanged();
                                    ALLSUM = 0;
                                    mGongLueHorAdapter.changeSelected(position);
                                    // Tapping the selected category again sets its is_index to
                                    // "1"; tapping another sets both the new and the previous one
                                    // to "0". For example, with index 0, tapping position 2 sets
                                    // items 2 and 0 to "0" and makes 2 the new index.
                                    if (index == position) {
                                        horBean.getDatalist().get(position).setIs_index("1");
                                    } else {
                                        horBean.getDatalist().get(position).setIs_index("0");
                                        horBean.getDatalist().get(index).setIs_index("0");
                                    }
                                    index = position;
                                    setListData(position);
                                    mFlag = position;
                                    mGongLueHorAdapter.notifyDataSetChanged();
                                }
                            });
                            // The first page is requested before the list is cleared; the response
                            // comes later, and with ALLSUM at 0 it clears the list again before
                            // adding.
                            setListData(0);
                            mGongLueRy.clear();
                            mFlag = 0;
                        }
                    }
                });
    }

    /**
     * Posts the current ALLSUM offset and the cat id at the given position, so horBean must be
     * loaded and the position must lie inside its list. On status 1, an offset of 0 replaces the
     * list and ends the refresh spinner, while any other offset appends and ends load-more; other
     * statuses only stop the matching spinner.
     */
    public void setListData(int positions) {
        OkGo.<String>post("https://www.api-service.example/index.php/Mobile/Api/index")
                .params("action","get_new_list")
                .params("data[start]", ALLSUM)
                .params("data[cat_id]", horBean.getDatalist().get(positions).getCat_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        GongLue_RyBean gongLue_ryBean = gson.fromJson(response.body(), GongLue_RyBean.class);
                        if (gongLue_ryBean.getStatus() == 1) {
                            if (ALLSUM == 0) {
                                mGongLueRy.clear();
                                actGonglueRefresh.endRefreshing();
                            } else {
                                actGonglueRefresh.endLoadingMore();
                            }
                            mGongLueRy.addAll(gongLue_ryBean.getDatalist());
                            mRyAdapter.notifyDataSetChanged();
                        } else if (ALLSUM == 0) {
                            actGonglueRefresh.endRefreshing();
                        } else {
                            actGonglueRefresh.endLoadingMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (ALLSUM == 0) {
                            actGonglueRefresh.endRefreshing();
                        } else {
                            // A failed load-more undoes its step, so the next load-more asks for
                            // the same offset: from 20 it drops to 10, then load-more raises it to
                            // 20 again.
                            ALLSUM -= 10;
                            actGonglueRefresh.endLoadingMore();
                        }
                    }
                });
        // The article click listener is set again on every call; it reads mGongLueRy at click
        // time, so it follows whatever list is shown.
        mRyAdapter.setOnItemClickListener(new GongLueRyAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intents = new Intent(getAct(), Act_Web.class);
                intents.putExtra("Web_Id", mGongLueRy.get(position).getArticle_id() + "");
                intents.putExtra("bannerUrl", "");
                startActivity(intents);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at offset 0 and reloads the banner along with the list.
        ALLSUM = 0;
        initBanner();
        // No categories yet (their request has not come back or failed): no list to ask for
        if (horBean == null || horBean.getStatus() != 1) {
            refreshLayout.endRefreshing();
            return;
        }
        setListData(mFlag);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The offset is raised before the request; returning true leaves the loading state open
        // until endLoadingMore runs in the response callbacks.
        ALLSUM += 10;
        initBanner();
        setListData(mFlag);
        return true;
    }
}
