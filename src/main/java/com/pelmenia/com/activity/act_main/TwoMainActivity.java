/*
 * Shows three shop fragments in a pager, switched by a bottom bar of three tabs, each made of an
 * icon and a label. A tab click first resets every tab to its gray icon and gray text, then gives
 * the chosen tab its red icon and the color #E16675 and moves the pager to that index. The cart
 * tab (index 2) checks the stored user id first, and starts Act_Login instead of switching when
 * that id is empty. onResume can preselect a tab from the intent's "page" extra and then writes -1
 * back, so the request is applied only once.
 */
package com.pelmenia.com.activity.act_main;

import android.content.Intent;
import android.graphics.Color;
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
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.adapter.HomeAdapter;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.fragment.shop_ui.Two_fenlei;
import com.pelmenia.com.fragment.shop_ui.Two_gouwuche;
import com.pelmenia.com.fragment.shop_ui.Two_home;
import com.pelmenia.com.utils.MyViewPager;

import java.util.ArrayList;

/**
 * Each tab is a clickable LinearLayout plus an ImageView and a TextView whose resources and colors
 * mark selection; tab order matches the fragment indices 0, 1 and 2.
 */
public class TwoMainActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.act_twomain_vp)
    MyViewPager actTwomainVp;
    @BindView(R.id.act_twomain_home_img)
    ImageView actTwomainHomeImg;
    @BindView(R.id.act_twomain_home_text)
    TextView actTwomainHomeText;
    @BindView(R.id.act_twomain_home)
    LinearLayout actTwomainHome;
    @BindView(R.id.act_twomain_fenlei_img)
    ImageView actTwomainFenleiImg;
    @BindView(R.id.act_twomain_fenlei_text)
    TextView actTwomainFenleiText;
    @BindView(R.id.act_twomain_fenlei)
    LinearLayout actTwomainFenlei;
    @BindView(R.id.act_twomain_gouwuche_img)
    ImageView actTwomainGouwucheImg;
    @BindView(R.id.act_twomain_gouwuche_text)
    TextView actTwomainGouwucheText;
    @BindView(R.id.act_twomain_gouwuche)
    LinearLayout actTwomainGouwuche;
    /**
     * Page list passed to the pager adapter; its positions are the indices used with
     * setCurrentItem.
     */
    private ArrayList<Fragment> fragment;
    /**
     * Page index read from the intent in onResume; -1 when the extra is absent or has been
     * consumed.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_twomain);
        ButterKnife.bind(this);
        initOnClick();
        // Home is highlighted by hand because a newly adapted pager starts on page 0.
        actTwomainHomeImg.setImageResource(R.mipmap.icon_two_shop_red);
        actTwomainHomeText.setTextColor(Color.parseColor("#E16675"));


        // The order of these adds sets the page indices: home 0, fenlei 1, gouwuche 2.
        fragment = new ArrayList<>();
        fragment.add(new Two_home());
        fragment.add(new Two_fenlei());
        fragment.add(new Two_gouwuche());

        actTwomainVp.setAdapter(new HomeAdapter(getSupportFragmentManager(), fragment));
        actTwomainVp.setScanScroll(false);

    }

    private void initOnClick() {
        actTwomainHome.setOnClickListener(this);
        actTwomainFenlei.setOnClickListener(this);
        actTwomainGouwuche.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All tabs are reset before the checks below, so the chosen tab is the only one repainted
        // red.
        setTextData();
        // Tabs are told apart by comparing the clicked view with the bound row views, not by id.
        if (actTwomainHome.equals(view)) {
            actTwomainHomeImg.setImageResource(R.mipmap.icon_two_shop_red);
            actTwomainHomeText.setTextColor(Color.parseColor("#E16675"));
            actTwomainVp.setCurrentItem(0);
        } else if (actTwomainFenlei.equals(view)) {
            actTwomainFenleiImg.setImageResource(R.mipmap.icon_two_fenlei_red);
            actTwomainFenleiText.setTextColor(Color.parseColor("#E16675"));
            actTwomainVp.setCurrentItem(1);
        } else if (actTwomainGouwuche.equals(view)) {
            // The user id comes from the application's shared store. When it equals the empty
            // string, only the login activity is started: no tab is repainted and the pager keeps
            // its page.
            if (MyApplication.getApp().getmSP().getUserID().equals("")) {
                startActivity(new Intent(getApplication().getApplicationContext(), Act_Login.class));
            } else {
                actTwomainGouwucheImg.setImageResource(R.mipmap.icon_two_car_red);
                actTwomainGouwucheText.setTextColor(Color.parseColor("#E16675"));
                actTwomainVp.setCurrentItem(2);
            }
        }
    }

    /**
     * Resets all three tabs to the unselected look: gray icons and text color #A4AAB2.
     */
    private void setTextData() {
        actTwomainHomeImg.setImageResource(R.mipmap.icon_two_shop);
        actTwomainFenleiImg.setImageResource(R.mipmap.icon_two_fenlei_gray);
        actTwomainGouwucheImg.setImageResource(R.mipmap.icon_two_car_gray);

        actTwomainHomeText.setTextColor(Color.parseColor("#A4AAB2"));
        actTwomainFenleiText.setTextColor(Color.parseColor("#A4AAB2"));
        actTwomainGouwucheText.setTextColor(Color.parseColor("#A4AAB2"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // getIntExtra gives -1 when the launching intent has no "page" extra.
        id = intent.getIntExtra("page", -1);


        // Only positive values enter this block. For example, page 2 repaints the cart tab and
        // shows page 2 without the user-id check that onClick performs.
        if (id > 0) {
            setTextData();
            if (id == 0) {
                actTwomainHomeImg.setImageResource(R.mipmap.icon_two_shop_red);
                actTwomainHomeText.setTextColor(Color.parseColor("#E16675"));
                actTwomainVp.setCurrentItem(0);
                // Writing -1 into the activity's own intent makes later onResume calls skip this
                // block, so the user's tab choice is kept.
                intent.putExtra("page",-1);
            } else if (id == 1) {
                actTwomainFenleiImg.setImageResource(R.mipmap.icon_two_fenlei_red);
                actTwomainFenleiText.setTextColor(Color.parseColor("#E16675"));
                actTwomainVp.setCurrentItem(1);
                intent.putExtra("page",-1);
            } else if (id == 2) {
                actTwomainGouwucheImg.setImageResource(R.mipmap.icon_two_car_red);
                actTwomainGouwucheText.setTextColor(Color.parseColor("#E16675"));
                actTwomainVp.setCurrentItem(2);
                intent.putExtra("page",-1);
            }
        }

    }
}
