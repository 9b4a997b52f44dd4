/*
 * Screen where a user writes a text review for an order and sends it to the server. onCreate reads
 * the reviewed item id and the order id from the launching Intent. The title bar's publish button
 * checks the text, and initData(String) posts it. A reply status of 1 shows the server's message
 * and closes the screen; any other status only shows the message.
 */
package com.pelmenia.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.ResBean;
import com.pelmenia.com.datas.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Act_PingJia extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_fabu)
    TextView titleBarFabu;
    @BindView(R.id.title_bar_view)
    View titleBarView;
    @BindView(R.id.act_pingjia_edit)
    EditText actPingjiaEdit;
    private Gson gson;
    private String mId;
    private String mOderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pingjia);
        ButterKnife.bind(this);
        // Both stay null if the launching Intent omits these extras, and nothing here checks them
        // before the upload.
        mId=this.getIntent().getStringExtra("mPingJiaId");
        mOderId=this.getIntent().getStringExtra("mPingOderId");
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        titleBarTv.setText("评论");
        titleBarFabu.setVisibility(View.VISIBLE);
        titleBarFabu.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The publish button calls this overload, not the empty initData() declared in BaseActivity.
     * It posts the review with the stored user id and token, with the type fixed to goods_order
     * and the star rating fixed at 5, so the user chooses only the text.
     */
    protected void initData(String mDesc) {
        OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                .params("action", "post_pingjia_data")
                .params("uid",MyApplication.getApp().getmSP().getUserID())
                .params("token",MyApplication.getApp().getmSP().getUserToken())
                .params("data[id_value]",mId)
                .params("data[type]","goods_order")
                .params("data[order_id]",mOderId)
                .params("data[desc]",mDesc)
                .params("data[star]","5")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson=new Gson();
                        ResBean resBean=gson.fromJson(response.body(),ResBean.class);
                        Log.e("这个这个",mId+"我的天啊"+mOderId);
                        // Both branches toast the server's info text. Only success also ends the
                        // activity, so a failed send leaves the typed review in place for another
                        // try.
                        if (resBean.getStatus()==1){
                            toastS(resBean.getInfo());
                            finish();
                        }else{
                            toastS(resBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_fabu:
                // Trimming first means input of only spaces counts as empty and shows the prompt
                // instead of sending.
                String mDesc=actPingjiaEdit.getText().toString().trim();
                if (mDesc.equals("")||mDesc==null){
                    toastS("请填写评价后提交");
                }else{
                    initData(mDesc);
                }
                break;
        }
    }
}
