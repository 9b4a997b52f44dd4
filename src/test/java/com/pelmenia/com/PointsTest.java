/*
 * Robolectric tests that drive Act_JiFen, Act_JiFen_XiangQing and Act_JiLu against the server
 * inherited from AppTest. The first test follows one path. It logs in, loads the goods list and
 * pages it to its end, then clicks the last row. It launches the detail from the Intent that click
 * started, and finally opens the history from the shop screen. Each step waits for a count or a
 * text to appear before asserting, because results arrive after the launch. The second test checks
 * only the paging of the history for an account with more than one page.
 */
package com.pelmenia.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_JiFen;
import com.pelmenia.com.activity.Act_JiFen_XiangQing;
import com.pelmenia.com.activity.Act_JiLu;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The points shop, an item's detail and the exchange history. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends AppTest {

    @Test
    public void pointsShopPagesGoodsOpensDetailAndHistory() {
        login();
        // Nothing in the app opens the points shop: an Intent to it, as the manifest registers it.
        Act_JiFen shop = launch(Act_JiFen.class, new Intent(RuntimeEnvironment.getApplication(), Act_JiFen.class));
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.act_jifen_ry);
        // The first page holds 10 goods. Checking the header value 1200 in the same condition
        // means both loads have finished before the list is scrolled.
        waitFor(() -> goods.getAdapter().getItemCount() == 10 && text(shop, R.id.act_jifen_num).equals("1200"));
        // Scrolling far past the end loads the next page. The total becomes 12, so the second page
        // carries 2 goods.
        goods.scrollBy(0, 100000);
        waitFor(() -> goods.getAdapter().getItemCount() == 12);
        // A second scroll at the end must add nothing: after idling, the count must still be 12.
        goods.scrollBy(0, 100000);
        idle(300);
        assertEquals(12, goods.getAdapter().getItemCount());
        // Adapter position 11 is the last of 12, counting from 0.
        RecyclerView.ViewHolder last = goods.findViewHolderForAdapterPosition(11);
        assertEquals("床品四件套\n2000积分\n", texts(last.itemView));
        last.itemView.performClick();

        // The Intent the row click started carries jifen_id "12", the id of that last goods.
        Intent toDetail = started(shop);
        assertEquals("12", toDetail.getStringExtra("jifen_id"));
        Act_JiFen_XiangQing detail = launch(Act_JiFen_XiangQing.class, toDetail);
        waitFor(() -> text(detail, R.id.shop_vp_bigtitle).equals("床品四件套"));
        assertEquals("2000积分", text(detail, R.id.act_jifenxq_jifen));
        Banner banner = (Banner) detail.findViewById(R.id.act_jifenxq_banner);
        // The Banner's first child is its ViewPager, and its adapter must report 2 pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        detail.findViewById(R.id.act_jifenxq_but).performClick();
        // The exchange button only shows a confirm dialog. The test checks the dialog's opening
        // text and does not confirm.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("确认兑换\n将使用您的默认地址作为收货地址\n"));

        shop.findViewById(R.id.act_jifen_jilulr).performClick();
        // The history entry's started Intent is launched unchanged.
        Act_JiLu history = launch(Act_JiLu.class, started(shop));
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.act_jilu_ry);
        // getChildCount counts laid-out rows, and this account has two records.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("护眼台灯\n1200积分\n待发货\n", texts(rows.getChildAt(0)));
        assertEquals("抱枕\n300积分\n已发货\n", texts(rows.getChildAt(1)));
        // Only a non-null tag on the second row's image view is required, not its value.
        assertNotNull(rows.getChildAt(1).findViewById(R.id.item_jilu_img).getTag());
    }

    @Test
    public void historyLoadsItsNextPageOnceAndStopsAtTheEnd() {
        // A second account is used because it has more than 10 records, so its history has a
        // second page.
        login("13800000001", SEEDED_PASSWORD);
        Act_JiLu history = launch(Act_JiLu.class);
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.act_jilu_ry);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() > 10);
        // Exactly 11, so the second page held one record.
        assertEquals(11, rows.getAdapter().getItemCount());
        // Scrolling again at the end must not load or duplicate anything: after a 500 ms idle the
        // count stays at 11.
        rows.scrollBy(0, 100000);
        idle(500);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
