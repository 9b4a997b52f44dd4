/*
 * Shows one product's detail screen: a three-page pager (goods, reviews, parameters) with tab
 * labels and a sliding cursor under them, plus store, cart, add-to-cart and buy buttons. onCreate
 * builds the pager, wires page-change handling and sizes the cursor. It then fetches the goods
 * named by the shared-preference id. The response is parsed into one of two bean types, and flag
 * records which one (1 or 0, or -1 until it arrives). Fragments get that data by registering
 * through the static setData or setGouData: they receive it at once if kept already holds it, or
 * later when the request completes. The button handlers branch on flag to pick the bean and the
 * dialog to use.
 */
package com.pelmenia.com.activity.act_main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.Act_DianPu;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.adapter.HomeAdapter;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.bean.ZhuYBean;
import com.pelmenia.com.bean.ZhuYeBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.fragment.wupin_ui.xq_canshu_fragment;
import com.pelmenia.com.fragment.wupin_ui.xq_pingjia_fragment;
import com.pelmenia.com.fragment.wupin_ui.xq_shop_fragment;
import com.pelmenia.com.utils.MyViewPager;
import com.pelmenia.com.utils.NoneSelectDialogView;
import com.pelmenia.com.utils.SelectDialogView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XiangQing_Act extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.act_xq_back)
    ImageView actXqBack;
    @BindView(R.id.act_xq_shop)
    TextView actXqShop;
    @BindView(R.id.act_xq_pingjia)
    TextView actXqPingjia;
    @BindView(R.id.act_xq_xiangqing)
    TextView actXqXiangqing;
    @BindView(R.id.act_xq_gengduo)
    ImageView actXqGengduo;
    @BindView(R.id.cursor)
    ImageView cursor;
    @BindView(R.id.vPager)
    MyViewPager vPager;
    @BindView(R.id.act_xq_shoplr)
    LinearLayout actXqShoplr;
    @BindView(R.id.act_xq_love_img)
    ImageView actXqLoveImg;
    @BindView(R.id.act_xq_love_tv)
    TextView actXqLoveTv;
    @BindView(R.id.act_xq_car)
    LinearLayout actXqCar;
    @BindView(R.id.act_xq_addgouwuche)
    TextView actXqAddgouwuche;
    @BindView(R.id.act_xq_goumai)
    TextView actXqGoumai;
    @BindView(R.id.act_xq_myall)
    LinearLayout actXqMyall;

    /**
     * Page last reported by onPageSelected; onPageScrolled compares it with the scroll position to
     * tell which way the user is dragging.
     */
    private int currentIndex;
    private int screenWidth;// 屏幕宽度

    private Gson gson;
    private ZhuYeBean zhuYeBean;
    private ZhuYBean zhuYBean;
    private List<Fragment> fragmentList;
    /**
     * While this stays -1 the store button and addShop do nothing past the login check.
     */
    int flag = -1;// 商品数据返回前为 -1
    private String mTitle;
    private String mImageUrl;
    private int id;
    private int mAdd = 0;
    private String goodsId;// 本页的商品 id

    /**
     * Created with the activity and put in the pager by initTitleBar; their list order fixes the
     * page indices 0, 1 and 2 that the tabs use.
     */
    private xq_shop_fragment xq_shop_fragment = new xq_shop_fragment();
    private xq_canshu_fragment xq_canshu_fragment = new xq_canshu_fragment();
    private xq_pingjia_fragment xq_pingjia_fragment = new xq_pingjia_fragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangqing_act);
        ButterKnife.bind(this);
        initTitleBar();
        InitViewpager();
        InitImageView();
        initView();
        // Captured now so onResume can write it back; the request in initData reads the same
        // preference again.
        goodsId = MyApplication.getApp().getmSP().getshop_vp();
        // These listeners are static, so any left by an earlier instance of this screen are
        // dropped before this page's request can call them.
        readata = null;
        datas = null;
        initData();
        initOnClick();
    }

    private void initOnClick() {
        actXqBack.setOnClickListener(this);
        actXqShoplr.setOnClickListener(this);

        actXqAddgouwuche.setOnClickListener(this);
        actXqGoumai.setOnClickListener(this);

        actXqShop.setOnClickListener(this);
        actXqPingjia.setOnClickListener(this);
        actXqXiangqing.setOnClickListener(this);
        actXqCar.setOnClickListener(this);

    }


    /**
     * Every tab selection resets all three labels to black first, so only the chosen one keeps a
     * highlight colour.
     */
    private void resetTextView() {
        actXqXiangqing.setTextColor(Color.BLACK);
        actXqShop.setTextColor(Color.BLACK);
        actXqPingjia.setTextColor(Color.BLACK);
    }


    //初始化图片动画滚动条
    private void InitImageView() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LayoutParams lp = (LayoutParams) cursor.getLayoutParams();
        // The cursor spans one of the three tabs; for example, a 1080-pixel-wide screen gives a
        // 360-pixel cursor.
        lp.width = screenWidth / 3;
        cursor.setLayoutParams(lp);
    }

    /**
     * 初始化ViewPager页面
     */
    @Override
    protected void initTitleBar() {
        // This builds the pager: index 0 is the goods fragment, 1 is reviews and 2 is parameters,
        // matching the tab ids used in onClick and onResume.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(xq_shop_fragment);
        fragmentList.add(xq_pingjia_fragment);
        fragmentList.add(xq_canshu_fragment);

        vPager.setAdapter(new HomeAdapter(getSupportFragmentManager(), fragmentList));
        vPager.setCurrentItem(0);
    }

    private void InitViewpager() {
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When a tab tap actually changes the page, this runs after onClick and replaces
                // its pink with the theme colour; it also records the settled page in
                // currentIndex.
                resetTextView();

                switch (position) {
                    case 0:
                        actXqShop.setTextColor(getResources().getColor(R.color.gerenTheme));
                        break;
                    case 1:
                        actXqPingjia.setTextColor(getResources().getColor(R.color.gerenTheme));
                        break;
                    case 2:
                        actXqXiangqing.setTextColor(getResources().getColor(R.color.gerenTheme));
                        break;
                }
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LayoutParams lp = (LayoutParams) cursor.getLayoutParams();

                // The position passed in is the left page of the pair on screen, so position ==
                // currentIndex means a forward drag and position == currentIndex - 1 means a
                // backward one.
                if (currentIndex == 0 && position == 0)//0->1
                {
                    // Example: width 1080, currentIndex 0 and offset 0.5 give 360 * 0.5 + 0 = 180,
                    // halfway to the second tab.
                    lp.leftMargin = (int) (screenWidth * 1.0 / 3 * positionOffset + currentIndex * (screenWidth / 3));

                } else if (currentIndex == 1 && position == 0)//1->0
                {
                    // Dragging back, the offset falls from 1 to 0: width 1080, currentIndex 1 and
                    // offset 0.75 give 360 * -0.25 + 360 = 270.
                    lp.leftMargin = (int) (screenWidth * 1.0 / 3 * (positionOffset - 1) + currentIndex * (screenWidth / 3));
                }//1->2
                else if (currentIndex == 1 && position == 1) {
                    lp.leftMargin = (int) (screenWidth * 1.0 / 3 * positionOffset + currentIndex * (screenWidth / 3));
                } else if (currentIndex == 2 && position == 1)//2->1
                {
                    lp.leftMargin = (int) (screenWidth * 1.0 / 3 * (positionOffset - 1) + currentIndex * (screenWidth / 3));
                }
                cursor.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        // Requests the goods whose id is in the shared preference. The result arrives on the
        // callback, so flag and both beans stay unset until then.
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action", "get_shop_goods_info")
                .params("data[id]", MyApplication.getApp().getmSP().getshop_vp())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        try {
                            // 没有 attrdata 时抛出异常，改按 ZhuYBean 解析
                            JSONObject mJsonObject = new JSONObject(response.body());
                            JSONObject datainfo = mJsonObject.getJSONObject("datainfo");
                            // Called only for its exception. A missing or non-array attrdata
                            // throws and sends parsing to the catch block. Any other exception in
                            // this block, including one thrown by a listener, lands there too.
                            datainfo.getJSONArray("attrdata");

                            zhuYeBean = gson.fromJson(response.body(), ZhuYeBean.class);
                            Log.e("这是获取的数据1", "" + response.body());
                            mTitle = zhuYeBean.getDatainfo().getGoods_name();
                            mImageUrl = zhuYeBean.getDatainfo().getGoods_img();
                            // Held so fragments that register later still get it; setGouData hands
                            // it over at once.
                            kept = zhuYeBean;
                            if (datas != null) {
                                datas.mGouwuData(zhuYeBean);
                            }
                            // Log value 1 and the description stored through setXqUr mark the
                            // attrdata variant; the other branch stores 2 and uses setXqUrl.
                            MyApplication.getApp().getmSP().setXqLog(1);
                            MyApplication.getApp().getmSP().setXqUr("" + zhuYeBean.getDatainfo().getGoods_desc());
                            // From here on the store button, addShop and onResume use zhuYeBean.
                            flag = 1;
                        } catch (Exception e) {


                            zhuYBean = gson.fromJson(response.body(), ZhuYBean.class);
                            Log.e("这是获取的数据2", "" + response.body());
                            mTitle = zhuYBean.getDatainfo().getGoods_name();
                            mImageUrl = zhuYBean.getDatainfo().getGoods_img();
                            kept = zhuYBean;
                            // Only a readData listener receives this variant; a mGouwuData
                            // listener gets nothing for it.
                            if (readata != null) {
                                readata.mZhuYBean(zhuYBean);
                            }

                            MyApplication.getApp().getmSP().setXqLog(2);
                            MyApplication.getApp().getmSP().setXqUrl("" + zhuYBean.getDatainfo().getGoods_desc());
                            flag = 0;

                        }

                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_xq_back:// 返回
                finish();
                break;
            case R.id.act_xq_shop:// 宝贝
                resetTextView();

                actXqShop.setTextColor(getResources().getColor(R.color.pink));
                vPager.setCurrentItem(0);
                break;
            case R.id.act_xq_pingjia:// 评价
                resetTextView();

                actXqPingjia.setTextColor(getResources().getColor(R.color.pink));
                vPager.setCurrentItem(1);
                break;
            case R.id.act_xq_xiangqing:// 参数
                resetTextView();

                actXqXiangqing.setTextColor(getResources().getColor(R.color.pink));
                vPager.setCurrentItem(2);
                break;
            case R.id.act_xq_shoplr:// 店铺
                // A shop id of "0" opens TwoMainActivity with page extra "0". Any other id is
                // saved as the category id and Act_DianPu is opened.
                if (flag == 1) {
                    if (zhuYeBean.getDatainfo().getShopinfo().getShop_id().equals("0")) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(getAct(), TwoMainActivity.class);
                        mIntent.putExtra("page", "0");
                        startActivity(mIntent);
                    } else {
                        MyApplication.getApp().getmSP().setfenleiCat_id("" + zhuYeBean.getDatainfo().getShopinfo().getShop_id());
                        startActivity(new Intent(getAct(), Act_DianPu.class));
                    }
                } else if (flag == 0) {
                    if (zhuYBean.getDatainfo().getShopinfo().getShop_id().equals("0")) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(getAct(), TwoMainActivity.class);
                        mIntent.putExtra("page", "0");
                        startActivity(mIntent);
                    } else {
                        MyApplication.getApp().getmSP().setfenleiCat_id("" + zhuYBean.getDatainfo().getShopinfo().getShop_id());
                        startActivity(new Intent(getAct(), Act_DianPu.class));
                    }
                }
                break;

            case R.id.act_xq_car:// 我的购物车
                // Without a stored user id the cart button opens the login screen instead.
                if (MyApplication.getApp().getmSP().getUserID() == null || MyApplication.getApp().getmSP().getUserID().equals("")) {
                    startActivity(new Intent(getAct(), Act_Login.class));
                } else {
                    Intent mIntent = new Intent(getAct(), TwoMainActivity.class);
                    mIntent.putExtra("page", 2);
                    startActivity(mIntent);
                }

                break;


            case R.id.act_xq_addgouwuche://加入购物车
                // The two buttons differ only in their arguments: add-to-cart passes (0, 0) and
                // buy passes (1, 1).
                mAdd=0;
                addShop(0,0);

                break;
            case R.id.act_xq_goumai://购买
                mAdd=1;
                addShop(1,1);
                break;


        }
    }


    /**
     * Requires a logged-in user. For the attrdata variant (flag 1) both buttons open
     * SelectDialogView with the two arguments. For the other variant (flag 0), (0, 0) shows
     * NoneSelectDialogView. With (1, 1) it posts one unit to the cart and opens the cart page when
     * the status is 1.
     */
    private void addShop(int goumai,int jiaru) {
        if (MyApplication.getApp().getmSP().getUserID().equals("")) {
            startActivity(new Intent(getAct(), Act_Login.class));

        } else {
            if (flag == 0) {

                if (jiaru == 0) {
                    NoneSelectDialogView noneSelectDialogView = new NoneSelectDialogView(getAct());
                    noneSelectDialogView.show();
                    if (goumai == 1){
                        Intent intent = new Intent(getAct(), MainActivity.class);
                        intent.putExtra("page", 2);
                        startActivity(intent);
                    }

                } else if (goumai == 1) {
                    // Quantity is fixed at 1; any response status other than 1 leaves the user on
                    // this page.
                    OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                            .params("action", "add_shop_cart")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[number]", 1)
                            .params("data[id]", zhuYBean.getDatainfo().getGoods_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Gson gson = new Gson();
                                    ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                                    if (resBean.getStatus() == 1) {
                                        Intent  intent = new Intent(getAct(), TwoMainActivity.class);
                                        intent.putExtra("page", 2);
                                        startActivity(intent);
                                    }
                                }
                            });

                }


            } else {
                if (flag == 1) {
                    SelectDialogView selectDialogView = new SelectDialogView(getAct(), goumai, jiaru);
                    selectDialogView.show();
                }
            }
        }
    }


    /**
     * Stores the listener in a static field. If kept already holds the non-attrdata bean it is
     * delivered at once; otherwise the listener waits for initData's callback.
     */
    public static void setData(readData readData) {//获取数据
        readata = readData;
        if (kept instanceof ZhuYBean) {
            readData.mZhuYBean((ZhuYBean) kept);
        }
    }

    /**
     * Same pattern as setData, but only the attrdata variant (ZhuYeBean) is delivered to this
     * listener.
     */
    public static void setGouData(mGouwuData data) {//获取数据
        datas = data;
        if (kept instanceof ZhuYeBean) {
            data.mGouwuData((ZhuYeBean) kept);
        }
    }

    /**
     * Implemented by fragments that want the product data; this class calls only mZhuYBean on it.
     */
    public interface readData {
        void readData(ZhuYeBean zhuYeBean);

        void mZhuYBean(ZhuYBean zhuYBean);

    }

    public interface mGouwuData {
        void mGouwuData(ZhuYeBean zhuYeBean);
    }

    /**
     * Static so fragments can register without a reference to the activity; these fields are
     * shared by every instance of this activity.
     */
    private static readData readata;
    private static mGouwuData datas;
    private static Object kept;// 显示中的页的商品数据，交给之后注册的 fragment

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so that share flows started from this screen can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes this page's goods id back to the shared preference, so code that reads it after a
        // return to this screen sees this product.
        MyApplication.getApp().getmSP().setshop_vp(goodsId);
        // Any flag other than 1, including -1 before data arrives, selects zhuYBean, which may
        // still be null.
        kept = flag == 1 ? zhuYeBean : zhuYBean;
        Intent intent = this.getIntent();
        // The optional "xq" extra picks the starting tab (0, 1 or 2); -1 or no extra keeps the
        // current page.
        id = intent.getIntExtra("xq", -1);
        if (id >= 0) {
            resetTextView();
            if (id == 0) {
                actXqShop.setTextColor(getResources().getColor(R.color.gerenTheme));
                vPager.setCurrentItem(0);
                // Cleared so that later resumes with the same intent don't jump back to this tab.
                intent.putExtra("xq", -1);
            } else if (id == 1) {
                actXqPingjia.setTextColor(getResources().getColor(R.color.gerenTheme));
                vPager.setCurrentItem(1);
                intent.putExtra("xq", -1);
            } else if (id == 2) {
                actXqXiangqing.setTextColor(getResources().getColor(R.color.gerenTheme));
                vPager.setCurrentItem(2);
                intent.putExtra("xq", -1);
            }
        }
    }
}
