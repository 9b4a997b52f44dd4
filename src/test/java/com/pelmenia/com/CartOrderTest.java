package com.pelmenia.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_Adress;
import com.pelmenia.com.activity.Act_QueRen;
import com.pelmenia.com.activity.MyAllOderActivity;
import com.pelmenia.com.activity.OrderPayResultActivity;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.adapter.HomeAdapter;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.MyViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart, then confirm and pay. Seeded carts: user 1 双人床 x2, user 2 床头柜 x1, user 3 餐椅 x2 and 落地书架 x1. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest extends AppTest {

    /** Logs in, opens the shop and taps its cart button; waits for the line with the given goods. */
    private static TwoMainActivity openCart(String phone, String goods) {
        login(phone, SEEDED_PASSWORD);
        TwoMainActivity shop = launch(TwoMainActivity.class);
        shop.findViewById(R.id.act_twomain_gouwuche).performClick();
        waitFor(() -> line(shop, goods) != null);
        idle(200); // the cart loads twice on opening (onActivityCreated and onResume): let both land
        return shop;
    }

    /** The list row (cart line, order...) under the view with the given id that shows the text. */
    static View row(View screen, int list, String text) {
        ViewGroup rows = screen.findViewById(list);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static View line(Activity shop, String goods) {
        return row(shop.getWindow().getDecorView(), R.id.two_fra_car_ry, goods);
    }

    /** The quantity a cart line shows, or null while the line is not shown. */
    private static String quantity(Activity shop, String goods) {
        View line = line(shop, goods);
        return line == null ? null : ((TextView) line.findViewById(R.id.shopping_cart_num)).getText().toString();
    }

    private static String total(Activity shop) {
        return ((TextView) shop.findViewById(R.id.two_oder_sum)).getText().toString();
    }

    /** The next activity the given one starts, waiting for the server's reply that starts it. */
    static Intent next(Activity from) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = started(from)) != null);
        return next[0];
    }

    /** Sends an action as the logged-in user straight to the server and waits for its answer (data the seed lacks). */
    static void send(String action, String... params) {
        PostRequest<String> post = OkGo.<String>post("https://shop.example/index.php/Mobile/Api/index").params("action", action)
                .params("uid", MyApplication.getApp().getmSP().getUserID()).params("token", MyApplication.getApp().getmSP().getUserToken());
        for (int i = 0; i < params.length; i += 2) {
            post.params(params[i], params[i + 1]);
        }
        boolean[] answered = {false};
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
    }

    static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A page of the orders screen's pager (0 to pay, 1 to ship, 2 to receive, 3 finished). */
    static View ordersPage(MyAllOderActivity orders, int page) {
        MyViewPager pager = orders.findViewById(R.id.act_myalloder_myviewpager);
        return ((HomeAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @Test
    public void cartTicksChangesQuantityAndDeletesLine() {
        TwoMainActivity shop = openCart(SEEDED_PHONE, "双人床");
        line(shop, "双人床").findViewById(R.id.item_car_shopcheckbox).performClick();
        assertEquals("合计：¥5198.00", total(shop));
        // Plus on a ticked line (edit_cart_num): the line shows 3 and stays in the total.
        line(shop, "双人床").findViewById(R.id.shopping_cart_add).performClick();
        waitFor(() -> "3".equals(quantity(shop, "双人床")));
        assertEquals("合计：¥7797.00", total(shop));
        line(shop, "双人床").findViewById(R.id.shopping_cart_del).performClick();
        waitFor(() -> "2".equals(quantity(shop, "双人床")));
        assertEquals("合计：¥5198.00", total(shop));
        // A long press deletes the line after its dialog.
        line(shop, "双人床").performLongClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_yes).performClick();
        waitFor(() -> line(shop, "双人床") == null);
    }

    private static boolean ticked(Activity shop, String goods) {
        return ((CheckBox) line(shop, goods).findViewById(R.id.item_car_shopcheckbox)).isChecked();
    }

    /** The rows' boxes, the total and check out agree: nothing ticked, select all on and off, minus at 1. */
    @Test
    public void cartTotalFollowsTickedLines() {
        TwoMainActivity shop = openCart("13800000002", "落地书架");
        shop.findViewById(R.id.two_oder_finish).performClick();
        assertEquals("请先添加要购买的物品", lastToast());
        assertNull(started(shop));
        shop.findViewById(R.id.two_all_checkbox).performClick();
        assertEquals("合计：¥857.00", total(shop));
        assertTrue(ticked(shop, "餐椅") && ticked(shop, "落地书架"));
        // Minus on 落地书架 at 1 leaves it at 1, ticked and in the total.
        line(shop, "落地书架").findViewById(R.id.shopping_cart_del).performClick();
        assertEquals("1", quantity(shop, "落地书架"));
        assertEquals("合计：¥857.00", total(shop));
        shop.findViewById(R.id.two_all_checkbox).performClick();
        assertEquals("合计：¥0.00", total(shop));
        assertFalse(ticked(shop, "餐椅") || ticked(shop, "落地书架"));
    }

    /** A row reused on scrolling shows its own line's tick, and minus at 1 there leaves the total alone. */
    @Test
    public void ticksStayWithTheirLinesWhenRowsAreReused() {
        login("13800000003", SEEDED_PASSWORD);
        for (int goods = 2; goods <= 11; goods++) {
            send("add_shop_cart", "data[id]", "" + goods, "data[number]", "1");
        }
        TwoMainActivity shop = openCart("13800000003", "实木餐桌");
        RecyclerView lines = shop.findViewById(R.id.two_fra_car_ry);
        RecyclerView.ViewHolder first = lines.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.item_car_shopcheckbox).performClick();
        assertEquals("合计：¥1599.00", total(shop));
        for (int i = 0; i < 100 && first.getAdapterPosition() < 1; i++) {
            lines.scrollBy(0, 50);
        }
        assertFalse(((CheckBox) first.itemView.findViewById(R.id.item_car_shopcheckbox)).isChecked());
        first.itemView.findViewById(R.id.shopping_cart_del).performClick();
        assertEquals("合计：¥1599.00", total(shop));
        lines.scrollBy(0, -100000);
        assertTrue(ticked(shop, "实木餐桌"));
    }

    @Test
    public void checkoutPlacesOrderAndAlipayAnswersUnpaid() {
        TwoMainActivity shop = openCart("13800000001", "床头柜");
        line(shop, "床头柜").findViewById(R.id.item_car_shopcheckbox).performClick();
        shop.findViewById(R.id.two_oder_finish).performClick();
        Act_QueRen confirm = launch(Act_QueRen.class, next(shop));
        View page = confirm.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("收货人：李女士"));
        assertTrue(texts(page).contains("江苏省.南京市.玄武区中山东路18号"));
        assertTrue(texts(page).contains("床头柜\n¥ 399.00\nX1\n"));
        assertTrue(texts(page).contains("¥399.00"));
        confirm.findViewById(R.id.act_querenoder_but).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.zhifubao).performClick();
        OrderPayResultActivity result = launch(OrderPayResultActivity.class, next(confirm));
        assertTrue(texts(result.getWindow().getDecorView()).contains("支付失败"));
        assertEquals("用户取消", lastToast());
        result.findViewById(R.id.back_btn).performClick();
        MyAllOderActivity orders = launch(MyAllOderActivity.class, started(result));
        waitFor(() -> texts(ordersPage(orders, 0)).contains("订单数量：1\n订单金额：399.00\n"));
    }

    /** Without an address the order is refused, and the "no address" block opens the address list. */
    @Test
    public void confirmWithoutAddressAsksForOne() {
        TwoMainActivity shop = openCart("13800000002", "餐椅");
        line(shop, "餐椅").findViewById(R.id.item_car_shopcheckbox).performClick();
        shop.findViewById(R.id.two_oder_finish).performClick();
        Act_QueRen confirm = launch(Act_QueRen.class, next(shop));
        waitFor(() -> confirm.findViewById(R.id.act_queren_address_lr).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.act_queren_address_nolr).getVisibility());
        confirm.findViewById(R.id.act_querenoder_but).performClick();
        assertEquals("请先添加收货地址", lastToast());
        assertNull(popup());
        confirm.findViewById(R.id.act_querenoder_rl).performClick();
        assertEquals(Act_Adress.class.getName(), started(confirm).getComponent().getClassName());
    }

    /** Opened again without the cart it was opened with (the app's process was restarted): no order, no crash. */
    @Test
    public void confirmWithoutItsCartAsksForGoods() {
        login("13800000001", SEEDED_PASSWORD);
        MyApplication.setQb(null);
        Act_QueRen confirm = launch(Act_QueRen.class);
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("收货人：李女士"));
        confirm.findViewById(R.id.act_querenoder_but).performClick();
        assertEquals("请先添加要购买的物品", lastToast());
        assertNull(popup());
    }
}
