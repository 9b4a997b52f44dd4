/*
 * Shows one design case fetched by the id in the "mZuoPinId" extra: a header image, author, time,
 * layout facts, a list of captioned images and the favourite state. onCreate reads that id before
 * initData sends it, and the response callback fills the views only when the status is 1 and the
 * activity still exists. Tapping a listed image opens a viewer with that image's URL, and the
 * comment button passes the same id with the "design_case" flag. The favourite button posts a
 * follow request only when a user id is stored and otherwise opens login, and the share button
 * opens a QQ/QZone share panel whose activity result is passed on to the share SDK.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.AnLiBean;
import com.pelmenia.com.bean.GuanZhuBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.AnLi_ImageShower;
import com.pelmenia.com.utils.AppUtils;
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

public class Act_AnLi extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_an_li_ry)
    RecyclerView actAnLiRy;
    @BindView(R.id.act_anli_headimg)
    CircleImageView actAnliHeadimg;
    @BindView(R.id.act_anli_name)
    TextView actAnliName;
    @BindView(R.id.act_anli_time)
    TextView actAnliTime;
    @BindView(R.id.act_anli_huxing)
    TextView actAnliHuxing;
    @BindView(R.id.act_anli_mianji)
    TextView actAnliMianji;
    @BindView(R.id.act_anli_style)
    TextView actAnliStyle;
    @BindView(R.id.act_anli_andress)
    TextView actAnliAndress;
    @BindView(R.id.act_anli_img)
    ImageView actAnliImg;
    @BindView(R.id.act_anli_lr)
    LinearLayout actAnliLr;
    @BindView(R.id.act_anli_pinglun)
    LinearLayout actAnliPinglun;
    @BindView(R.id.act_anli_loveimg)
    ImageView actAnliLoveimg;
    @BindView(R.id.act_anli_lovelr)
    LinearLayout actAnliLovelr;
    @BindView(R.id.act_anli_share)
    LinearLayout actAnliShare;

    /**
     * Case id taken from the "mZuoPinId" extra, or null if the extra is absent; it is sent as
     * data[id] in the fetch and follow requests and passed on to the comments screen.
     */
    private String mShejiWorkId;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_an_li);
        ButterKnife.bind(this);
        // Read before initData, because the request captures this id when it is built.
        mShejiWorkId = getIntent().getStringExtra("mZuoPinId");
        initTitleBar();
        initData();
        // Only attaches click listeners, so running it before or after the asynchronous fetch
        // returns makes no difference.
        initView();
    }

    @Override
    protected void initTitleBar() {
        titleBarTv.setText("案例详情");
        titleBarBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        actAnliPinglun.setOnClickListener(this);
        actAnliLovelr.setOnClickListener(this);
        actAnliShare.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        OkGo.<String>post("https://api.app.example/index.php/Mobile/Api/index")
                .params("action", "get_case_info")
                .params("uid", MyApplication.getApp().getmSP().getUserID())
                .params("token", MyApplication.getApp().getmSP().getUserToken())
                //传项目ID
                .params("data[id]", mShejiWorkId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //返回后才回来的结果: 页面已销毁, Glide 不能再为它加载图片
                if (isDestroyed()) {
                    return;
                }
                gson = new Gson();
                AnLiBean anLiBean = gson.fromJson(response.body(), AnLiBean.class);
                if (anLiBean.getStatus() == 1) {
                    Glide.with(getAct()).load(anLiBean.getDatainfo().getImg()).error(R.mipmap.icon_error).into(actAnliImg);
                    Glide.with(getAct()).load(anLiBean.getDatainfo().getHead()).error(R.mipmap.icon_error).into(actAnliHeadimg);
                    actAnliName.setText("  " + anLiBean.getDatainfo().getName());
                    actAnliTime.setText(AppUtils.timesOne(anLiBean.getDatainfo().getCreate_time()));
                    actAnliHuxing.setText("户型：" + anLiBean.getDatainfo().getHuxing());
                    // For example a mianji of 120 is shown as "面积：120平方米".
                    actAnliMianji.setText("面积：" + anLiBean.getDatainfo().getMianji() + "平方米");
                    actAnliStyle.setText("风格：" + anLiBean.getDatainfo().getFengge());
                    actAnliAndress.setText("住宅地址：" + anLiBean.getDatainfo().getAddress());
                    // One row is inflated per image and appended to actAnliLr; rows are never
                    // cleared, and initData runs only from onCreate, so each image appears once.
                    for (int i = 0; i < anLiBean.getDatainfo().getImgs().size(); i++) {
                        // Inflating with a null parent drops the root's layout_ attributes from
                        // the XML, so addView gives the row the container's default layout params.
                        View viewi=getAct().getLayoutInflater().inflate(R.layout.item_anli_layout,null);
                        TextView tvi = viewi.findViewById(R.id.item_anli_layout_tv);
                        tvi.setText(anLiBean.getDatainfo().getImgs().get(i).getTitle());
                        ImageView imgi = viewi.findViewById(R.id.item_anli_layout_img);
                        Glide.with(getAct()).load(anLiBean.getDatainfo().getImgs().get(i).getImg()).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_error).into(imgi);
                        // A final copy so each row's click listener captures its own image URL
                        // rather than the loop variable.
                        final String url = anLiBean.getDatainfo().getImgs().get(i).getImg();
                        imgi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getAct(), AnLi_ImageShower.class).putExtra("UrlImg", url));
                            }
                        });
                        actAnliLr.addView(viewi);
                    }
                    // is_shoucang equal to 1 shows the filled icon; any other value, including 0,
                    // shows icon_love.
                    if (anLiBean.getDatainfo().getIs_shoucang() == 1) {
                        actAnliLoveimg.setImageResource(R.mipmap.icon_shoucang);
                    } else {
                        actAnliLoveimg.setImageResource(R.mipmap.icon_love);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.act_anli_pinglun:
                Intent intent=new Intent(getAct(),Act_Pinglun.class);
                intent.putExtra("flag","design_case");
                intent.putExtra("mZuoPinId",mShejiWorkId);
                startActivity(intent);
                break;
            case R.id.act_anli_lovelr:
                // An empty stored user id is treated as signed out; equals is called on it
                // directly, so getUserID must not return null.
                if (!MyApplication.getApp().getmSP().getUserID().equals("")) {
                    OkGo.<String>post("https://api.app.example/index.php/Mobile/Api/index")
                            .params("action", "post_user_follow")
                            .params("uid", MyApplication.getApp().getmSP().getUserID())
                            .params("token", MyApplication.getApp().getmSP().getUserToken())
                            .params("data[id]", mShejiWorkId)
                            .params("data[type]", "design_case").execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            gson = new Gson();
                            GuanZhuBean guanZhuBean = gson.fromJson(response.body(), GuanZhuBean.class);
                            if (guanZhuBean.getStatus() == 1) {
                                // The icon follows the state the server returns rather than
                                // flipping locally, so a failed status leaves it unchanged.
                                if (guanZhuBean.getIs_shoucang() == 1) {
                                    actAnliLoveimg.setImageResource(R.mipmap.icon_shoucang);
                                } else {
                                    actAnliLoveimg.setImageResource(R.mipmap.gray_shoucang);
                                }
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(getAct(),
                            Act_Login.class));
                }
                break;
            case R.id.act_anli_share:
                // The shared link, title, description and launcher-icon thumbnail are fixed and
                // carry no data from this case.
                UMWeb web = new UMWeb("http://www.app.example");
                web.setTitle("易家家");
                UMImage thumb = new UMImage(getAct(), R.mipmap.ic_launcher);
                web.setThumb(thumb);
                web.setDescription("好家装的标准向示例家装看齐");
                // The panel lists only QQ and QZone; share events are reported to shareListener.
                new ShareAction(getAct())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .open();
                break;
        }
    }

    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI, which the share flow opened by ShareAction uses to
        // finish and report back to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
