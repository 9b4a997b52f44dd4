/*
 * Lists the goods returned for the name passed in the "sosoName" extra, in a two-column grid with
 * sort taps, pull-to-refresh and paged load-more. Each request goes through initView(String,
 * String), which posts the current sort, order, name and ALLSUM offset. On success it replaces or
 * extends the shared list that the adapter displays. Sort taps first call initData to empty the
 * list and reset the offset, then request the first page in the new order; refresh and load-more
 * reuse mSort and mBy. Tapping an item stores its goods id and opens XiangQing_Act.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.adapter.Two_Fenlei_Ry_Adapter;
import com.pelmenia.com.bean.DianPu_DownBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class act_FenLei extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_fenlei_zonghe)
    TextView actFenleiZonghe;
    @BindView(R.id.act_fenlei_price_tv)
    TextView actFenleiPriceTv;
    @BindView(R.id.act_fenlei_price_img)
    ImageView actFenleiPriceImg;
    @BindView(R.id.act_fenlei_price_lr)
    LinearLayout actFenleiPriceLr;
    @BindView(R.id.act_fenlei_xiaoliang)
    TextView actFenleiXiaoliang;
    @BindView(R.id.act_fenlei_ry)
    RecyclerView actFenleiRy;
    @BindView(R.id.act_fenlei_refresh)
    BGARefreshLayout actFenleiRefresh;

    /**
     * Start offset sent as data[start]. It is 0 for the first page and each load-more adds 10, so
     * the third page asks from 20.
     */
    private int ALLSUM=0;
    private String mId;
    private Gson gson;
    private Two_Fenlei_Ry_Adapter madapter;
    /**
     * Shared with the adapter, which is given this same list in initFresh, so changes show after
     * notifyDataSetChanged.
     */
    private List<DianPu_DownBean.DatalistBean> list=new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fenlei);
        ButterKnife.bind(this);
        // mId is null if the extra is absent; it is sent as data[name] on every request.
        mId = getIntent().getStringExtra("sosoName");
        initFresh();
        // First load at offset 0 in the default order, before any sort tap sets mSort or mBy.
        initView("","");
        initOnClick();
        initTitleBar();

    }

    private void initOnClick() {
        actFenleiZonghe.setOnClickListener(this);
        actFenleiPriceLr.setOnClickListener(this);
        actFenleiXiaoliang.setOnClickListener(this);
    }


    /**
     * The adapter has to exist before initView runs, because initView sets its item listener.
     */
    private void initFresh() {
        actFenleiRy.setLayoutManager(new GridLayoutManager(getAct(), 2));
        actFenleiRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getAct(), true) ;
        actFenleiRefresh.setRefreshViewHolder(refreshViewHolder);
        //创建适配器 设置Adapter
        madapter=new Two_Fenlei_Ry_Adapter(getAct(),list);
        madapter.setItems(list);
        actFenleiRy.setAdapter(madapter);
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }


    private String mSort;// 综合默认   g.shop_price  价格     g.sale_count   销量
    private String mBy;// 综合默认
    /**
     * Every call also sets the item click listener again; the listener reads list at the tapped
     * position at the time of the tap.
     */
    protected void initView(String mSort,String mBy) {
        OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_index_goods")
                .params("data[sort]", mSort)
                .params("data[by]", mBy)
                .params("data[name]", mId)
                .params("data[start]", ALLSUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        DianPu_DownBean dianPu_downBean = gson.fromJson(response.body(), DianPu_DownBean.class);
                        // Any other status ends both refresh and load-more and leaves the list
                        // unchanged.
                        if (dianPu_downBean.getStatus() == 1) {
                            // At offset 0 the response replaces the list and ends
                            // pull-to-refresh. Otherwise the page is appended and load-more
                            // ends. An empty page ends them too.
                            if (ALLSUM == 0) {
                                list.clear();
                                actFenleiRefresh.endRefreshing();
                            } else {
                                actFenleiRefresh.endLoadingMore();
                            }
                            // A null datalist leaves the list as it is, but the adapter is still
                            // notified.
                            if(dianPu_downBean.getDatalist()!=null){
                                list.addAll(dianPu_downBean.getDatalist());
                            }
                            madapter.notifyDataSetChanged();


                        } else {
                            actFenleiRefresh.endRefreshing();
                            actFenleiRefresh.endLoadingMore();
                        }
                    }
                });
        //跳转到 详情界面 要传送   String Goods_id ID
        madapter.setOnItemClickListener(new Two_Fenlei_Ry_Adapter.OnItemClickListener() {
            // Stores the tapped item's goods id through the application's getmSP() holder, then
            // starts XiangQing_Act with "xq" set to "0".
            @Override
            public void onClick(int position) {
                //保存  商品详情 ID
                MyApplication.getApp().getmSP().setshop_vp(list.get(position).getGoods_id());
                Intent mIntent=new Intent();
                mIntent.setClass(getAct(), XiangQing_Act.class);
                mIntent.putExtra("xq", "0");
                startActivity(mIntent);
            }
        });
    }

    /**
     *初始化数据
     *
     */
    @Override
    protected void initData() {
        // Runs before every tap in onClick, so each sort change starts again at offset 0 with an
        // empty list, all labels black and the default price icon; the chosen label is then
        // recolored.
        list.clear();
        ALLSUM = 0;
        madapter.notifyDataSetChanged();
        actFenleiZonghe.setTextColor(getResources().getColor(R.color.black));
        actFenleiPriceTv.setTextColor(getResources().getColor(R.color.black));
        actFenleiPriceImg.setImageResource(R.mipmap.icon_feneli_price);
        actFenleiXiaoliang.setTextColor(getResources().getColor(R.color.black));
    }


    @Override
    public void onClick(View view) {
        initData();
        switch (view.getId()){
            case R.id.act_fenlei_zonghe:
                // The default order also for the refresh and load-more that follow.
                mSort = "";
                mBy = "";
                initView(mSort, mBy);
                actFenleiZonghe.setTextColor(getResources().getColor(R.color.pink));
                break;
            case R.id.act_fenlei_price_lr:
                // Price taps cycle mBy from "" or null to "DESC", then "ASC", then back to "",
                // keeping mSort, and request the first page each time; for example, starting from
                // null the first tap asks for DESC.
                if (mBy == null || mBy.equals("")) {
                    mBy = "DESC";
                    actFenleiPriceImg.setImageResource(R.mipmap.icon_feneli_price);
                    initView(mSort, mBy);
                } else if (mBy.equals("DESC")) {
                    mBy = "ASC";
                    actFenleiPriceImg.setImageResource(R.mipmap.icon_fenlei_up);
                    initView(mSort, mBy);
                } else if (mBy.equals("ASC")) {
                    mBy = "";
                    actFenleiPriceImg.setImageResource(R.mipmap.icon_fenlei_down);
                    initView(mSort, mBy);
                }


                break;
            case  R.id.act_fenlei_xiaoliang:
                // This label sorts by sales (g.sale_count, listed beside mSort); a second tap
                // goes back to the default order.
                if (mSort == null || mSort.equals("")) {
                    mSort = "g.sale_count";
                    actFenleiXiaoliang.setTextColor(getResources().getColor(R.color.pink));
                    initView(mSort, mBy);
                } else if (mSort.equals("g.shop_price")) {
                    mSort = "g.sale_count";
                    actFenleiXiaoliang.setTextColor(getResources().getColor(R.color.pink));
                    initView(mSort, mBy);
                } else if (mSort.equals("g.sale_count")) {
                    actFenleiXiaoliang.setTextColor(getResources().getColor(R.color.black));
                    mSort = "";
                    initView(mSort, mBy);
                }
                break;
            // initData runs first here too, clearing the list before the activity finishes.
            case R.id.title_bar_back:
                finish();
                break;
        }
    }





    //===============刷新

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets only the offset; the list itself is cleared in the response handler when ALLSUM
        // is 0.
        ALLSUM = 0;
        initView(mSort, mBy);
    }

    //上拉加载 ALLSUM+=10
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances by 10 per page; returning true keeps the load-more state until the response
        // calls endLoadingMore.
        ALLSUM += 10;
        initView(mSort, mBy);
        return true;
    }


}
