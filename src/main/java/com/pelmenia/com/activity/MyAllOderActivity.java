/*
 * Shows the user's orders as four fragment pages in a MyViewPager, with a row of tabs above it.
 * Each tab is a LinearLayout that holds a label TextView and an indicator View. This code changes
 * the page in two ways: a tab click handled by onClick, or the "dingdan" Intent extra read in
 * onResume. Both paths first call initView to give every tab its unselected look, then highlight
 * one tab in pink and move the pager to the matching index. Tab indexes 0 to 3 must stay in the
 * same order as the fragments added to the list in onCreate.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.R;
import com.pelmenia.com.adapter.HomeAdapter;
import com.pelmenia.com.fragment.oder_ui.Oder_daifahuo;
import com.pelmenia.com.fragment.oder_ui.Oder_daishouhuo;
import com.pelmenia.com.fragment.oder_ui.Oder_daizhifu;
import com.pelmenia.com.fragment.oder_ui.Oder_finish;
import com.pelmenia.com.utils.MyViewPager;

import java.util.ArrayList;

public class MyAllOderActivity extends FragmentActivity implements View.OnClickListener{

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.act_myalloder_daizhifutv)
    TextView actMyalloderDaizhifutv;
    @BindView(R.id.act_myalloder_daizhifuview)
    View actMyalloderDaizhifuview;
    @BindView(R.id.act_myalloder_daizhifulr)
    LinearLayout actMyalloderDaizhifulr;
    @BindView(R.id.act_myalloder_daifahuotv)
    TextView actMyalloderDaifahuotv;
    @BindView(R.id.act_myalloder_daifahuoview)
    View actMyalloderDaifahuoview;
    @BindView(R.id.act_myalloder_daifahuolr)
    LinearLayout actMyalloderDaifahuolr;
    @BindView(R.id.act_myalloder_daishouhuotv)
    TextView actMyalloderDaishouhuotv;
    @BindView(R.id.act_myalloder_daishouhuoview)
    View actMyalloderDaishouhuoview;
    @BindView(R.id.act_myalloder_daishouhuolr)
    LinearLayout actMyalloderDaishouhuolr;
    @BindView(R.id.act_myalloder_finishtv)
    TextView actMyalloderFinishtv;
    @BindView(R.id.act_myalloder_finishview)
    View actMyalloderFinishview;
    @BindView(R.id.act_myalloder_finishlr)
    LinearLayout actMyalloderFinishlr;
    @BindView(R.id.act_myalloder_myviewpager)
    MyViewPager actMyalloderMyviewpager;
    /**
     * The page list handed to HomeAdapter; a fragment's position in this list is the pager index
     * used by every setCurrentItem call.
     */
    private ArrayList<Fragment> fragment;
    /**
     * The tab index requested through the Intent; -1 means no tab was requested.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myalloder);
        ButterKnife.bind(this);

        initOnClick();

        // The first tab is highlighted here by hand because onResume restyles the tabs only when a
        // valid index was passed.
        actMyalloderDaizhifuview.setVisibility(View.VISIBLE);
        actMyalloderDaizhifutv.setTextColor(getResources().getColor(R.color.pink));
        fragment = new ArrayList<Fragment>();
        //待支付
        fragment.add(new Oder_daizhifu());
        //待发货
        fragment.add(new Oder_daifahuo());
        //待收货
        fragment.add(new Oder_daishouhuo());
        //已完成
        fragment.add(new Oder_finish());

        //添加fragment
        actMyalloderMyviewpager.setAdapter(new HomeAdapter(
                this.getSupportFragmentManager(), fragment));
        actMyalloderMyviewpager.setScanScroll(false);

        titleBarTv.setText("订单");

    }

    private void initOnClick() {
        actMyalloderDaizhifulr.setOnClickListener(this);
        actMyalloderDaifahuolr.setOnClickListener(this);
        actMyalloderDaishouhuolr.setOnClickListener(this);
        actMyalloderFinishlr.setOnClickListener(this);
        titleBarBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Resetting all four tabs first leaves at most one highlighted after the switch below. The
        // back arrow also goes through this reset before it finishes.
        initView();
        switch (v.getId()) {
            case R.id.act_myalloder_daizhifulr:

                actMyalloderDaizhifuview.setVisibility(View.VISIBLE);
                actMyalloderDaizhifutv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(0);

                break;
            case R.id.act_myalloder_daifahuolr:
                actMyalloderDaifahuoview.setVisibility(View.VISIBLE);
                actMyalloderDaifahuotv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(1);
                break;
            case R.id.act_myalloder_daishouhuolr:
                actMyalloderDaishouhuoview.setVisibility(View.VISIBLE);
                actMyalloderDaishouhuotv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(2);
                break;
            case R.id.act_myalloder_finishlr:
                actMyalloderFinishview.setVisibility(View.VISIBLE);
                actMyalloderFinishtv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(3);
                break;
            case R.id.title_bar_back:
                finish();
                break;

        }

    }

    /**
     * Restores only the unselected look, with the indicator set to INVISIBLE so it keeps its
     * layout space and the label in the normal text colour; it does not move the pager.
     */
    private void initView() {
        actMyalloderDaizhifuview.setVisibility(View.INVISIBLE);
        actMyalloderDaizhifutv.setTextColor(getResources().getColor(R.color.main_goods_name));
        actMyalloderDaifahuoview.setVisibility(View.INVISIBLE);
        actMyalloderDaifahuotv.setTextColor(getResources().getColor(R.color.main_goods_name));
        actMyalloderDaishouhuoview.setVisibility(View.INVISIBLE);
        actMyalloderDaishouhuotv.setTextColor(getResources().getColor(R.color.main_goods_name));
        actMyalloderFinishview.setVisibility(View.INVISIBLE);
        actMyalloderFinishtv.setTextColor(getResources().getColor(R.color.main_goods_name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Example: OrderPayResultActivity passes 1 after a successful payment, so this branch
        // selects the second tab and pager page 1. An index above 3 leaves every tab unselected,
        // does not move the pager and does not reset the extra.
        id = intent.getIntExtra("dingdan",-1);
        if (id>=0){
            initView();
            if (id==0){

                actMyalloderDaizhifuview.setVisibility(View.VISIBLE);
                actMyalloderDaizhifutv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(0);
                // Writing -1 back into the Intent this activity holds means a later onResume, such
                // as returning from another screen, keeps the tab the user picked instead of
                // jumping back to this one.
                intent.putExtra("dingdan",-1);
            }else if (id==1){
                actMyalloderDaifahuoview.setVisibility(View.VISIBLE);
                actMyalloderDaifahuotv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(1);
                intent.putExtra("dingdan",-1);
            }else if(id==2){
                actMyalloderDaishouhuoview.setVisibility(View.VISIBLE);
                actMyalloderDaishouhuotv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(2);
                intent.putExtra("dingdan",-1);
            }else if (id==3){
                actMyalloderFinishview.setVisibility(View.VISIBLE);
                actMyalloderFinishtv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(3);
                intent.putExtra("dingdan",-1);
            }

        }
    }
}
