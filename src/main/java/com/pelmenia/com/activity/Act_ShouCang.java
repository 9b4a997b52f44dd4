/*
 * Shows a screen with two tabs and a back button, where each tab is tied to one page of a pager
 * that cannot be swiped. onCreate binds the views, styles the status bar and marks the first tab
 * as selected. It also builds the pager with AnLi_Fra at index 0 and DianPu_Fra at index 1. Every
 * click first resets both tabs to their unselected look. It then highlights the clicked tab and
 * moves the pager to that tab's index. A click on the back button closes the screen.
 */
package com.pelmenia.com.activity;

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
import com.pelmenia.com.fragment.shoucang.AnLi_Fra;
import com.pelmenia.com.fragment.shoucang.DianPu_Fra;
import com.pelmenia.com.utils.MyViewPager;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class Act_ShouCang extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_bar_view)
    View titleBarView;
    @BindView(R.id.act_shoucang_anli_tv)
    TextView actShoucangAnliTv;
    @BindView(R.id.act_shoucang_anli_view)
    View actShoucangAnliView;
    @BindView(R.id.act_shoucang_anli)
    LinearLayout actShoucangAnli;
    @BindView(R.id.act_shoucang_dianpu_tv)
    TextView actShoucangDianpuTv;
    @BindView(R.id.act_shoucang_dianpu_view)
    View actShoucangDianpuView;
    @BindView(R.id.act_shoucang_dianpu)
    LinearLayout actShoucangDianpu;
    @BindView(R.id.act_shoucang_vp)
    MyViewPager actShoucangVp;

    private ImmersionBar mImmersionBar;
    /**
     * The order is significant: position 0 must be AnLi_Fra and position 1 DianPu_Fra, because
     * onClick selects pages by these fixed indexes.
     */
    private ArrayList<Fragment> fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shoucang);
        // Must follow setContentView so the ids can be found. It must also come before initOnClick
        // and the styling below, which use the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentNavigationBar().init();
        initOnClick();
        // Highlights the first tab to match the pager's starting page 0. setTextData is not called
        // here, so the second tab keeps whatever look the layout gives it.
        actShoucangAnliTv.setTextColor(getResources().getColor(R.color.pink));
        actShoucangAnliView.setVisibility(View.VISIBLE);
        fragment = new ArrayList<>();
        fragment.add(new AnLi_Fra());
        fragment.add(new DianPu_Fra());
        actShoucangVp.setAdapter(new HomeAdapter(getSupportFragmentManager(), fragment));
        // With swiping off, tab clicks are the only way to change page, so the highlighted tab and
        // the shown page cannot drift apart.
        actShoucangVp.setScanScroll(false);//禁止滑动翻页
        titleBarTv.setText("我的收藏");
    }

    private void initOnClick() {
        actShoucangAnli.setOnClickListener(this);
        actShoucangDianpu.setOnClickListener(this);
        titleBarBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, the back button included, so at most one tab ends up highlighted
        // after the branch below.
        setTextData();
        if (actShoucangAnli.equals(v)) {
            actShoucangAnliTv.setTextColor(getResources().getColor(R.color.pink));
            actShoucangAnliView.setVisibility(View.VISIBLE);
            actShoucangVp.setCurrentItem(0);
        } else if (actShoucangDianpu.equals(v)) {
            actShoucangDianpuTv.setTextColor(getResources().getColor(R.color.pink));
            actShoucangDianpuView.setVisibility(View.VISIBLE);
            actShoucangVp.setCurrentItem(1);
        }
        // A separate if, not part of the chain above. Only the back button matches here, and the
        // screen then finishes.
        if (titleBarBack.equals(v)) {
            finish();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each underline's space in the layout, so the tabs do not
     * shift when selection changes.
     */
    private void setTextData() {
        actShoucangAnliTv.setTextColor(getResources().getColor(R.color.black));
        actShoucangDianpuTv.setTextColor(getResources().getColor(R.color.black));
        actShoucangAnliView.setVisibility(View.INVISIBLE);
        actShoucangDianpuView.setVisibility(View.INVISIBLE);
    }
}
