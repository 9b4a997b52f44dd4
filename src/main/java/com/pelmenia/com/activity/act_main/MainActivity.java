/*
 * Hosts four fragments in a pager whose pages are changed only by four bottom tab buttons. Every
 * tab change first greys out all four tab icons and labels, then highlights the chosen one and
 * moves the pager to its index. onResume can preselect a tab from the intent's "page" extra (0 to
 * 3) and then resets that extra so it takes effect once. The back key shows a prompt on the first
 * press and sends the user to the home screen if pressed again within two seconds.
 */
package com.pelmenia.com.activity.act_main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.R;
import com.pelmenia.com.adapter.HomeAdapter;
import com.pelmenia.com.fragment.user_ui.Fra_Home;
import com.pelmenia.com.fragment.user_ui.Fra_Sheji;
import com.pelmenia.com.fragment.user_ui.Fra_User;
import com.pelmenia.com.fragment.user_ui.Fra_ZhuangXiu;
import com.pelmenia.com.utils.MyViewPager;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.fra_vp)
    MyViewPager fraVp;
    @BindView(R.id.fra_home_homeimg)
    ImageView fraHomeHomeimg;
    @BindView(R.id.fra_home_hometv)
    TextView fraHomeHometv;
    @BindView(R.id.frahome)
    LinearLayout frahome;
    @BindView(R.id.fra_home_zhuangxiuimg)
    ImageView fraHomeZhuangxiuimg;
    @BindView(R.id.fra_home_zhuangxiutv)
    TextView fraHomeZhuangxiutv;
    @BindView(R.id.frazhuangxiu)
    LinearLayout frazhuangxiu;
    @BindView(R.id.fra_home_shejishiimg)
    ImageView fraHomeShejishiimg;
    @BindView(R.id.fra_home_shejishitv)
    TextView fraHomeShejishitv;
    @BindView(R.id.frashejishi)
    LinearLayout frashejishi;
    @BindView(R.id.fra_home_myimg)
    ImageView fraHomeMyimg;
    @BindView(R.id.fra_home_mytv)
    TextView fraHomeMytv;
    @BindView(R.id.framy)
    LinearLayout framy;

    private ArrayList<Fragment> fragment;
    /**
     * Time of the last back press that showed the prompt; starting at 0 makes the first press
     * always show it.
     */
    private long exittime = 0l;
    /**
     * Tab index read from the "page" extra, with -1 meaning no tab was asked for.
     */
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentNavigationBar()
                .init();

        // Views are null until bound, so binding must come before the click listeners are set.
        ButterKnife.bind(this);
        initOnClick();
        // Home is highlighted at start to match the pager's initial page 0.
        fraHomeHomeimg.setImageResource(R.mipmap.icon_home_img);
        fraHomeHometv.setTextColor(getResources().getColor(R.color.themeColor));

        fragment = new ArrayList<>();
        fragment.add(new Fra_Home());
        fragment.add(new Fra_ZhuangXiu());
        fragment.add(new Fra_Sheji());
        fragment.add(new Fra_User());
        // List order sets the page indices 0 to 3 that onClick and onResume pass to
        // setCurrentItem, so reordering the list needs both updated.
        fraVp.setAdapter(new HomeAdapter(getSupportFragmentManager(), fragment));
        fraVp.setScanScroll(false);
    }

    private void initOnClick() {
        frahome.setOnClickListener(this);
        frazhuangxiu.setOnClickListener(this);
        frashejishi.setOnClickListener(this);
        framy.setOnClickListener(this);
    }
    /**
     * Puts all four tabs in the unselected look; callers then highlight exactly one.
     */
    private void setTextData(){
        fraHomeHomeimg.setImageResource(R.mipmap.icon_home_img_fen);
        fraHomeZhuangxiuimg.setImageResource(R.mipmap.icon_zhuangxiu_img_fen);
        fraHomeShejishiimg.setImageResource(R.mipmap.icon_sheji_img_fen);
        fraHomeMyimg.setImageResource(R.mipmap.icon_my_img_fen);

        fraHomeHometv.setTextColor(Color.parseColor("#666666"));
        fraHomeZhuangxiutv.setTextColor(Color.parseColor("#666666"));
        fraHomeShejishitv.setTextColor(Color.parseColor("#666666"));
        fraHomeMytv.setTextColor(Color.parseColor("#666666"));
    }
    @Override
    public void onClick(View v) {
        // The reset runs first so the previously chosen tab loses its highlight.
        setTextData();
        if(frahome.equals(v)){
            fraHomeHomeimg.setImageResource(R.mipmap.icon_home_img);
            fraHomeHometv.setTextColor(getResources().getColor(R.color.themeColor));
            fraVp.setCurrentItem(0);
        }else if(frazhuangxiu.equals(v)){
            fraHomeZhuangxiuimg.setImageResource(R.mipmap.icon_zhuangxiu_img);
            fraHomeZhuangxiutv.setTextColor(getResources().getColor(R.color.themeColor));
            fraVp.setCurrentItem(1);
        }else if(frashejishi.equals(v)){
            fraHomeShejishiimg.setImageResource(R.mipmap.icon_sheji_img);
            fraHomeShejishitv.setTextColor(getResources().getColor(R.color.themeColor));
            fraVp.setCurrentItem(2);
        }else if(framy.equals(v)){
            fraHomeMyimg.setImageResource(R.mipmap.icon_my_img);
            fraHomeMytv.setTextColor(getResources().getColor(R.color.themeColor));
            fraVp.setCurrentItem(3);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms with exittime 0 shows the prompt and stores 10000; a
            // press at 11500 ms (1500 ms later) opens the home screen, while one at 12500 ms shows
            // the prompt again.
            if ((System.currentTimeMillis() - exittime) > 2000) {
                Toast.makeText(this, "再次点击回到桌面", Toast.LENGTH_SHORT).show();
                exittime = System.currentTimeMillis();
            } else {
                // The home screen is started instead of calling finish, so this activity stays in
                // its task.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // Consuming the event stops the default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        mId = intent.getIntExtra("page", -1);

        if (mId >= 0) {
            if (mId == 0) {
                setTextData();
                fraHomeHomeimg.setImageResource(R.mipmap.icon_home_img);
                fraHomeHometv.setTextColor(getResources().getColor(R.color.themeColor));
                fraVp.setCurrentItem(0);
                // The extra is reset on the same intent so a later onResume, such as returning
                // from another screen, does not switch tabs again; values above 3 are ignored and
                // left in place.
                intent.putExtra("page", -1);
            } else if (mId == 1) {
                setTextData();
                fraHomeZhuangxiuimg.setImageResource(R.mipmap.icon_zhuangxiu_img);
                fraHomeZhuangxiutv.setTextColor(getResources().getColor(R.color.themeColor));
                fraVp.setCurrentItem(1);
                intent.putExtra("page", -1);
            } else if (mId == 2) {
                setTextData();
                fraHomeShejishiimg.setImageResource(R.mipmap.icon_sheji_img);
                fraHomeShejishitv.setTextColor(getResources().getColor(R.color.themeColor));
                fraVp.setCurrentItem(2);
                intent.putExtra("page", -1);
            } else if (mId == 3) {
                setTextData();
                fraHomeMyimg.setImageResource(R.mipmap.icon_my_img);
                fraHomeMytv.setTextColor(getResources().getColor(R.color.themeColor));
                fraVp.setCurrentItem(3);
                intent.putExtra("page", -1);
            }
        }
    }
}
