/*
 * Robolectric tests of TwoMainActivity's home and category tabs and of the shop page Act_DianPu,
 * run against the server from AppTest. openShop and categories reach the screen as a user would:
 * they click through MainActivity, read the Intent that click started and launch it. The tests
 * wait for lists to fill before asserting their text. After clicking rows, they check the next
 * started Intent, a dialog, a toast, or the goods id stored in MyApplication's preferences. Two
 * tests switch the network off and on to check that each BGARefreshLayout stops spinning after a
 * failed page, an empty category and an empty search.
 */
package com.pelmenia.com;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_DianPu;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.datas.MyApplication;
import com.youth.banner.Banner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shop home, categories and the shop page. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    /** The shop as the home tab's shop entry opens it. */
    private static TwoMainActivity openShop() {
        // Launches MainActivity and clicks its shop entry. The Intent that click started is
        // launched as it stands, so any extras MainActivity put in it reach TwoMainActivity.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.fra_home_shop).performClick();
        return launch(TwoMainActivity.class, started(main));
    }

    /**
     * Throws NullPointerException for an implicit Intent that has no component.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void shopHomeShowsBannerAndCategoryGoodsAndOpensAGoods() {
        login();
        TwoMainActivity shop = openShop();
        RecyclerView rows = shop.findViewById(R.id.two_fra_home_ry);
        // The wait needs both an adapter and at least one laid-out child, because
        // rows.getChildAt(0) is read below.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        Banner banner = shop.findViewById(R.id.two_fra_home_banner);
        // The banner's pager gets its adapter only after the data arrives, so reading its count
        // any earlier would dereference null.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(3, rows.getAdapter().getItemCount());
        // A category row shows its title, then each goods' name, currency sign and price on
        // separate lines.
        assertEquals("客厅家具\n北欧布艺沙发\n¥\n2999.00\n岩板茶几\n¥\n1299.00\n电视柜\n¥\n999.00\n", texts(rows.getChildAt(0)));

        RecyclerView goods = rows.getChildAt(0).findViewById(R.id.two_item_home_ry_ry);
        // Clicks the goods at position 1 of that row. The test then expects XiangQing_Act to start
        // and reads the id "7" back from the app's preferences.
        goods.getChildAt(1).findViewById(R.id.twoshouye_item_item_lr).performClick();
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XiangQing_Act.class.getName(), name(detail));
        assertEquals("7", MyApplication.getApp().getmSP().getshop_vp());
    }

    @Test
    public void bottomButtonsAndPageExtraSwitchTabsAndCartAsksForLogin() {
        // Not logged in here. The category tab opens freely, but the cart tab and goods clicks
        // start Act_Login.
        TwoMainActivity shop = launch(TwoMainActivity.class);
        ViewPager pager = shop.findViewById(R.id.act_twomain_vp);
        shop.findViewById(R.id.act_twomain_fenlei).performClick();
        assertEquals(1, pager.getCurrentItem());
        shop.findViewById(R.id.act_twomain_gouwuche).performClick();
        assertEquals(Act_Login.class.getName(), name(started(shop)));
        // The pager stays on page 1, so a logged-out user is not switched to the cart page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rows = shop.findViewById(R.id.two_fra_home_ry);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.two_item_home_ry_ry)).getChildAt(0)
                .findViewById(R.id.twoshouye_item_item_lr).performClick();
        // This click is read through the application's shadow rather than through started(shop).
        assertEquals(Act_Login.class.getName(), name(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        login();
        shop.findViewById(R.id.act_twomain_gouwuche).performClick();
        // After login the same cart button switches the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        shop.findViewById(R.id.act_twomain_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The page extra chooses the first tab shown. The same Intent is reused, because putExtra
        // overwrites "page" from 1 to 2 and returns that Intent.
        Intent page = new Intent(shop, TwoMainActivity.class);
        assertEquals(1, ((ViewPager) launch(TwoMainActivity.class, page.putExtra("page", 1)).findViewById(R.id.act_twomain_vp)).getCurrentItem());
        assertEquals(2, ((ViewPager) launch(TwoMainActivity.class, page.putExtra("page", 2)).findViewById(R.id.act_twomain_vp)).getCurrentItem());
    }

    /** The categories tab of the shop, logged in, with its first category's shops loaded. */
    private static TwoMainActivity categories() {
        // Logs in, opens the shop, switches to the category tab and waits until the shop list
        // shows at least one child.
        login();
        TwoMainActivity shop = openShop();
        shop.findViewById(R.id.act_twomain_fenlei).performClick();
        RecyclerView shops = shop.findViewById(R.id.two_fra_fenlei_ry);
        waitFor(() -> shops.getChildCount() > 0);
        return shop;
    }

    @Test
    public void categoriesListTheirShopsAndOpenOnlyShopsWithGoods() {
        TwoMainActivity shop = categories();
        ListView cats = shop.findViewById(R.id.two_fra_fenlei_lv);
        RecyclerView shops = shop.findViewById(R.id.two_fra_fenlei_ry);
        assertEquals("家居建材\n灯饰照明\n软装配饰\n", texts(cats));
        // The first page of the first category holds 10 shops.
        assertEquals(10, shops.getAdapter().getItemCount());
        assertTrue(texts(shops).startsWith("北欧家居旗舰店\n匠心定制家具\n"));

        // The second shop is not open for business. Clicking it shows a dialog and starts nothing,
        // and the dialog's yes button closes it.
        shops.getChildAt(1).performClick();
        Dialog notOpen = ShadowDialog.getLatestDialog();
        assertTrue(notOpen.isShowing() && texts(notOpen.getWindow().getDecorView()).contains("该店铺暂未开通"));
        assertNull(started(shop));
        notOpen.findViewById(R.id.dialog_self_yes).performClick();
        assertFalse(notOpen.isShowing());

        // The first shop opens Act_DianPu. Its name is filled only after a request, which is why
        // the test waits for a non-empty name.
        shops.getChildAt(0).performClick();
        Act_DianPu page = launch(Act_DianPu.class, started(shop));
        waitFor(() -> ((TextView) page.findViewById(R.id.act_dianpu_name)).getText().length() > 0);
        assertEquals("北欧家居旗舰店", ((TextView) page.findViewById(R.id.act_dianpu_name)).getText().toString());

        // Scrolling to the end loads the next page, and 11 means it added one shop.
        shops.scrollBy(0, 10000);
        waitFor(() -> shops.getAdapter().getItemCount() == 11);
        // Picking the second category replaces the list instead of appending to it, so only its
        // one shop remains.
        cats.performItemClick(cats.getChildAt(1), 1, 1);
        waitFor(() -> shops.getAdapter().getItemCount() == 1);
        waitFor(() -> texts(shops).equals("星光灯具\n"));
    }

    /** The shops' spinners end before the categories come, on a failed page (asked again after) and on an empty category. */
    @Test
    public void categoryShopsEndTheirSpinners() {
        // The network is off before any category has loaded.
        offline(true);
        TwoMainActivity early = launch(TwoMainActivity.class);
        early.findViewById(R.id.act_twomain_fenlei).performClick();
        ((BGARefreshLayout) early.findViewById(R.id.fra_fenlei_refresh)).beginRefreshing();
        // Asserted right after beginRefreshing, so the spinner must end synchronously, with no
        // request to wait for.
        assertFalse(spinning((BGARefreshLayout) early.findViewById(R.id.fra_fenlei_refresh)));
        offline(false);

        TwoMainActivity shop = categories();
        ListView cats = shop.findViewById(R.id.two_fra_fenlei_lv);
        RecyclerView shops = shop.findViewById(R.id.two_fra_fenlei_ry);
        BGARefreshLayout fresh = shop.findViewById(R.id.fra_fenlei_refresh);
        // A next-page load that fails shows the spinner while it runs and then stops it.
        offline(true);
        shops.scrollBy(0, 10000);
        assertTrue(spinning(fresh));
        waitFor(() -> !spinning(fresh));
        offline(false);
        // Scrolling back a little and then to the end again asks for the same page. Now online, it
        // succeeds and brings the count to 11.
        shops.scrollBy(0, -100);
        shops.scrollBy(0, 10000);
        waitFor(() -> shops.getAdapter().getItemCount() == 11);
        // 软装配饰 has no shops.
        cats.performItemClick(cats.getChildAt(2), 2, 2);
        waitFor(() -> shops.getAdapter().getItemCount() == 0);
        // Pulling to refresh on an empty category must also end its spinner.
        fresh.beginRefreshing();
        waitFor(() -> !spinning(fresh));
    }

    @Test
    public void shopPageFollowsPagesItsGoodsAndSearchesThem() {
        TwoMainActivity shop = categories();
        ((RecyclerView) shop.findViewById(R.id.two_fra_fenlei_ry)).getChildAt(0).performClick();
        Act_DianPu page = launch(Act_DianPu.class, started(shop));
        TextView follow = (TextView) page.findViewById(R.id.act_dianpu_shoucang);
        RecyclerView goods = (RecyclerView) page.findViewById(R.id.act_dianpu_ry);
        // The shop's first goods page holds 10 items.
        waitFor(() -> goods.getAdapter().getItemCount() == 10);
        assertTrue(texts(goods).startsWith("北欧布艺沙发\n¥：2999.00\n实木餐桌\n¥：1599.00\n"));

        // The starting follow label comes from the server, so it is read after settling. Each
        // click flips it between 已收藏 and 收藏, and two clicks restore it.
        idle(300);
        String before = follow.getText().toString();
        String other = before.equals("已收藏") ? "收藏" : "已收藏";
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals(other));
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals(before));

        goods.scrollBy(0, 10000);
        // Scrolling to the end adds one more goods, giving 11.
        waitFor(() -> goods.getAdapter().getItemCount() == 11);

        EditText search = (EditText) page.findViewById(R.id.twp_dianpu_soso);
        // Pressing Enter with an empty box only toasts.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入要搜索的内容", lastToast());
        search.requestFocus();
        // Focus is set on both the view and the shadow activity before the keys are sent. The DEL
        // down and up pair removes one character, turning 餐桌桌 into 餐桌.
        Shadows.shadowOf(page).setCurrentFocus(search);
        search.setText("餐桌桌");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("餐桌", search.getText().toString());
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search replaces the list with its single match.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        waitFor(() -> texts(goods).equals("实木餐桌\n¥：1599.00\n"));

        // Clicking the match starts XiangQing_Act and stores the goods id "2" in preferences.
        goods.getChildAt(0).performClick();
        assertEquals(XiangQing_Act.class.getName(), name(started(page)));
        assertEquals("2", MyApplication.getApp().getmSP().getshop_vp());
        // A word with no match empties the list; pulling again ends its refresh.
        search.setText("无此商品");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> goods.getAdapter().getItemCount() == 0);
        BGARefreshLayout refresh = (BGARefreshLayout) page.findViewById(R.id.act_dianpu_refresh);
        // The reset means only a toast raised by this refresh can satisfy the wait below.
        ShadowToast.reset();
        refresh.beginRefreshing();
        waitFor(() -> "暂无更多商品".equals(lastToast()));
        // The spinner must already be off by the time the toast has appeared.
        assertFalse(spinning(refresh));
    }
}
