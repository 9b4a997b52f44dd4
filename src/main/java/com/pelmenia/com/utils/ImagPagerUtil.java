/*
 * Shows the given image URLs in a full-screen dialog with a swipeable pager and a line of text.
 * The constructor builds the dialog and an adapter that creates one ImageView per page on demand,
 * loads it with Glide, and removes it when the pager releases it. setContentText and show then act
 * on that same dialog.
 */
package com.pelmenia.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmenia.com.R;

import java.util.ArrayList;

/**
 * 全屏看图: a full-screen dialog that pages through the image URLs, with a line of text below.
 */
public class ImagPagerUtil {
    private Dialog dialog;
    private TextView contentTv;

    public ImagPagerUtil(final Activity activity, final ArrayList<String> picList) {
        // A platform full-screen theme with no title bar, so the pager covers the whole screen.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_imagpager);
        contentTv = (TextView) dialog.findViewById(R.id.dialog_imagpager_tv);
        ViewPager viewPager = (ViewPager) dialog.findViewById(R.id.dialog_imagpager_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The adapter holds the picList passed in, so the page count follows that list.
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                Glide.with(activity).load(picList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages beyond the pager's offscreen limit are removed here, then rebuilt and
                // reloaded when swiped back.
                container.removeView((View) object);
            }
        });
    }

    public void setContentText(String text) {
        contentTv.setText(text);
    }

    public void show() {
        dialog.show();
    }
}
