/*
 * Shows a single head image full screen. Glide loads it from the "headImg" intent extra into a
 * CircleImageView, so it appears cropped to a circle, and falls back to default_image on error. A
 * loading dialog stays up for one second on a fixed timer.
 */
package com.pelmenia.com.utils;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageShower extends BaseActivity {

    @BindView(R.id.imageshower_img)
    CircleImageView imageshowerImg;
    private String mHeadImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshower);
        ButterKnife.bind(this);
        mHeadImgUrl = getIntent().getStringExtra("headImg");
        Glide.with(getAct()).load(mHeadImgUrl).
                error(R.mipmap.default_image).into(imageshowerImg);

        final ImageLoadingDialog dialog = new ImageLoadingDialog(this);
        dialog.show();
        // The dialog is dismissed after 1000 ms whether or not Glide has finished loading.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch closes the viewer, and returning true consumes the event.
        finish();
        return true;
    }
}
