/*
 * Shows a three-page first-run guide and records that it was seen. onCreate inflates the three
 * pages, loads each image with Glide and hands the shared views list to MyPagerAdapter. A
 * page-change listener keeps three indicator images and the liji button in step with the current
 * page. Tapping liji, which is shown only on the last page, starts WelcomeActivity. Any pause
 * writes "first_open" true through SpUtils and finishes the activity.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity implements View.OnClickListener {


    private ImageView imageViewInDao1, imageViewInDao2, imageViewInDao3;
    private TextView liji;
    @BindView(R.id.guide_one)
    ImageView guideOne;
    @BindView(R.id.guide_two)
    ImageView guideTwo;
    @BindView(R.id.guide_three)
    ImageView guideThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // pager and views are fields declared below this method; the adapter reads views, so the
        // list is filled before setAdapter is called.
        pager = (ViewPager) findViewById(R.id.viewpager);
        views = new ArrayList<>();
        liji = (TextView) findViewById(R.id.liji);
        liji.setOnClickListener(this);
        // Pages are inflated with no parent and are only attached to the pager later, by
        // instantiateItem.
        LayoutInflater mLi = LayoutInflater.from(getAct());
        View view1 = mLi.inflate(R.layout.wel_one, null);
        View view2 = mLi.inflate(R.layout.wel_two, null);
        View view3 = mLi.inflate(R.layout.wel_three, null);

        Glide.with(getAct()).load(R.mipmap.wel_one_img).into(((ImageView) view1.findViewById(R.id.wel_one_img)));
        Glide.with(getAct()).load(R.mipmap.wel_two_img).into(((ImageView) view2.findViewById(R.id.wel_two_img)));
        Glide.with(getAct()).load(R.mipmap.wel_three_img).into(((ImageView) view3.findViewById(R.id.wel_three_img)));

        views.add(view1);
        views.add(view2);
        views.add(view3);

        // This starting state matches page 0, because the listener is set afterwards and only
        // reacts to page changes.
        guideTwo.setEnabled(false);
        guideThree.setEnabled(false);
        guideOne.setEnabled(true);
        liji.setVisibility(View.GONE);


        //添加适配器
        MyPagerAdapter adapter = new MyPagerAdapter();
        pager.setAdapter(adapter);

        //监听切换数据
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator is enabled, the one for the selected page; for example,
                // moving to position 2 enables guideThree and shows liji. Positions beyond 2 match
                // no case and change nothing.
                switch (position){
                    case 0:
                        guideTwo.setEnabled(false);
                        guideThree.setEnabled(false);
                        guideOne.setEnabled(true);
                        liji.setVisibility(View.GONE);
                        break;
                    case 1:
                        guideThree.setEnabled(false);
                        guideOne.setEnabled(false);
                        guideTwo.setEnabled(true);
                        liji.setVisibility(View.GONE);
                        break;
                    case 2:
                        guideOne.setEnabled(false);
                        guideTwo.setEnabled(false);
                        guideThree.setEnabled(true);
                        liji.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    ViewPager pager;
    List<View> views;

    /**
     * 适配器
     *
     */

    class MyPagerAdapter extends PagerAdapter implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }

        @Override
        public int getCount() { //返回数据数量
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the prebuilt page for this position and returns that same view as its key, which is
         * why isViewFromObject can compare by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        /**
         * Removes the page from the container but keeps it in views, so the same view is added
         * again when the user swipes back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }

    /**
     * Finishing here means that leaving the guide in any way, such as pressing home or starting
     * WelcomeActivity, ends it and marks first_open true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SpUtils.putBoolean(WelcomeGuideActivity.this, "first_open", true);
        finish();
    }

    /**
     * Writes the flag itself as well; the onPause that follows writes it again.
     */
    private void enterMainActivity() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        SpUtils.putBoolean(WelcomeGuideActivity.this, "first_open", true);
        finish();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Only liji is handled; other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.liji:
                enterMainActivity();
                break;
        }
    }
}
