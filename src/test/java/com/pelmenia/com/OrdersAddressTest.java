/*
 * Robolectric tests for the orders screen (its tabs, paying again, reviewing) and the address list
 * with its add and edit form, using the orders and addresses seeded for the first user. Lists are
 * read by finding the row whose text holds an order number or address, and a screen is launched
 * from the intent the one before it asked to start. The test that pays sets PayTask to answer paid
 * and undoes this in a finally block. Some tests post data, such as a review or new addresses,
 * which the later steps of the same test then read back.
 */
package com.pelmenia.com;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelmenia.com.activity.Act_Adress;
import com.pelmenia.com.activity.Act_PingJia;
import com.pelmenia.com.activity.Act_QueRen;
import com.pelmenia.com.activity.AddAddressActivity;
import com.pelmenia.com.activity.MyAllOderActivity;
import com.pelmenia.com.activity.OrderPayResultActivity;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.adapter.HomeAdapter;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.pelmenia.com.CartOrderTest.next;
import static com.pelmenia.com.CartOrderTest.ordersPage;
import static com.pelmenia.com.CartOrderTest.popup;
import static com.pelmenia.com.CartOrderTest.row;
import static com.pelmenia.com.CartOrderTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders with paying again and reviewing, and the addresses (user 1's seeded orders and addresses). */
@RunWith(RobolectricTestRunner.class)
public class OrdersAddressTest extends AppTest {

    @Test
    public void ordersTabsListOrdersAndPayAgain() {
        login();
        MyAllOderActivity orders = launch(MyAllOderActivity.class);
        // The first tab shows the unpaid orders, and the first of them shows its quantity and
        // amount.
        waitFor(() -> texts(ordersPage(orders, 0)).contains("订单号：2018060110001\n"));
        assertTrue(texts(ordersPage(orders, 0)).contains("订单数量：1\n订单金额：1599.00\n"));
        assertTrue(texts(ordersPage(orders, 0)).contains("订单号：2018060211002\n"));
        int[] tabs = {R.id.act_myalloder_daifahuolr, R.id.act_myalloder_daishouhuolr, R.id.act_myalloder_finishlr};
        String[] orderSns = {"2018051509003", "2018051014004", "2018042016005"};
        // The tabs array skips the first tab, so tab i is orders page i + 1; the copy in page lets
        // the lambda read it, since it must be effectively final.
        for (int i = 0; i < tabs.length; i++) {
            orders.findViewById(tabs[i]).performClick();
            int page = i + 1;
            waitFor(() -> texts(ordersPage(orders, page)).contains("订单号：" + orderSns[page - 1] + "\n"));
        }
        // Pay order 1 again, with the Alipay stand-in told by this test to answer paid.
        orders.findViewById(R.id.act_myalloder_daizhifulr).performClick();
        waitFor(() -> row(ordersPage(orders, 0), R.id.vp_daizhifu_ry, "2018060110001") != null);
        row(ordersPage(orders, 0), R.id.vp_daizhifu_ry, "2018060110001").findViewById(R.id.item_daifu_ry_but).performClick();
        // The paid answer is set only around the payment and reset in finally, so a failure here
        // cannot leave later tests with a paid answer.
        PayTask.answerPaidForTest(true);
        OrderPayResultActivity result;
        try {
            popup().getContentView().findViewById(R.id.zhifubao).performClick();
            result = launch(OrderPayResultActivity.class, next(orders));
        } finally {
            PayTask.answerPaidForTest(false);
        }
        assertTrue(texts(result.getWindow().getDecorView()).contains("支付成功"));
        // A paid order waits to ship: the orders screen opens on that tab.
        result.findViewById(R.id.back_btn).performClick();
        MyAllOderActivity paid = launch(MyAllOderActivity.class, started(result));
        // Page 1 is the waiting-to-ship tab, and its marker shows, so a paid order opens the
        // orders screen there.
        assertEquals(1, ((MyViewPager) paid.findViewById(R.id.act_myalloder_myviewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.act_myalloder_daifahuoview).getVisibility());
    }

    @Test
    public void finishedOrderReviewShowsInGoodsReviews() {
        login();
        MyAllOderActivity orders = launch(MyAllOderActivity.class);
        orders.findViewById(R.id.act_myalloder_finishlr).performClick();
        // Page 3 holds finished orders; order 5's button opens the review screen.
        waitFor(() -> row(ordersPage(orders, 3), R.id.vp_daizhifu_ry, "2018042016005") != null);
        row(ordersPage(orders, 3), R.id.vp_daizhifu_ry, "2018042016005").findViewById(R.id.item_oder_but).performClick();
        Act_PingJia review = launch(Act_PingJia.class, started(orders));
        // An empty review is refused with a toast and the screen stays open.
        review.findViewById(R.id.title_bar_fabu).performClick();
        assertEquals("请填写评价后提交", lastToast());
        ((EditText) review.findViewById(R.id.act_pingjia_edit)).setText("米白色很耐看，四人位够宽");
        review.findViewById(R.id.title_bar_fabu).performClick();
        waitFor(review::isFinishing);
        assertEquals("评价成功", lastToast());
        // Order 5 holds goods 1; the goods lists store the goods id before they open its detail.
        MyApplication.getApp().getmSP().setshop_vp("1");
        XiangQing_Act goods = launch(XiangQing_Act.class);
        goods.findViewById(R.id.act_xq_pingjia).performClick();
        MyViewPager pager = (MyViewPager) goods.findViewById(R.id.vPager);
        // Item 1 of the goods detail pager is the reviews page, which must show the new review
        // text.
        waitFor(() -> texts(((HomeAdapter) pager.getAdapter()).getItem(1).getView()).contains("米白色很耐看，四人位够宽\n"));
    }

    /** Each tab's refresh ends when it finds no orders (user 3 has none), and when the network fails. */
    @Test
    public void ordersRefreshEndsWithNoOrdersAndOffline() {
        login("13800000002", SEEDED_PASSWORD);
        int[] tabs = {R.id.act_myalloder_daizhifulr, R.id.act_myalloder_daifahuolr, R.id.act_myalloder_daishouhuolr, R.id.act_myalloder_finishlr};
        // The same check runs once online and once offline, each time with a new orders screen.
        for (boolean off : new boolean[] {false, true}) {
            offline(off);
            MyAllOderActivity orders = launch(MyAllOderActivity.class);
            for (int i = 0; i < tabs.length; i++) {
                orders.findViewById(tabs[i]).performClick();
                // Each tab's page has its own refresh layout, found through that page's view.
                BGARefreshLayout fresh = (BGARefreshLayout) ordersPage(orders, i).findViewById(R.id.vp_daizhifu_fresh);
                fresh.beginRefreshing();
                waitFor(() -> !spinning(fresh));
            }
        }
    }

    /** Whether the address list shows the address as the default, or null while it is not shown. */
    private static Boolean isDefault(View list, String address) {
        // Null means the row is not shown; otherwise its check box gives the default flag.
        View row = row(list, R.id.act_adress_ry, address);
        return row == null ? null : ((CheckBox) row.findViewById(R.id.address_ry_check)).isChecked();
    }

    /** Taps the region field and picks a province, city and area from the action sheets. */
    private static void pickRegion(AddAddressActivity form, String... names) {
        form.findViewById(R.id.address_select_address).performClick();
        for (String name : names) {
            // Each pick opens the next sheet, so the test waits for a showing dialog before each
            // tap.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_action_sheet_content, name).performClick();
        }
    }

    private static void type(AddAddressActivity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void addressesSetDefaultAddDeleteAndEdit() {
        login();
        ActivityController<Act_Adress> screen = Robolectric.buildActivity(Act_Adress.class).setup();
        Act_Adress list = screen.get();
        View view = list.getWindow().getDecorView();
        waitFor(() -> row(view, R.id.act_adress_ry, "建国路88号") != null);
        // Checking the second address must uncheck the old default once the server answers.
        row(view, R.id.act_adress_ry, "建国路88号").findViewById(R.id.address_ry_check).performClick();
        waitFor(() -> Boolean.FALSE.equals(isDefault(view, "滨河花园3号楼2单元501")));
        assertEquals(true, isDefault(view, "建国路88号"));
        // The confirmation screen shows the new default.
        Act_QueRen confirm = launch(Act_QueRen.class);
        // The confirmation screen shows the default address as province, city and district joined
        // by dots, followed by the street.
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("北京市.北京市.朝阳区建国路88号"));

        // An edit left by its back arrow: the add after it starts a new address.
        row(view, R.id.act_adress_ry, "滨河花园3号楼2单元501").findViewById(R.id.address_ry_bj).performClick();
        launch(AddAddressActivity.class, started(list)).findViewById(R.id.title_bar_back).performClick();
        list.findViewById(R.id.act_adress_but).performClick();
        AddAddressActivity form = launch(AddAddressActivity.class, started(list));
        type(form, R.id.act_add_address_name, "小红");
        type(form, R.id.act_add_address_phone, "13900000000");
        pickRegion(form, "山东省", "济南市", "历下区");
        // The picked region is shown as one text, its parts joined by dots.
        assertEquals("山东省.济南市.历下区", ((TextView) form.findViewById(R.id.address_select_address)).getText().toString());
        type(form, R.id.act_add_address_xiangxi, "泉城路1号");
        form.findViewById(R.id.act_address_addbut).performClick();
        waitFor(form::isFinishing);
        assertEquals("新地址添加成功", lastToast());
        // Pausing and resuming makes the list reload, which brings in the address just added.
        screen.pause().resume();
        waitFor(() -> row(view, R.id.act_adress_ry, "泉城路1号") != null);
        assertTrue(texts(row(view, R.id.act_adress_ry, "泉城路1号")).startsWith("小红\n13900000000\n山东省.济南市.历下区\n"));

        row(view, R.id.act_adress_ry, "泉城路1号").findViewById(R.id.address_ry_delete).performClick();
        // Delete asks first; only the dialog's yes button removes the row.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_yes).performClick();
        waitFor(() -> row(view, R.id.act_adress_ry, "泉城路1号") == null);

        row(view, R.id.act_adress_ry, "滨河花园3号楼2单元501").findViewById(R.id.address_ry_bj).performClick();
        AddAddressActivity edit = launch(AddAddressActivity.class, started(list));
        // The edit form opens with the address's saved region already filled in.
        assertEquals("山东省.临沂市.兰山区", ((TextView) edit.findViewById(R.id.address_select_address)).getText().toString());
        // A city without areas (after 历下区 was picked above) gives no area.
        pickRegion(edit, "广东省", "东莞市");
        assertEquals("广东省.东莞市", ((TextView) edit.findViewById(R.id.address_select_address)).getText().toString());
        type(edit, R.id.act_add_address_xiangxi, "滨河花园3号楼2单元502");
        edit.findViewById(R.id.act_address_addbut).performClick();
        waitFor(edit::isFinishing);
        assertEquals("信息修改成功", lastToast());
        // The reload after the edit shows the changed street line.
        screen.pause().resume();
        waitFor(() -> row(view, R.id.act_adress_ry, "滨河花园3号楼2单元502") != null);
    }

    /** Rows reused on scrolling a long list do not make another address the default. */
    @Test
    public void scrollingTheAddressesKeepsTheDefault() {
        login();
        // Eight more addresses make the list long enough that scrolling reuses row views.
        for (int i = 1; i <= 8; i++) {
            send("post_address_form", "data[consignee]", "小明", "data[mobile]", "13800000000",
                    "data[cityname]", "北京市.北京市.东城区", "data[address]", "东四" + i + "号");
        }
        Act_Adress list = launch(Act_Adress.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.act_adress_ry);
        waitFor(() -> row(list.getWindow().getDecorView(), R.id.act_adress_ry, "滨河花园3号楼2单元501") != null);
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -100000);
        idle(500); // a request sent from a reused row would have its answer by now
        // The seeded address must still have is_default 1 on the server after the scroll.
        assertTrue(server.table("addresses").contains("\"address\":\"滨河花园3号楼2单元501\",\"is_default\":1"));
    }

    @Test
    public void addressFormRefusesEmptyFields() {
        AddAddressActivity form = launch(AddAddressActivity.class);
        // A ten-digit phone is refused as malformed, unlike an empty one, which asks for a number.
        String[][] cases = {{"", "", "请输入收货人姓名"}, {"小红", "", "请输入手机号"}, {"小红", "1390000000", "请输入正确的手机号"},
                {"小红", "13900000000", "请输入所在地区"}};
        for (String[] c : cases) {
            type(form, R.id.act_add_address_name, c[0]);
            type(form, R.id.act_add_address_phone, c[1]);
            form.findViewById(R.id.act_address_addbut).performClick();
            assertEquals(c[2], lastToast());
        }
        pickRegion(form, "北京市", "北京市", "东城区");
        form.findViewById(R.id.act_address_addbut).performClick();
        assertEquals("请输入详细地址", lastToast());
        // After the last refusal the form must still be open, so it was not saved.
        idle(300);
        assertFalse(form.isFinishing());
    }
}
