/*
 * Runs a search screen whose mode comes from the "sosoId" intent extra. The value "hotdesign"
 * selects design keywords and act_Fenlei_AnLi as the result screen. Any other value selects shop
 * keywords and act_FenLei. onCreate starts a request for hot keywords, fills history labels from
 * stored Histroy records, and wires the back, delete and Enter-key handlers. Typed text, history
 * labels and hot labels all reach initStartActivity, which passes the keyword as "sosoName". Hot
 * labels appear only after the request returns status 1.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.SetBean;
import com.pelmenia.com.db.Histroy;
import com.pelmenia.com.utils.FlowLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Act_SoSo extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.act_soso_back)
    ImageView actSosoBack;
    @BindView(R.id.act_soso_et)
    EditText actSosoEt;
    @BindView(R.id.act_soso_histroylr)
    LinearLayout actSosoHistroylr;
    @BindView(R.id.act_soso_histroyflowlayout)
    FlowLayout actSosoHistroyflowlayout;
    @BindView(R.id.act_soso_hotlr)
    LinearLayout actSosoHotlr;
    @BindView(R.id.act_soso_hotflowlayout)
    FlowLayout actSosoHotflowlayout;
    @BindView(R.id.act_soso_del)
    ImageView actSosoDel;
    private LayoutInflater mInflater;
    /**
     * Read once in onCreate and compared with "hotdesign" by both initData and initStartActivity,
     * so those two choices always agree.
     */
    private String mFlag;
    private List<SetBean.DataBean> list = new ArrayList<SetBean.DataBean>();
    private Gson gson;
    /**
     * Recreated by each initData call and filled inside the network callback before initHot reads
     * it.
     */
    private ArrayList<String> mHot;
    /**
     * Holds the last non-blank trimmed text submitted with Enter.
     */
    private String DataName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_soso);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        mFlag = getIntent().getStringExtra("sosoId");
        // The request is asynchronous, so history labels are built without waiting for the hot
        // keywords.
        initData(mFlag);
        initHistroy();

        initTitleBar();
        initSoSo();
    }

    /**
     * 输入关键字搜索
     */
    private void initSoSo() {
        actSosoEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one Enter press submit once, not again on key
                // release. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only a non-blank entry is stored in history. A blank field still opens the
                    // result screen, with an empty "sosoName".
                    if (!actSosoEt.getText().toString().trim().equals("")) {
                        // The text is trimmed, so "  sofa " is saved and searched as "sofa".
                        DataName = actSosoEt.getText().toString().trim();
                        Histroy histroy = new Histroy("histroyName", DataName);
                        histroy.save();
                        initStartActivity(DataName);
                    } else {
                        initStartActivity("");
                    }
                    return true;
                }
                // All other keys are left unconsumed so normal typing still reaches the field.
                return false;
            }
        });
    }

    /**
     * Accepts an empty keyword, which the blank-Enter path passes through unchanged.
     */
    private void initStartActivity(String keyword) {
        if (mFlag.equals("hotdesign")) {
            Intent intent = new Intent(getAct(), act_Fenlei_AnLi.class);
            intent.putExtra("sosoName", keyword);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getAct(), act_FenLei.class);
            intent.putExtra("sosoName", keyword);
            startActivity(intent);
        }
    }

    /**
     * 加载历史记录
     */
    private void initHistroy() {
        final List<String> mHistroy = new ArrayList<String>();
        // Each stored record becomes one label, in the order listAll returns them. No filtering is
        // done here, so repeated entries show as repeated labels.
        List<Histroy> histroys = Histroy.listAll(Histroy.class);
        // With no records, the whole history section is hidden and no labels are built.
        if (histroys.size() == 0) {
            actSosoHistroylr.setVisibility(View.GONE);
        } else {
            actSosoHistroylr.setVisibility(View.VISIBLE);
            for (int i = 0; i < histroys.size(); i++) {
                mHistroy.add(histroys.get(i).getHistroyData());
            }
            for (int i = 0; i < mHistroy.size(); i++) {
                final TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, actSosoHistroyflowlayout, false);
                tv.setText(mHistroy.get(i));
                // Copied into a final local so each listener keeps its own label's text, not a
                // value shared across the loop.
                final String keyword = tv.getText().toString();
                actSosoHistroyflowlayout.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initStartActivity(keyword);
                    }
                });
            }
        }
        // Clearing the list afterwards does not affect the listeners, because each one holds its
        // own String.
        mHistroy.clear();
    }

    /**
     * 加载热门搜索
     */

    private void initHot() {
        // Appends one label per entry to the hot layout. With an empty mHot, nothing is added.
        for (int i = 0; i < mHot.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, actSosoHotflowlayout, false);
            tv.setText(mHot.get(i));
            final String keyword = tv.getText().toString();
            actSosoHotflowlayout.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initStartActivity(keyword);
                }
            });
        }
    }


    @Override
    protected void initTitleBar() {
        actSosoBack.setOnClickListener(this);
        actSosoDel.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    protected void initData(final String mFlag) {
        mHot = new ArrayList<String>();
        // Only onSuccess is overridden, so a failed request leaves the hot section without labels.
        OkGo.<String>post("https://www.api-host.example/index.php/Mobile/Api/index")
                .params("action", "get_siteinfo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        gson = new Gson();
                        SetBean setBean = gson.fromJson(response.body(), SetBean.class);
                        // Any status other than 1 skips both branches, so no hot labels are added.
                        if (setBean.getStatus() == 1) {
                            if (mFlag.equals("hotdesign")) {
                                // The empty check matters because "".split(",") gives one empty
                                // string, which would become a blank label. For example,
                                // "sofa,bed" gives two labels, and "sofa,bed," also gives two,
                                // since split drops trailing empty parts.
                                if (!setBean.getData().getSearch_design_keyword().equals("")) {
                                    String[] mDesigns = setBean.getData().getSearch_design_keyword().split(",");
                                    for (int i = 0; i < mDesigns.length; i++) {
                                        mHot.add(mDesigns[i]);
                                    }
                                }
                                initHot();
                            } else {
                                if (!setBean.getData().getSearch_shop_keyword().equals("")) {
                                    String[] mShops = setBean.getData().getSearch_shop_keyword().split(",");
                                    for (int i = 0; i < mShops.length; i++) {
                                        mHot.add(mShops[i]);
                                    }
                                }
                                initHot();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_soso_back:
                finish();
                break;
            case R.id.act_soso_del:
                // Removes all stored records and hides the section, matching the hidden state that
                // initHistroy sets when no records exist.
                Histroy.deleteAll(Histroy.class);
                actSosoHistroylr.setVisibility(View.GONE);
                break;
        }
    }
}
