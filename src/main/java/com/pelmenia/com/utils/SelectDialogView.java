/*
 * Shows a dialog anchored to the bottom of the screen for choosing a product's attributes and
 * quantity and adding it to the cart. initData loads the product, fills the attribute list and
 * counts its rows into mSize. It also registers two static ChooseAdapter callbacks: one records
 * the chosen value for each attribute row in maparray and swaps the picture, the other records
 * each row's price in mPricearray and redraws the total. The confirm button posts to the cart only
 * when every attribute row has a choice, sending the choices joined with commas. The plus and
 * minus buttons recompute the shown price from the same price map. After a successful add, the
 * static MmSWindows listener, if set, is told true.
 */
package com.pelmenia.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelmenia.com.R;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.adapter.ChooseAdapter;
import com.pelmenia.com.adapter.mChooseAdapter;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.bean.ZhuYeBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtools.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 普通的
 */
public class SelectDialogView extends Dialog implements View.OnClickListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.iv_dismiss_dialog)
    ImageView ivDismissDialog;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.rv_one)
    RelativeLayout rvOne;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.ll_color_spec)
    LinearLayout llColorSpec;
    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    @BindView(R.id.iv_minus_counts)
    ImageView ivMinusCounts;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.iv_plus_counts)
    ImageView ivPlusCounts;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Context context;
    private String path = "https://www.shop-api.example/index.php/Mobile/Api/index";
    private ZhuYeBean zyBean;
    private int Count = 1;
    /**
     * Maps an attribute row index to the value chosen for that row. The adapter callback fills it,
     * and confirm reads it back by the keys 0 up to its size minus 1.
     */
    private HashMap<Integer, String> maparray;
    private mChooseAdapter adapter;
    //屏幕
    private int w;
    private int h;
    private ArrayList<String> mGuiGe;
    private Bitmap mGoodsBitmap;
    /**
     * Static, so one listener is shared by every instance of this dialog; mSWindows replaces it.
     */
    private static MmSWindows mmSWindows;
    private int gouMai;
    /**
     * Maps an attribute row index to that row's price; picking again in the same row overwrites
     * its old price.
     */
    private HashMap<Integer, Double> mPricearray;
    /**
     * Snapshot of mPricearray's values. It stays null until the first price callback, and the plus
     * and minus buttons check for that.
     */
    private ArrayList<Double> mPricelist;
    /**
     * Number of attribute rows in the loaded product; confirm requires exactly that many choices.
     */
    private int mSize = 0;
    /**
     * Taken from the flag argument; a value of 1 makes confirm open TwoMainActivity on page 2.
     */
    private int jiaru;

    public SelectDialogView(Context context, int GouMai, int flag) {
        super(context, R.style.SizeDialog);
        maparray = new HashMap<>();
        mPricearray = new HashMap<>();
        this.context = context;
        gouMai = GouMai;
        jiaru = flag;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        w = context.getResources().getDisplayMetrics().widthPixels;
        h = context.getResources().getDisplayMetrics().heightPixels;
        // Integer math with the multiplication first: a screen 1920 pixels high gives a dialog 900
        // * 1920 / 1280 = 1350 pixels high.
        h = 900 * h / 1280;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_more);
        // Binding has to come before initView, initData and initClick, because all of them use the
        // bound views.
        ButterKnife.bind(this);
        // Gives rvColor its layout manager before initData's response attaches the adapter, so the
        // attribute rows can be laid out.
        initView();
        initData();
        initClick();
        getWindow().setLayout(w, h);
    }


    private void initClick() {
        ivDismissDialog.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvCounts.setText(Count + "");
        ivMinusCounts.setOnClickListener(this);
        ivPlusCounts.setOnClickListener(this);
        ivGoodsPic.setOnClickListener(this);
    }

    private void initData() {
        OkGo.<String>post(path)
                .params("action", "get_shop_goods_info")
                .params("data[id]", MyApplication.getApp().getmSP().getshop_vp())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析
                        Gson gson = new Gson();
                        zyBean = gson.fromJson(response.body(), ZhuYeBean.class);
                        // Leaves mSize equal to the number of attribute rows, and 0 when the list
                        // is empty.
                        for (int i = 0;i<zyBean.getDatainfo().getAttrdata().size();i++){
                            mSize+=1;
                        }
                        tvGoodsPrice.setText("¥  " + AppUtils.doubleToString(zyBean.getDatainfo().getShop_price()));
                        //加载图片
                        Glide.with(context)
                                .load(zyBean.getDatainfo().getGoods_img())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ivGoodsPic.setImageBitmap(resource);
                                        mGoodsBitmap = resource;
                                    }
                                });
                        //规格
                        adapter = new mChooseAdapter(MyApplication.app, zyBean.getDatainfo().getAttrdata());
                        // The attribute rows come straight from the response; from here on,
                        // choices arrive through the ChooseAdapter callbacks below.
                        rvColor.setAdapter(adapter);

                    }

                });
        // position is the attribute row, getPosition is the value id later sent to the server for
        // that row, and ImgUrl is a picture that replaces the product image.
        ChooseAdapter.setgetAdapter(new ChooseAdapter.mGetAdapter() {
            @Override
            public void mgetAdapter(int position, String getPosition, String ImgUrl) {
                //让适配器传过来的值往Map集合填
                maparray.put(position,getPosition);

                //加载图片
                Glide.with(context)
                        .load(ImgUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ivGoodsPic.setImageBitmap(resource);
                                mGoodsBitmap = resource;
                            }
                        });

            }
        });
        ChooseAdapter.setPrice(new ChooseAdapter.mPrice() {
            @Override
            public void mgetPrice(int position, String mPrice) {
                //让适配器传过来的值往Map集合填
                mPricearray.put(position, Double.valueOf(mPrice+" "));

                //让map中的值取出来
                mPricelist =  new ArrayList<>(mPricearray.values());

                Double endPrice = 0.0;
                // The text is rewritten on every pass, so the last pass wins. With a base price of
                // 10, row prices of 2 and 3 and a Count of 2, it ends as 2 times
                // AppUtils.convert(15.0).
                for (int i = 0; i <mPricelist.size(); i++){
                    if (null == mPricelist.get(i)){
                        tvGoodsPrice.setText("¥ " +Count*(AppUtils.convert(zyBean.getDatainfo().getShop_price())));
                    }else{
                        endPrice = endPrice + mPricelist.get(i);
                        tvGoodsPrice.setText("¥ " +Count*(AppUtils.convert(endPrice+zyBean.getDatainfo().getShop_price())));

                    }
                }
            }
        });

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.app);
        rvColor.setLayoutManager(manager);
    }

    public static void mSWindows(MmSWindows isOnResume) {
        mmSWindows = isOnResume;

    }

    public interface MmSWindows {
        void MmSWindows(boolean isShop);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Rebuilt on each confirm, so choices from earlier taps only count through
                // maparray.
                mGuiGe = new ArrayList<>();
                //根据map中size循环遍历
                for (int i = 0; i < maparray.size(); i++) {
                    //根据key获取Value拿出规格
                    mGuiGe.add(maparray.get(i));
                }
                //根据map中的size 与数据源比较  如果一样就发送数据（position） 否则不让添加购物车
                if (mGuiGe.size() == mSize) {
                    // A product with no attribute rows has mSize 0 and no choices, so it reaches
                    // this branch and only sees the prompt.
                    if (mGuiGe.size() == 0) {
                        Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                    } else {
                        String attrIds = "";
                        //用逗号拼接规格
                        for (String s : mGuiGe) {
                            // Choices of 12 and 34 give "12,34,". The substring below drops the
                            // trailing comma, and because the list is not empty the end index is
                            // never negative.
                            attrIds = attrIds + s+",";
                        }
                        //截取字符串 去除最后一个‘，’
                         attrIds = attrIds.substring(0,attrIds.length()-1);

                        // Unlike the dialog without attributes, the product id is taken from the
                        // loaded response, and all the choices travel together in the single
                        // attr_ids[] parameter.
                        OkGo.<String>post("https://www.shop-api.example/index.php/Mobile/Api/index")
                                .params("action", "add_shop_cart")
                                .params("uid", MyApplication.getApp().getmSP().getUserID())
                                .params("token", MyApplication.getApp().getmSP().getUserToken())
                                .params("data[number]", Count)
                                .params("data[id]", zyBean.getDatainfo().getGoods_id())
                                .params("data[attr_ids][]", attrIds)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        //解析
                                        Gson gson = new Gson();
                                        ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                                        Toast.makeText(MyApplication.app, resBean.getInfo(), Toast.LENGTH_SHORT).show();


                                        if (mmSWindows != null) {
                                            mmSWindows.MmSWindows(true);
                                        }
                                        // The dialog closes only after a successful reply, so it
                                        // stays open while the request is pending.
                                        dismiss();

                                    }
                                });
                        // Runs right after the request is queued, without waiting for its reply.
                        if (jiaru == 1) {
                            Intent intent = new Intent(context, TwoMainActivity.class);
                            intent.putExtra("page", 2);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // There are fewer choices than attribute rows, so nothing is sent.
                    Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_dismiss_dialog:
                dismiss();
                break;
            case R.id.iv_goods_pic:
                RxDialogScaleView scaleView = new RxDialogScaleView(context);
                // Passes whatever bitmap has loaded so far, which is null if the image has not
                // arrived yet.
                scaleView.setImageBitmap(mGoodsBitmap);
                scaleView.show();
                break;
            case R.id.iv_minus_counts:
                // The quantity goes down only if it is above 1 and at least one price callback has
                // already arrived.
                if (Count > 1) {
                    if (mPricelist == null){
                        Toast.makeText(getContext(), "请先选择规格", Toast.LENGTH_SHORT).show();
                    }else{
                    Count -= 1;
                    //规格的价格计算
                    //根据集合size循环遍历
                    if (mPricelist.size() != 0){
                        //定义一个总价的初始值
                        Double endPrice = 0.0;
                        // Null entries are skipped and the text is redrawn on each pass, ending at
                        // Count × (sum of row prices + base price). Going from 3 to 2 with row
                        // prices of 2 and 3 and a base of 10 shows 30.0.
                        for (int i = 0; i < mPricelist.size(); i++){
                            //不断累加序列中的值
                            if (mPricelist.get(i) != null) {
                                endPrice = endPrice+mPricelist.get(i);
                            }
                            tvGoodsPrice.setText(""+Count*(endPrice + zyBean.getDatainfo().getShop_price()));
                        }
                        tvCounts.setText(Count + "");
                    }else{
                        // With an empty price map, the shown price is the quantity times the base
                        // price alone.
                        tvGoodsPrice.setText("¥ " + Count*zyBean.getDatainfo().getShop_price());

                    }

                    }
                }
                break;
            case R.id.iv_plus_counts:
                // If no price callback has arrived yet, Count is left unchanged and only the
                // prompt appears.
                if (mPricelist == null){
                    Toast.makeText(getContext(), "请先选择规格", Toast.LENGTH_SHORT).show();
                }else {
                Count += 1;
                //规格的价格计算
                //根据集合的size循环遍历
                if (mPricelist.size() != 0){
                //定义一个总价的初始值
                Double endPrice = 0.0;
                // Computes the same sum as the minus branch, but the result passes through
                // AppUtils.convert before it is shown.
                for (int i = 0; i < mPricelist.size(); i++){
                    //不断累加序列中的值
                    if (mPricelist.get(i) != null) {
                        endPrice = endPrice+mPricelist.get(i);
                    }
                    tvGoodsPrice.setText("¥ " +AppUtils.convert(Count*(endPrice + zyBean.getDatainfo().getShop_price())));
                }
                tvCounts.setText(Count + "");
                }else {
                    // With an empty price map, the shown price is the converted quantity times the
                    // base price.
                    tvGoodsPrice.setText("¥ " +AppUtils.convert(Count*zyBean.getDatainfo().getShop_price()));

                }
                }

                break;
        }
    }
}
