/*
 * Shows a category screen with a list of categories on the left and a two-column grid of shops on
 * the right, where the shops are fetched for the selected category in pages of 10. onCreateView
 * binds the views and sets up the grid and the refresh layout, and onActivityCreated wires the
 * clicks and posts the category request. When that request succeeds, initendData fills the left
 * list and loads category 0 through setListData. ALLSUM holds the page offset and mFlag the
 * selected category. Pull-to-refresh sets the offset to 0 and load-more adds 10, and the response
 * either replaces or appends to fenleiright, the list the grid adapter shares.
 */
package com.pelmenia.com.fragment.shop_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseFragment;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_DianPu;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_SoSo;
import com.pelmenia.com.adapter.TwoFenLei_lvAdapter;
import com.pelmenia.com.adapter.TwoFenlei_recycleAdapter;
import com.pelmenia.com.bean.FenLeiBean;
import com.pelmenia.com.bean.FenLei_right_Bean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.QueRenSelfDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 分类    fragment
 */

public class Two_fenlei extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.two_fra_home_back)
    ImageView twoFraHomeBack;
    @BindView(R.id.two_fra_fenlei_lv)
    ListView twoFraFenleiLv;
    @BindView(R.id.two_fra_fenlei_ry)
    RecyclerView twoFraFenleiRy;
    @BindView(R.id.fenlei_fragment_icon)
    ImageView fenleiFragmentIcon;
    @BindView(R.id.fra_fenlei_refresh)
    BGARefreshLayout fraFenleiRefresh;
    @BindView(R.id.title_bar_sou_rl)
    RelativeLayout titleBarSouRl;
    private Gson gson;
    private TwoFenlei_recycleAdapter ryAdapter;
    /**
     * Offset sent as data[start]. A value of 0 means a first page, which replaces the list and
     * ends the header refresh; any other value means load-more, which appends and ends the footer.
     * It steps by 10 on load-more and steps back by 10 when that page fails.
     */
    private int ALLSUM = 0;
    /**
     * The same list instance is handed to the grid adapter, so it is cleared and refilled in place
     * and then shown through notifyDataSetChanged.
     */
    private ArrayList<FenLei_right_Bean.DataBean> fenleiright = new ArrayList<>();
    private QueRenSelfDialog selfDialog;
    /**
     * Index of the category last requested, reused by refresh and load-more.
     */
    private int mFlag = 0;
    /**
     * Stays null until the category request succeeds, and both refresh callbacks check it before
     * calling setListData.
     */
    private FenLeiBean fenLeiBean;

    @Override
    public View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        return inflater.inflate(R.layout.two_fra_fenlei, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating here when the base class returns no view.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.two_fra_fenlei, container, false);
        }
        // Binding has to come before initFresh, which uses the bound fields.
        ButterKnife.bind(this, inflate);

        initFresh();
        return inflate;
    }

    private void initFresh() {
        twoFraFenleiRy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //下拉刷新
        fraFenleiRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        fraFenleiRefresh.setRefreshViewHolder(refreshViewHolder);

        // The adapter receives fenleiright itself, which lets later changes to that list show in
        // the grid.
        ryAdapter = new TwoFenlei_recycleAdapter(getActivity(), fenleiright);
        ryAdapter.setItems(fenleiright);
        twoFraFenleiRy.setAdapter(ryAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The click listeners are set before any data arrives, and initData then starts the
        // category request.
        initView();
        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        titleBarSouRl.setOnClickListener(this);
//                actionId: get_shop_cat_list (获取店铺分类列表数据)
//                get_shop_page_list   (获取店铺列表)
        OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_cat_list")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        fenLeiBean = gson.fromJson(response.body(), FenLeiBean.class);

                        // Once the categories are parsed, this builds the left list and loads the
                        // first category.
                        initendData();

                    }
                });

    }

    private void initendData() {
//            默认选中第一个分类列表的数据
        final TwoFenLei_lvAdapter fenLei_lvAdapter = new TwoFenLei_lvAdapter(fenLeiBean.getData(), getActivity());
        twoFraFenleiLv.setAdapter(fenLei_lvAdapter);
        twoFraFenleiLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position of the previously selected category, held by this listener. It starts at 0
            // to match the default setListData(0).
            private int index = 0;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fenLei_lvAdapter.changeSelected(position);//刷新
                // Tapping the same item only marks it "1" again. For example, tapping 3 after 0
                // sets item 0 to "0" and item 3 to "1", then index becomes 3.
                if (index == position) {
                    fenLeiBean.getData().get(position).setIs_index("1");
                } else {
                    fenLeiBean.getData().get(index).setIs_index("0");
                    fenLeiBean.getData().get(position).setIs_index("1");
                }
                index = position;
                // Resets the offset so the new category starts from its first page and its shops
                // replace the grid.
                ALLSUM = 0;
                //设置右侧的数据
                setListData(position);
                fenLei_lvAdapter.notifyDataSetChanged();
                Glide.with(getActivity()).load(fenLeiBean.getData().get(position).getCat_img()).error(R.mipmap.icon_error).into(fenleiFragmentIcon);
            }
        });

        // Loads the first category with ALLSUM still 0, so its page replaces the grid.
        setListData(0);
    }

    private void initView() {
        twoFraHomeBack.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_sou_rl:
                Intent intent = new Intent(getActivity(), Act_SoSo.class);
                intent.putExtra("sosoId", "hotShop");
                startActivity(intent);
                break;

            case R.id.two_fra_home_back:
                getActivity().onBackPressed();
                break;
        }
    }


    /**
     * 根据不同的左侧选择获得不同的数据数据
     *
     * @param index
     */
    public void setListData(int index) {
        // Remembered so that refresh and load-more ask for the same category.
        mFlag = index;
        Glide.with(getActivity()).load(fenLeiBean.getData().get(index).getCat_img()).error(R.mipmap.icon_error).into(fenleiFragmentIcon);
        // The request runs asynchronously, and the callbacks read ALLSUM when the response arrives
        // to choose between replacing and appending.
        OkGo.<String>post("https://www.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_page_list")
                .params("data[start]", ALLSUM)
                .params("data[cat_id]", fenLeiBean.getData().get(index).getCat_id())
                .params("data[name]", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        FenLei_right_Bean fenLei_right_bean = gson.fromJson(response.body(), FenLei_right_Bean.class);
                        // Only status 1 is treated as a page of shops.
                        if (fenLei_right_bean.getStatus() == 1) {

                            if (fenLei_right_bean.getData() != null && fenLei_right_bean.getData().size() > 0) {

                            }

                            // For example, with ALLSUM 0 the list is cleared before the results
                            // are added, while with ALLSUM 10 the results are appended after the
                            // first ten items.
                            if (ALLSUM == 0) {
                                fenleiright.clear();
                                fraFenleiRefresh.endRefreshing();/*结束刷新*/
                            } else {
                                fraFenleiRefresh.endLoadingMore();
                            }

                            fenleiright.addAll(fenLei_right_bean.getData());
                            ryAdapter.notifyDataSetChanged();

                        } else {
                            // When status is not 1, a first page empties the grid, but a later
                            // page keeps what is already shown and goes back to the last offset
                            // asked.
                            if (ALLSUM == 0) {
                                fenleiright.clear();
                                ryAdapter.notifyDataSetChanged();
                                fraFenleiRefresh.endRefreshing();
                            } else {
                                ALLSUM -= 10;
                                fraFenleiRefresh.endLoadingMore();/*停止刷新*/
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more is asked again from the same offset.
                        if (ALLSUM == 0) {
                            fraFenleiRefresh.endRefreshing();
                        } else {
                            ALLSUM -= 10;
                            fraFenleiRefresh.endLoadingMore();
                        }
                    }
                });

        //点击进入店铺
        ryAdapter.setOnItemClickListener(new TwoFenlei_recycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // With no stored user id, either null or empty, the tap goes to the login screen
                // instead of the shop.
                if (MyApplication.getApp().getmSP().getUserID() == null || MyApplication.getApp().getmSP().getUserID().equals("")) {
                    startActivity(new Intent(getActivity(), Act_Login.class));
                } else {
                    // A shop whose goods count is null or "0" shows a notice dialog instead of
                    // opening.
                    if (fenleiright.get(position).getGoods_num() == null || fenleiright.get(position).getGoods_num().equals("0")) {
                        // Kept in a field so both button listeners can dismiss it.
                        selfDialog = new QueRenSelfDialog(getActivity());
                        selfDialog.setTitle("提示");
                        selfDialog.setMessage("该店铺暂未开通");
                        selfDialog.setYesOnclickListener("关闭", new QueRenSelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new QueRenSelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.show();
                    } else {
                        // The shop id reaches the shop screen through the getmSP() store rather
                        // than an Intent extra.
                        MyApplication.getApp().getmSP().setfenleiCat_id(fenleiright.get(position).getShop_id());
                        startActivity(new Intent(getActivity(), Act_DianPu.class));
                    }

                }

            }
        });


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The offset is reset before the null check, so the next page request starts at 0 either
        // way.
        ALLSUM = 0;
        // If the categories are not loaded yet, there is nothing to reload, so the header is
        // closed at once.
        if (fenLeiBean == null) {
            refreshLayout.endRefreshing();
            return;
        }
        setListData(mFlag);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (fenLeiBean == null) {
            // Returning false reports that no load-more started, and the offset stays unchanged.
            return false;
        }
        // For example, going from 10 to 20 asks for the third page of the current category.
        ALLSUM += 10;
        setListData(mFlag);
        // Reports that loading has begun. The footer is closed by endLoadingMore in the response
        // callback.
        return true;
    }

}
