/*
 * Shows four order fragments in a pager, switched by a row of four clickable tabs, each made of a
 * text and an indicator view. A tab click first resets every tab to the unselected look, then
 * highlights the chosen tab and moves the pager to that tab's index (0 to 3). The same
 * reset-then-highlight sequence runs in onResume when the launching intent carries a "dingdan"
 * index. After using that index, onResume overwrites it with -1 so later resumes leave the user's
 * current tab alone.
 */
package com.pelmenia.com.activity.act_main;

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

/**
 * The four tabs appear in the same order everywhere: row, text and indicator sets, the fragment
 * list, and the indices 0 to 3 in onClick and onResume.
 */
public class MyAllOderActivity extends FragmentActivity implements View.OnClickListener {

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
     * Page list given to the pager adapter; a fragment's position here is the index passed to
     * setCurrentItem.
     */
    private ArrayList<Fragment> fragment;
    /**
     * Tab index most recently read from the intent in onResume, or -1 when the extra was absent or
     * already consumed.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myalloder);
        // Binding must happen before initOnClick and any field access, because the annotated view
        // fields stay null until then.
        ButterKnife.bind(this);
        initOnClick();

        // Tab 0 is highlighted by hand here because a freshly adapted pager shows page 0.
        actMyalloderDaizhifuview.setVisibility(View.VISIBLE);
        actMyalloderDaizhifutv.setTextColor(getResources().getColor(R.color.pink));

        // The order of these adds fixes the page indices: 0, 1, 2, 3.
        fragment = new ArrayList<>();
        fragment.add(new Oder_daizhifu());
        fragment.add(new Oder_daifahuo());
        fragment.add(new Oder_daishouhuo());
        fragment.add(new Oder_finish());


        actMyalloderMyviewpager.setAdapter(new HomeAdapter(getSupportFragmentManager(), fragment));
        actMyalloderMyviewpager.setScanScroll(false);

        titleBarTv.setText("订单");

    }

    /**
     * All five views share this activity as listener; onClick tells them apart by view id.
     */
    private void initOnClick() {
        actMyalloderDaizhifulr.setOnClickListener(this);
        actMyalloderDaifahuolr.setOnClickListener(this);
        actMyalloderDaishouhuolr.setOnClickListener(this);
        actMyalloderFinishlr.setOnClickListener(this);
        titleBarBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reset comes first so only the tab chosen below ends up highlighted. The back button also
        // triggers the reset, but the activity then finishes.
        initView();
        switch (view.getId()) {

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
     * Puts all four tabs in the unselected state. INVISIBLE, unlike GONE, keeps each indicator's
     * space in the layout, so the tab row does not shift when the highlight moves.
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

    /**
     * onResume runs after onCreate and again on every return to this screen, so the intent extra
     * is checked each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        // getIntExtra returns the default -1 when the launching intent has no "dingdan" extra.
        id = intent.getIntExtra("dingdan", -1);
        // A value above 3 still runs initView but matches no branch. For example, 5 leaves all
        // four tabs unselected and the pager on its current page.
        if (id >= 0) {
            initView();
            if (id == 0) {
                actMyalloderDaizhifuview.setVisibility(View.VISIBLE);
                actMyalloderDaizhifutv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(0);
                // Writing -1 back into the activity's own intent makes the next onResume read -1
                // and skip this block, so returning from another screen keeps whichever tab the
                // user picked.
                intent.putExtra("dingdan",-1);
            } else if (id == 1) {
                actMyalloderDaifahuoview.setVisibility(View.VISIBLE);
                actMyalloderDaifahuotv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(1);
                intent.putExtra("dingdan",-1);
            } else if (id == 2) {
                actMyalloderDaishouhuoview.setVisibility(View.VISIBLE);
                actMyalloderDaishouhuotv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(2);
                intent.putExtra("dingdan",-1);
            } else if (id == 3) {
                actMyalloderFinishview.setVisibility(View.VISIBLE);
                actMyalloderFinishtv.setTextColor(getResources().getColor(R.color.pink));
                actMyalloderMyviewpager.setCurrentItem(3);
                intent.putExtra("dingdan",-1);
            }

        }

    }
}
