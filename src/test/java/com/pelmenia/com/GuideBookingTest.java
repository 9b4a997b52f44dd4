/*
 * Robolectric tests that drive the guides screen, the design-booking form and the my-decoration
 * list with its progress screen by clicking views and waiting on the test server's answers. No
 * test starts a screen on its own: each launches the next activity from the intent the previous
 * screen asked to start, so the extras a screen reads come from the screen before it. The counts
 * asserted (ten rows a page, two banner pages, two stages) come from the server's seeded data. The
 * booking test adds an order for a seeded user, so the my-decoration test does not rely on its row
 * position.
 */
package com.pelmenia.com;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.pelmenia.com.activity.Act_Gonglue;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_MyZhuangxiu;
import com.pelmenia.com.activity.Act_Progress;
import com.pelmenia.com.activity.Act_Sheji;
import com.pelmenia.com.activity.Act_Web;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.utils.HorizontalListView;
import com.pelmenia.com.utils.QueRenSelfDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.pelmenia.com.HomeTabsTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Guides, booking a design, and my decoration and its progress. */
@RunWith(RobolectricTestRunner.class)
public class GuideBookingTest extends AppTest {

    /**
     * Opens the main screen on one tab through the "page" extra; as in LaunchTest, 1 selects the
     * decoration tab and 3 the personal tab.
     */
    private static MainActivity tab(int page) {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page));
    }

    @Test
    public void guidesShowBannerCategoriesPagedArticlesAndOpenOne() {
        MainActivity main = tab(1);
        // The click only records an intent; launching Act_Gonglue from that intent on the next
        // line is what makes the guides screen run.
        main.findViewById(R.id.fra_zhuangxiu_gonglue).performClick();
        Act_Gonglue guides = launch(Act_Gonglue.class, started(main));
        Banner banner = (Banner) guides.findViewById(R.id.act_gonglue_banner);
        RecyclerView rows = (RecyclerView) guides.findViewById(R.id.act_gonglue_ry);
        // The rows and the banner's pager adapter arrive on their own, so the test waits for both;
        // reading the banner's page count earlier would hit a null adapter.
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // A scroll far past the end reaches the last row and asks for the next page; the count
        // going from 10 to 12 shows that page holds the two remaining articles.
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        HorizontalListView cats = (HorizontalListView) guides.findViewById(R.id.act_gonglue_hor_ry);
        // The expected text has one line per category, in the order the bar shows them.
        assertEquals("装修前\n装修中\n装修后\n", texts(cats));
        cats.getChildAt(1).performClick();
        // Tapping the second category replaces the list with that category's two articles instead
        // of adding them.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Idling lets the new rows be laid out, so child 0 is the first article and not an old
        // view.
        idle(200);
        assertEquals("水电改造验收标准\n示例家装|2018-05-13\n", texts(rows.getChildAt(0)));
        rows.getChildAt(0).performClick();

        // The article row passes its id as the "Web_Id" extra, and Act_Web builds the page URL
        // from it, so id 13 gives /article?id=13 on the test server.
        Intent toWeb = started(guides);
        assertEquals("13", toWeb.getStringExtra("Web_Id"));
        Act_Web web = launch(Act_Web.class, toWeb);
        WebView page = (WebView) web.findViewById(R.id.act_web);
        waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "/article?id=13", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void guidesEndTheirSpinnerOnAFailedRequestOrWithoutCategories() {
        Act_Gonglue guides = launch(Act_Gonglue.class);
        RecyclerView rows = (RecyclerView) guides.findViewById(R.id.act_gonglue_ry);
        BGARefreshLayout refresh = (BGARefreshLayout) guides.findViewById(R.id.act_gonglue_refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        offline(true);
        // A frame lays out the ten rows, so the long scroll really reaches the end of the list.
        frame();
        rows.scrollBy(0, 100000);
        waitFor(() -> !spinning(refresh));
        offline(false);
        // Moving away from the end first makes the next scroll reach the end again and ask again
        // for the page that failed.
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        offline(true);
        // A category tap takes the rows of the one before off at once.
        ((HorizontalListView) guides.findViewById(R.id.act_gonglue_hor_ry)).getChildAt(1).performClick();
        frame();
        assertEquals(0, rows.getChildCount());
        // The network is still off here, so the pull refreshes the new category, fails, and must
        // still stop spinning.
        rows.scrollBy(0, -100000);
        refresh.beginRefreshing();
        waitFor(() -> !spinning(refresh));

        // Categories that never came: a pull has no category to ask for.
        Act_Gonglue bare = launch(Act_Gonglue.class);
        BGARefreshLayout bareRefresh = (BGARefreshLayout) bare.findViewById(R.id.act_gonglue_refresh);
        bareRefresh.beginRefreshing();
        // No wait here: with no category to ask for, the spinner has to be off right after
        // beginRefreshing returns.
        assertFalse(spinning(bareRefresh));
    }

    /**
     * Sets all four text fields in form order; an empty string clears what the previous case left
     * in a field.
     */
    private static void fill(Act_Sheji form, String name, String phone, String house, String area) {
        ((EditText) form.findViewById(R.id.act_sheji_name)).setText(name);
        ((EditText) form.findViewById(R.id.act_sheji_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.act_sheji_address)).setText(house);
        ((EditText) form.findViewById(R.id.act_sheji_mianji)).setText(area);
    }

    @Test
    public void bookingAsksForLoginThenForEachEmptyFieldAndGroup() {
        MainActivity main = tab(1);
        main.findViewById(R.id.fra_zhuangxiu_sheji).performClick();
        Intent toForm = started(main);
        Act_Sheji form = launch(Act_Sheji.class, toForm);
        form.findViewById(R.id.act_sheji_commit).performClick();
        assertEquals(Act_Login.class.getName(), started(form).getComponent().getClassName());

        login();
        // The second case's phone is a single space and still gets the phone prompt, so a
        // blank-only entry counts as empty.
        String[][] cases = {{"", "", "", "", "请输入姓名"}, {"小明", " ", "", "", "请输入联系方式"},
                {"小明", "13800000000", "", "", "请输入小区名称"}, {"小明", "13800000000", "滨河花园", "", "请输入面积"},
                {"小明", "13800000000", "滨河花园", "100", "请选择户型"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            form.findViewById(R.id.act_sheji_commit).performClick();
            assertEquals(c[4], lastToast());
        }
        // Choosing the third layout leaves only the style group unset, so the next commit asks for
        // a style.
        form.findViewById(R.id.act_sheji_huxing3).performClick();
        form.findViewById(R.id.act_sheji_commit).performClick();
        assertEquals("请选择风格", lastToast());
        // After the last refusal, the success dialog must not appear even once pending work has
        // run.
        idle(300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof QueRenSelfDialog);
    }

    @Test
    public void aBookingIsPostedAndShowsInMyDecoration() {
        // A second seeded user logs in, so the new booking is added to that user's list.
        login("13800000002", SEEDED_PASSWORD);
        MainActivity main = tab(1);
        main.findViewById(R.id.fra_zhuangxiu_sheji).performClick();
        Act_Sheji form = launch(Act_Sheji.class, started(main));
        fill(form, "王先生", "13800000002", "翡翠城", "130");
        form.findViewById(R.id.act_sheji_huxing4).performClick();
        form.findViewById(R.id.act_sheji_fengge2).performClick();
        form.findViewById(R.id.act_sheji_commit).performClick();
        // The confirmation dialog appears only after the server has answered the booking post.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QueRenSelfDialog);
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        // The dialog's text runs title, message, then the two buttons.
        assertEquals("提示\n已成功预约\n取消\n关闭\n", texts(done.getWindow().getDecorView()));
        // The dialog's yes button also finishes the booking form.
        done.findViewById(R.id.dialog_self_yes).performClick();
        assertTrue(form.isFinishing());

        // The decoration list is reached the way a user gets there: the personal tab, then its
        // decoration entry.
        MainActivity me = tab(3);
        me.findViewById(R.id.geren_zhuangxiu).performClick();
        Intent toMine = started(me);
        assertEquals(Act_MyZhuangxiu.class.getName(), toMine.getComponent().getClassName());
        Act_MyZhuangxiu mine = launch(Act_MyZhuangxiu.class, toMine);
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.act_myzhuangxiu_ry);
        waitFor(() -> rows.getChildCount() > 0);
        // The newest booking shows first, with its community name, the platform designer and an
        // unconfirmed status.
        assertEquals("翡翠城\n平台设计\n未确认\n", texts(rows.getChildAt(0)));
    }

    @Test
    public void myDecorationOpensAnOrdersProgressStagesAndPhotos() {
        login();
        MainActivity me = tab(3);
        me.findViewById(R.id.geren_zhuangxiu).performClick();
        Act_MyZhuangxiu mine = launch(Act_MyZhuangxiu.class, started(me));
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.act_myzhuangxiu_ry);
        // Newest first: the seeded order 1 comes last (after any booking made by another test).
        waitFor(() -> rows.getAdapter().getItemCount() >= 3 && rows.getChildCount() == rows.getAdapter().getItemCount());
        // Once every row has a view, the last child is the seeded order, whatever bookings other
        // tests added above it.
        View first = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("滨河花园\n设计师    张伟\n施工阶段\n", texts(first));
        first.performClick();

        Intent toProgress = started(mine);
        Act_Progress progress = launch(Act_Progress.class, toProgress);
        ViewGroup stages = (ViewGroup) progress.findViewById(R.id.act_progress_lr);
        // Waits for both stage blocks, then idles so their photo counts are bound before the
        // screen's text is read.
        waitFor(() -> stages.getChildCount() == 2);
        idle(200);
        assertEquals("装修进度\n滨河花园\n设计师    张伟\n1.准备阶段\n量房设计\n查看照片(\n图 2 )\n方案确认\n查看照片(\n图 1 )\n"
                + "2.施工阶段\n水电改造\n查看照片(\n图 2 )\n", texts(progress.getWindow().getDecorView()));
        // The second stage's photo link opens a pager dialog whose two images match the "图 2"
        // count shown.
        stages.getChildAt(1).findViewById(R.id.item_min_progress_tvlr).performClick();
        android.app.Dialog photos = ShadowDialog.getLatestDialog();
        assertTrue(photos.isShowing());
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.dialog_imagpager_vp)).getAdapter().getCount());
    }
}
