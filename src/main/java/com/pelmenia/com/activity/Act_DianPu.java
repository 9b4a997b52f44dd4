/*
 * Shows one shop's page: a header with logo, name and favourite button, and the shop's goods in a
 * two-column grid with pull-to-refresh, load-more and a search box. onCreate sets up the list and
 * adapter first, then requests the shop header and the first page of goods, and the request
 * callbacks fill the shared list mDianPu in place. ALLSUM is the paging offset that the refresh
 * callbacks change and both goods requests send, and mFlag records whether the last goods response
 * came from the plain listing or a search, so refresh and load-more repeat the same kind of
 * request. Every request takes the shop id from the application's preference helper.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.adapter.Two_Fenlei_Ry_Adapter;
import com.pelmenia.com.bean.DianPu_DownBean;
import com.pelmenia.com.bean.GuanZhuBean;
import com.pelmenia.com.bean.Shop_UserBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class Act_DianPu extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    @BindView(R.id.two_dianpu_back)
    ImageView twoDianpuBack;
    @BindView(R.id.twp_dianpu_soso)
    EditText twpDianpuSoso;
    @BindView(R.id.act_dianpu_logo)
    ImageView actDianpuLogo;
    @BindView(R.id.act_dianpu_name)
    TextView actDianpuName;
    @BindView(R.id.act_dianpu_shoucang)
    TextView actDianpuShoucang;
    @BindView(R.id.act_dianpu_ry)
    RecyclerView actDianpuRy;
    @BindView(R.id.act_dianpu_refresh)
    BGARefreshLayout actDianpuRefresh;
    @BindView(R.id.act_dianpu_background)
    LinearLayout actDianpuBackground;
    @BindView(R.id.act_dianpu_view)
    View actDianpuView;
    /**
     * Offset sent as data[start]; 0 means a first page, whose successful response replaces the
     * list instead of appending to it.
     */
    private int ALLSUM = 0;
    private Gson gson;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same object.
     */
    private ArrayList<DianPu_DownBean.DatalistBean> mDianPu = new ArrayList<>();
    private Two_Fenlei_Ry_Adapter mAdapter;
    /**
     * 0 until a goods response arrives, 1 after the plain listing answers, 2 after a search
     * answers; any value other than 1 sends refreshes through upData.
     */
    private int mFlag;
    private DianPu_DownBean dianPu_downBean;
    private Shop_UserBean shop_userBean;
    /**
     * Last submitted search text, sent as data[name] by upData and kept after the box is cleared
     * so paging continues the same search.
     */
    private String mSoSoTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dianpu);
        ButterKnife.bind(this);
        // initFresh runs first so mAdapter and the refresh delegate exist before any request
        // callback uses them.
        initFresh();
        initShop();
        initData();
        initOnClick();
        initTitleBar();
        initEdit();
        // INVISIBLE hides this view but keeps its space in the layout.
        actDianpuView.setVisibility(View.INVISIBLE);
    }

    /**
     * The listener handles Enter, Delete and Back itself and consumes almost every key event it
     * sees.
     */
    private void initEdit() {
        twpDianpuSoso.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter key-down, blank or whitespace-only text shows a toast and leaves the
                // event unconsumed; otherwise the trimmed text is stored and the search restarts
                // from offset 0.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (twpDianpuSoso.getText().toString().trim().equals("")) {
                        toastS("请输入要搜索的内容");
                        return false;
                    } else {
                        mSoSoTv = twpDianpuSoso.getText().toString().trim();
                        ALLSUM = 0;
                        upData();
                    }
                }
                // Delete is done by hand on the trimmed text, e.g. "ab " trims to "ab" and becomes
                // "a", with the cursor moved to the end.
                if (keyCode == event.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mTrim = twpDianpuSoso.getText().toString().trim();
                    if (mTrim.length() > 0) {
                        mTrim = mTrim.substring(0, mTrim.length() - 1);
                        twpDianpuSoso.setText(mTrim);
                        twpDianpuSoso.setSelection(mTrim.length());
                    }
                }
                // Back closes the screen for any action of the key, not only key-down.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();

                }
                // Returning true consumes the event, so the EditText's own handling of keys
                // reaching this point does not run.
                return true;
            }
        });
    }

    /**
     * Searches the shop's goods by name at the current offset; on status 1 a first page replaces
     * the list and later pages append, then the box is cleared and the soft keyboard hidden.
     */
    private void upData() {
        OkGo.<String>post("https://api.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_index_goods")
                .params("data[start]", ALLSUM)
                .params("data[name]", mSoSoTv)
                .params("data[shop_id]", MyApplication.getApp().getmSP().getfenleiCat_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        dianPu_downBean = gson.fromJson(response.body(), DianPu_DownBean.class);
                        // Marks search mode so later refresh and load-more repeat the search
                        // rather than the plain listing.
                        mFlag = 2;
                        if (dianPu_downBean.getStatus() == 1) {
                            if (ALLSUM == 0) {
                                mDianPu.clear();
                                actDianpuRefresh.endRefreshing();
                            } else {
                                actDianpuRefresh.endLoadingMore();
                            }
                            mDianPu.addAll(dianPu_downBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                            twpDianpuSoso.setText("");
                            twpDianpuSoso.setCursorVisible(false);
                            //关闭软键盘
                            InputMethodManager im = (InputMethodManager) Act_DianPu.this.getSystemService(INPUT_METHOD_SERVICE);
                            im.hideSoftInputFromWindow(Act_DianPu.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } else {
                            // On failure of a first page the old results are removed so they are
                            // not shown under a new query.
                            if (ALLSUM == 0) {
                                mDianPu.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            toastS(dianPu_downBean.getInfo());
                            // Both indicators are stopped because the failed request may have been
                            // either a refresh or a load-more.
                            actDianpuRefresh.endRefreshing();
                            actDianpuRefresh.endLoadingMore();
                        }
                    }
                });
    }

    private void initOnClick() {
        actDianpuShoucang.setOnClickListener(this);
    }

    /**
     * Loads the header; uid and token go with the request, and the button switches to the
     * favourited state only when is_shoucang is 1, otherwise the layout's default stays.
     */
    private void initShop() {

        OkGo.<String>post("https://api.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_page_info")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[shop_id]", MyApplication.getApp().getmSP().getfenleiCat_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        shop_userBean = gson.fromJson(response.body(), Shop_UserBean.class);
                        if (shop_userBean.getStatus() == 1) {
                            // Glide shows icon_error if the logo cannot be loaded.
                            Glide.with(getAct()).load(shop_userBean.getDatainfo().getLogo()).error(R.mipmap.icon_error).into(actDianpuLogo);
                            actDianpuName.setText(shop_userBean.getDatainfo().getShop_name());
                            if (shop_userBean.getDatainfo().getIs_shoucang() == 1) {
                                actDianpuShoucang.setText("已收藏");
                                actDianpuShoucang.setBackgroundResource(R.drawable.grayjian_background);
                            }
                        }
                    }
                });
    }

    private void initFresh() {
        actDianpuRy.setLayoutManager(new GridLayoutManager(getAct(), 2));
        actDianpuRefresh.setDelegate(this);
        // The true argument enables the load-more footer, which triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true);
        actDianpuRefresh.setRefreshViewHolder(refreshViewHolder);

        // The adapter gets the same list instance that the request callbacks mutate.
        mAdapter = new Two_Fenlei_Ry_Adapter(getAct(), mDianPu);
        mAdapter.setItems(mDianPu);
        actDianpuRy.setAdapter(mAdapter);
    }

    @Override
    protected void initTitleBar() {
        twoDianpuBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Plain listing of the shop's goods with no name filter, at the current offset.
        OkGo.<String>post("https://api.shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_index_goods")
                .params("data[start]", ALLSUM)
                .params("data[shop_id]", MyApplication.getApp().getmSP().getfenleiCat_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        dianPu_downBean = gson.fromJson(response.body(), DianPu_DownBean.class);
                        // Marks listing mode so later refresh and load-more repeat this request.
                        mFlag = 1;
                        if (dianPu_downBean.getStatus() == 1) {
                            if (ALLSUM == 0) {
                                mDianPu.clear();
                                actDianpuRefresh.endRefreshing();
                            } else {
                                actDianpuRefresh.endLoadingMore();
                            }
                            mDianPu.addAll(dianPu_downBean.getDatalist());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            actDianpuRefresh.endRefreshing();
                            actDianpuRefresh.endLoadingMore();
                        }
                        // The click listener is set again on every response, each time replacing
                        // the previous one; it reads mDianPu at click time, so it always indexes
                        // the current list.
                        mAdapter.setOnItemClickListener(new Two_Fenlei_Ry_Adapter.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                // The clicked goods id is stored in the preference helper before
                                // XiangQing_Act is started.
                                MyApplication.getApp().getmSP().setshop_vp(mDianPu.get(position).getGoods_id());
                                startActivity(new Intent(getAct(), XiangQing_Act.class));
                            }
                        });
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 0 makes the response replace the list.
        ALLSUM = 0;
        if (mFlag == 1) {
            initData();

        } else {
            upData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each load-more advances the offset by 10: the first sends 10, the next 20, with the same
        // request kind as before.
        ALLSUM += 10;
        if (mFlag == 1) {
            initData();
        } else {
            upData();
        }
        // Returning true tells the refresh layout that loading has started and must later be ended
        // by endLoadingMore.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.two_dianpu_back:
                finish();
                break;
            case R.id.act_dianpu_shoucang:
                //店铺收藏
                if (MyApplication.getApp().getmSP().getUserID() != null && !MyApplication.getApp().getmSP().getUserID().equals("")) {
                    IsShouCang();
                } else {
                    startActivity(new Intent(getAct(), Act_Login.class));
                }
                break;
        }
    }

    /**
     * Toggles the shop's follow state on the server and relabels the button from the returned
     * is_shoucang: 1 shows the gray favourited state, any other value the semi-transparent
     * unfavourited colour.
     */
    private void IsShouCang() {
        OkGo.<String>post("https://api.shop.example/index.php/Mobile/Api/index")
                .params("action", "post_user_follow")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                .params("data[id]", MyApplication.getApp().getmSP().getfenleiCat_id())
                .params("data[type]", "shop")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        GuanZhuBean guanZhuBean = gson.fromJson(response.body(), GuanZhuBean.class);
                        if (guanZhuBean.getStatus() == 1) {
                            if (guanZhuBean.getIs_shoucang() == 1) {
                                actDianpuShoucang.setText("已收藏");
                                actDianpuShoucang.setBackgroundResource(R.drawable.grayjian_background);
                            } else {
                                actDianpuShoucang.setText("收藏");
                                actDianpuShoucang.setBackgroundColor(Color.parseColor("#4dD0021B"));
                            }
                        } else {
                            // On a non-1 status the server's message is shown and the button is
                            // left unchanged.
                            toastS(guanZhuBean.getInfo());
                        }
                    }
                });
    }
}
