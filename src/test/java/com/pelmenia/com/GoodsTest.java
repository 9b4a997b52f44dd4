/*
 * Robolectric tests for the goods detail screen, XiangQing_Act, on a 640dp-tall screen. The screen
 * opens either from a tile on the shop home or with the goods id set in the shop_vp preference.
 * Its add-to-cart and buy buttons open one of two dialogs, read through
 * ShadowDialog.getLatestDialog: a spec dialog with two groups of values, or a quantity dialog. The
 * price shown follows the values chosen and the count. Confirming adds to the cart, and the cart
 * helper checks the newest cart lines on the screen that the cart or buy button opens.
 */
package com.pelmenia.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_DianPu;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.datas.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Goods detail with its three tabs, the spec dialog and the quantity dialog, add to cart
 * and buy now. A phone-sized screen, so the spec dialog shows both spec groups. User 4 (seeded
 * with an empty cart) shops here, so the carts that the cart tests read stay as seeded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class GoodsTest extends AppTest {

    /** The goods detail that a tile of the shop home's first category opens, logged in as user 4. */
    private static ActivityController<XiangQing_Act> fromShopHome(int column) {
        // Returns the controller rather than the activity, so a test can pause, stop and restart
        // the screen.
        login("13800000003", SEEDED_PASSWORD);
        TwoMainActivity shop = launch(TwoMainActivity.class);
        RecyclerView rows = shop.findViewById(R.id.two_fra_home_ry);
        // Row 0 is the first category, and its inner list holds the tiles. Column 0 is the sofa
        // with specs, and column 1 is the tea table without specs.
        waitFor(() -> rows.getChildCount() > 0);
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.two_item_home_ry_ry)).getChildAt(column)
                .findViewById(R.id.twoshouye_item_item_lr).performClick();
        // Builds the detail screen from the Intent that the tile click started.
        ActivityController<XiangQing_Act> detail = Robolectric.buildActivity(XiangQing_Act.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waits for the title, so the goods info is in before any button is tapped.
        waitFor(() -> texts(detail.get().findViewById(R.id.shop_vp_bigtitle)).length() > 0);
        return detail;
    }

    /**
     * Clicks a button, then waits for the newest dialog to fill in its price, which comes from
     * that dialog's own goods request.
     */
    private static Dialog press(Activity screen, int button) {
        screen.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(dialog.findViewById(R.id.tv_goods_price)).length() > 0);
        return dialog;
    }

    /** Picks a value of a spec group in the spec dialog. */
    private static void pick(Dialog dialog, int group, int value) {
        // rv_color has one row per spec group, and each row's shop_item_choose_gr holds that
        // group's values.
        RecyclerView groups = dialog.findViewById(R.id.rv_color);
        ((RecyclerView) groups.getChildAt(group).findViewById(R.id.shop_item_choose_gr)).getChildAt(value).performClick();
    }

    private static String price(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_goods_price)).getText().toString();
    }

    /** The newest lines of the cart that the Intent opens. */
    private static String cart(Intent intent) {
        // The Intent must open TwoMainActivity on page 2, the cart.
        assertEquals(TwoMainActivity.class.getName(), intent.getComponent().getClassName());
        TwoMainActivity shop = launch(TwoMainActivity.class, intent);
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.act_twomain_vp)).getCurrentItem());
        RecyclerView lines = shop.findViewById(R.id.two_fra_car_ry);
        waitFor(() -> lines.getChildCount() > 0);
        // Scrolls to the last line so the newest lines are laid out before the texts are read.
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        idle(100);
        return texts(lines);
    }

    /**
     * The sofa's three tabs show its info, reviews and HTML description. Two spec picks and one
     * plus give 3599 × 2 = 7198, and the cart line shows the unit price of 3599.00.
     */
    @Test
    public void goodsWithSpecsShowsItsTabsAndGoesToTheCartThroughTheSpecDialog() {
        XiangQing_Act detail = fromShopHome(0).get();
        assertEquals("北欧布艺沙发\n¥ 2999.0\n分享\n快递：免运费\n月销56笔\n山东临沂\n商品详情\n",
                texts(detail.getSupportFragmentManager().getFragments().get(0).getView()));
        ViewPager tabs = (ViewPager) detail.findViewById(R.id.vPager);
        detail.findViewById(R.id.act_xq_pingjia).performClick();
        assertEquals(1, tabs.getCurrentItem());
        View reviews = detail.findViewById(R.id.shop_vp_pinglun_ry);
        waitFor(() -> texts(reviews).contains("做工不错，送货很快。") && texts(reviews).contains("沙发很舒服，颜色和图片一样。"));
        detail.findViewById(R.id.act_xq_xiangqing).performClick();
        assertEquals(2, tabs.getCurrentItem());
        WebView description = (WebView) detail.findViewById(R.id.shop_canshu_webview);
        assertTrue(Shadows.shadowOf(description).getLastLoadDataWithBaseURL().data.contains("<p>可拆洗棉麻面料</p>"));

        Dialog specs = press(detail, R.id.act_xq_addgouwuche);
        // Before any value is picked, the dialog shows the base price in its own two-space format.
        assertEquals("¥  2999.00", price(specs));
        pick(specs, 0, 1);
        pick(specs, 1, 1);
        assertEquals("¥ 3599.0", price(specs));
        specs.findViewById(R.id.iv_plus_counts).performClick();
        assertEquals("¥ 7198.0", price(specs));
        specs.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !specs.isShowing());
        assertEquals("加入购物车成功", lastToast());

        detail.findViewById(R.id.act_xq_car).performClick();
        assertTrue(cart(started(detail)).contains("北欧布艺沙发\n¥\n3599.00\n"));
    }

    /**
     * For goods without specs, minus at a count of 1 stays at 1 and two plus taps make 3. The cart
     * line then reads 4, so buy now added one more to the same line.
     */
    @Test
    public void goodsWithoutSpecsAddsThroughTheQuantityDialogAndBuysNow() {
        XiangQing_Act detail = fromShopHome(1).get();
        assertTrue(texts(detail.getSupportFragmentManager().getFragments().get(0).getView()).startsWith("岩板茶几\n¥ 1299.0\n"));
        Dialog quantity = press(detail, R.id.act_xq_addgouwuche);
        assertEquals("¥:  1299.00", price(quantity));
        quantity.findViewById(R.id.iv_minus_counts).performClick();
        assertEquals("1", texts(quantity.findViewById(R.id.tv_counts)).trim());
        quantity.findViewById(R.id.iv_plus_counts).performClick();
        quantity.findViewById(R.id.iv_plus_counts).performClick();
        quantity.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !quantity.isShowing());
        assertEquals("加入购物车成功", lastToast());

        detail.findViewById(R.id.act_xq_goumai).performClick();
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(cart(started(detail)).contains("岩板茶几\n¥\n1299.00\n4\n"));
    }

    /**
     * Confirming before the dialog's own goods request has answered must still add to the cart.
     */
    @Test
    public void quantityDialogAddsBeforeTheGoodsInfoIsIn() {
        XiangQing_Act detail = fromShopHome(1).get();
        detail.findViewById(R.id.act_xq_addgouwuche).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.tv_sure).performClick(); // the dialog's get_shop_goods_info has not answered yet
        waitFor(() -> !quantity.isShowing());
        assertEquals("加入购物车成功", lastToast());
    }

    /**
     * Each picked value changes the price. Group 0 value 1 adds 100 (3099), group 1 value 1 adds
     * 500 (3499), and three of them make 10497.
     */
    @Test
    public void specPricesFollowEachChosenValueAndTheQuantity() {
        XiangQing_Act detail = fromShopHome(0).get();
        Dialog specs = press(detail, R.id.act_xq_addgouwuche);
        specs.findViewById(R.id.iv_plus_counts).performClick();
        // Plus before any value is picked only warns.
        assertEquals("请先选择规格", lastToast());
        pick(specs, 0, 1);
        assertEquals("¥ 3099.0", price(specs));
        pick(specs, 0, 0);
        assertEquals("¥ 2999.0", price(specs));
        // Confirming with one group still unpicked warns and keeps the dialog open.
        specs.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择规格", lastToast());
        assertTrue(specs.isShowing());
        pick(specs, 1, 1);
        assertEquals("¥ 3499.0", price(specs));
        specs.findViewById(R.id.iv_plus_counts).performClick();
        specs.findViewById(R.id.iv_plus_counts).performClick();
        assertEquals("¥ 10497.0", price(specs));
        // A second dialog keeps its own picks: group 1 value 1 alone gives 2999 + 500 = 3499. The
        // first dialog's count is not changed by it, and minus takes it from 3 to 2, which gives
        // 6998.
        Dialog fourSeats = press(detail, R.id.act_xq_addgouwuche);
        pick(fourSeats, 1, 1);
        assertEquals("¥ 3499.0", price(fourSeats));
        specs.findViewById(R.id.iv_minus_counts).performClick();
        assertTrue(price(specs).endsWith("6998.0"));
        assertEquals("2", texts(specs.findViewById(R.id.tv_counts)).trim());

        // Buy now with both base values goes to the cart with the base price of 2999.00.
        Dialog buy = press(detail, R.id.act_xq_goumai);
        pick(buy, 0, 0);
        pick(buy, 1, 0);
        buy.findViewById(R.id.tv_sure).performClick();
        Intent toCart = started(detail);
        waitFor(() -> !buy.isShowing());
        assertTrue(cart(toCart).contains("北欧布艺沙发\n¥\n2999.00\n"));
    }

    /**
     * After another goods page has set shop_vp to "13", the resumed sofa page must still add the
     * sofa at 2999.00.
     */
    @Test
    public void goodsPageAddsItsOwnGoodsAfterAnotherGoodsPage() {
        ActivityController<XiangQing_Act> sofa = fromShopHome(0);
        sofa.pause().stop();
        MyApplication.getApp().getmSP().setshop_vp("13");
        XiangQing_Act lamp = launch(XiangQing_Act.class);
        waitFor(() -> texts(lamp.findViewById(R.id.shop_vp_bigtitle)).equals("水晶吊灯\n"));
        lamp.finish();
        sofa.restart().resume();
        Dialog specs = press(sofa.get(), R.id.act_xq_addgouwuche);
        assertEquals("¥  2999.00", price(specs));
        pick(specs, 0, 0);
        pick(specs, 1, 0);
        specs.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !specs.isShowing());
        sofa.get().findViewById(R.id.act_xq_car).performClick();
        assertTrue(cart(started(sofa.get())).contains("北欧布艺沙发\n¥\n2999.00\n"));
    }

    @Test
    public void loggedOutUserIsSentToLogInAndTheShopButtonOpensTheGoodsShop() {
        // Logged out: each of the three buttons opens Act_Login and shows no dialog.
        MyApplication.getApp().getmSP().setshop_vp("1");
        XiangQing_Act detail = launch(XiangQing_Act.class, new Intent(RuntimeEnvironment.getApplication(), XiangQing_Act.class));
        waitFor(() -> texts(detail.findViewById(R.id.shop_vp_bigtitle)).length() > 0);
        for (int button : new int[] {R.id.act_xq_addgouwuche, R.id.act_xq_goumai, R.id.act_xq_car}) {
            detail.findViewById(button).performClick();
            assertEquals(Act_Login.class.getName(), started(detail).getComponent().getClassName());
        }
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The shop button writes the goods' shop id, "1", to fenleiCat_id, which Act_DianPu reads.
        detail.findViewById(R.id.act_xq_shoplr).performClick();
        assertEquals(Act_DianPu.class.getName(), started(detail).getComponent().getClassName());
        assertEquals("1", MyApplication.getApp().getmSP().getfenleiCat_id());

        // For goods 22 the shop button opens TwoMainActivity instead of Act_DianPu.
        MyApplication.getApp().getmSP().setshop_vp("22");
        XiangQing_Act platform = launch(XiangQing_Act.class, new Intent(RuntimeEnvironment.getApplication(), XiangQing_Act.class));
        waitFor(() -> texts(platform.findViewById(R.id.shop_vp_bigtitle)).length() > 0);
        platform.findViewById(R.id.act_xq_shoplr).performClick();
        assertEquals(TwoMainActivity.class.getName(), started(platform).getComponent().getClassName());
    }

    /**
     * Offline the goods info never arrives, so the shop and buy taps must start no screen.
     */
    @Test
    public void shopAndBuyButtonsWaitForTheGoods() {
        login("13800000003", SEEDED_PASSWORD);
        offline(true); // the goods never come
        MyApplication.getApp().getmSP().setshop_vp("1");
        XiangQing_Act detail = launch(XiangQing_Act.class);
        detail.findViewById(R.id.act_xq_shoplr).performClick();
        detail.findViewById(R.id.act_xq_goumai).performClick();
        assertEquals(null, started(detail));
    }
}
