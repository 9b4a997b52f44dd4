/*
 * Shows one image full screen, loading the address from the "UrlImg" intent extra with Glide and
 * falling back to default_image on error. A loading dialog is shown for a fixed second on a timer,
 * not tied to when the load finishes, and any touch closes the screen.
 */
package com.pelmenia.com.utils;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;

public class AnLi_ImageShower extends BaseActivity {

	@BindView(R.id.anli_imageshower_img)
	ImageView anliImageshowerImg;
	private String mImgUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anli_imageshower);
		ButterKnife.bind(this);
		mImgUrl = getIntent().getStringExtra("UrlImg");
		Glide.with(getAct()).load(mImgUrl).
				error(R.mipmap.default_image).into(anliImageshowerImg);

		final ImageLoadingDialog dialog = new ImageLoadingDialog(this);
		dialog.show();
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
		// Any touch on the activity finishes it, and returning true consumes the event.
		finish();
		return true;
	}
}
