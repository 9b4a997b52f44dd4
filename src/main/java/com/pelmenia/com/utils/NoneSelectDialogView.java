/*
 * Shows a dialog anchored to the bottom of the screen for adding one product, with no attribute
 * choices, to the cart. The constructor sizes the window from the screen metrics. onCreate binds
 * the views, fetches the product whose id is kept in the app's shared preferences, and wires the
 * click handlers. onClick then changes the quantity or posts it to the cart. When an add succeeds,
 * the static IsShop listener, if one is registered, is told true and the dialog closes.
 */
package com.pelmenia.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.adapter.mChooseAdapter;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.bean.ZhuYBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtools.view.dialog.RxDialogScaleView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车弹出来的popder
 */
public class NoneSelectDialogView extends Dialog implements View.OnClickListener {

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
    private ZhuYBean zyBean;
    /**
     * Quantity to add. It starts at 1 and is shown in tvCounts; the minus handler only lowers it
     * while it is above 1, and the plus handler raises it without a limit.
     */
    private int Count = 1;
    private HashMap<Integer, String> maparray;
    private mChooseAdapter adapter;
    //屏幕
    private int w;
    /**
     * Dialog height in pixels; the constructor rescales it from the full screen height.
     */
    private int h;
    private ArrayList<String> mGuiGe;
    private Bitmap mGoodsBitmap;
    /**
     * Static, so one listener is shared by every instance of this dialog, and each call to
     * setIsShop replaces the previous one.
     */
    private static IsShop isShop;
    private int gouMai;
    private boolean mIsShop;
    /**
     * Read by the confirm handler; when it equals 1, MainActivity is started with page 2.
     */
    private int jiaru;

    public NoneSelectDialogView(Context context) {
        super(context, R.style.SizeDialog);
        maparray = new HashMap<>();
        this.context = context;
        // Requesting a window feature has to happen before a content view is set, and that happens
        // later, in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        w = context.getResources().getDisplayMetrics().widthPixels;
        h = context.getResources().getDisplayMetrics().heightPixels;
        // Integer math with the multiplication first, so the ratio is not truncated away: a screen
        // 1920 pixels high gives 900 * 1920 / 1280 = 1350.
        h = 900 * h / 1280;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_more);
        // Binding has to come before initData and initClick, because both use the bound views.
        ButterKnife.bind(this);
        initData();
        initClick();
        // Sets the window to the full screen width and the scaled height worked out in the
        // constructor.
        getWindow().setLayout(w, h);
    }

    private void initClick() {
        ivDismissDialog.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Shows the starting quantity before any button is tapped.
        tvCounts.setText(Count + "");
        ivMinusCounts.setOnClickListener(this);
        ivPlusCounts.setOnClickListener(this);
        ivGoodsPic.setOnClickListener(this);
    }

    /**
     * The request is asynchronous, so the price and picture appear only once the response arrives,
     * and mGoodsBitmap stays null until Glide delivers the image.
     */
    private void initData() {
        OkGo.<String>post(path)
                .params("action", "get_shop_goods_info")
                .params("data[id]", MyApplication.getApp().getmSP().getshop_vp())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析
                        Gson gson = new Gson();
                        // The parsed bean's getDatainfo() supplies both the price text and the
                        // image URL used below.
                        zyBean = gson.fromJson(response.body(), ZhuYBean.class);
                        tvGoodsPrice.setText("¥:  " + AppUtils.doubleToString(zyBean.getDatainfo().getShop_price()));
                        //加载图片
                        Glide.with(context)
                                .load(zyBean.getDatainfo().getGoods_img())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ivGoodsPic.setImageBitmap(resource);
                                        // Kept so that tapping the picture can open it in the zoom
                                        // dialog.
                                        mGoodsBitmap = resource;
                                    }
                                });

                    }
                });
    }


    /**
     * Replaces the shared static listener that is notified after a successful add to the cart.
     */
    public static void setIsShop(IsShop isOnResumes) {
        isShop = isOnResumes;
    }

    public interface IsShop {
        void IsShop(boolean isShop);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (Count == 0) {
                    Toast.makeText(MyApplication.app, "请选择数量", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the quantity and the stored product id along with the stored user id
                    // and token; the reply's info text is shown as a toast.
                    OkGo.<String>post("https://www.shop-api.example/index.php/Mobile/Api/index")
                            .params("action", "add_shop_cart")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[number]", Count)
                            .params("data[id]", MyApplication.getApp().getmSP().getshop_vp())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    //解析
                                    Gson gson = new Gson();
                                    ResBean resBean = gson.fromJson(response.body(), ResBean.class);
                                    Toast.makeText(MyApplication.app, resBean.getInfo(), Toast.LENGTH_SHORT).show();
                                    if (null != isShop) {
                                        isShop.IsShop(true);
                                    }
                                    // The dialog closes only inside the success callback, so it
                                    // stays open until the server answers.
                                    dismiss();
                                }
                            });
                    // Runs right after the request is queued, without waiting for its reply.
                    if (jiaru == 1) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("page", 2);
                        context.startActivity(intent);
                    }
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
                // At a quantity of 1 this tap does nothing, so the count cannot go below 1 through
                // this button.
                if (Count > 1) {
                    Count -= 1;
                    tvCounts.setText(Count + "");
                }
                break;
            case R.id.iv_plus_counts:
                Count += 1;
                tvCounts.setText(Count + "");
                break;
        }
    }
}
