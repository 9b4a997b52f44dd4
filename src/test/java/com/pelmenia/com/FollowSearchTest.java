/*
 * Robolectric tests that drive the follow, favourite and search screens through their real views.
 * A test clicks a button, takes the Intent that click started and launches that screen, then waits
 * on what its lists hold. Follows and favourites made on one screen must show on another screen
 * after a pull-to-refresh, so the steps within a test run in order. Some tests switch offline on
 * and off so a page request fails, then check that the spinner stops and the same page is asked
 * for again. MyApplication's getmSP preferences carry the shop and goods ids between screens, so
 * tests set or clear them around the clicks that read them.
 */
package com.pelmenia.com;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_AnLi;
import com.pelmenia.com.activity.Act_DianPu;
import com.pelmenia.com.activity.Act_GuanZhu;
import com.pelmenia.com.activity.Act_Shejishi;
import com.pelmenia.com.activity.Act_ShouCang;
import com.pelmenia.com.activity.Act_SoSo;
import com.pelmenia.com.activity.act_FenLei;
import com.pelmenia.com.activity.act_Fenlei_AnLi;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.activity.act_main.XiangQing_Act;
import com.pelmenia.com.datas.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Followed designers, favourites, and search with its history. */
@RunWith(RobolectricTestRunner.class)
public class FollowSearchTest extends AppTest {
    /**
     * Account used by the first two tests. It starts with no follows or favourites, which the
     * empty pulls in the favourites test rely on.
     */
    private static final String USER3 = "13800000002";

    /**
     * MainActivity opens on the tab given by the "page" extra. Tab 3 holds the follow and
     * favourite buttons, and tab 1 holds fra_zhuangxiu_rl, which opens case search.
     */
    private static MainActivity tab(int page) {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page));
    }

    private static RecyclerView list(android.app.Activity screen, int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    /** The keyboard's search key: the Enter key events that the IME sends to the focused field. */
    private static void enter(View box) {
        // A full press is sent, down then up, on the view given.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Follows designer 11 from its profile, then checks that the followed list shows it. A pull
     * must not stack a second divider, and tapping the row must open the profile with the same id.
     */
    @Test
    public void followedDesignersListWhatTheUserFollowedAndOpenTheProfile() {
        login(USER3, SEEDED_PASSWORD);
        Act_Shejishi profile = launch(Act_Shejishi.class, new Intent(RuntimeEnvironment.getApplication(), Act_Shejishi.class).putExtra("shejishiId", "11"));
        TextView follow = (TextView) profile.findViewById(R.id.act_shejishi_guanzhu);
        // Waits until the profile has loaded its follow state, so the click below acts on a known
        // state.
        waitFor(() -> follow.getText().toString().equals("关注他"));
        follow.performClick();
        waitFor(() -> follow.getText().toString().equals("取消关注"));

        // A fresh MainActivity, so the followed list is fetched after the follow has been made.
        MainActivity me = tab(3);
        me.findViewById(R.id.geren_guanzhu).performClick();
        Act_GuanZhu followed = launch(Act_GuanZhu.class, started(me));
        RecyclerView rows = list(followed, R.id.act_guanzhu_ry);
        waitFor(() -> rows.getChildCount() > 0);
        // The expected string holds the row's texts in order, each one ended by a newline.
        assertEquals("徐涛\n徐涛，专注日式风格住宅设计。\n擅长风格:日式,现代简约\n6年经验/1套作品\n", texts(rows.getChildAt(0)));
        ((BGARefreshLayout) followed.findViewById(R.id.act_guanzhu_refresh)).beginRefreshing();
        // The refresh runs the list setup again. The count staying at 1 below shows the divider is
        // not added twice.
        idle(1000);
        assertEquals(1, rows.getItemDecorationCount());
        rows.getChildAt(0).performClick();
        assertEquals("11", started(followed).getStringExtra("shejishiId"));
    }

    /**
     * Both favourites tabs are empty at first. Favouriting case 13 and shop 3 must then show one
     * row in each tab after a pull, and each row must open its own target.
     */
    @Test
    public void favouritesTabsShowWhatTheUserFavouritedWhenPulledAgain() {
        login(USER3, SEEDED_PASSWORD);
        MainActivity me = tab(3);
        me.findViewById(R.id.geren_zan).performClick();
        Act_ShouCang favourites = launch(Act_ShouCang.class, started(me));
        View casesTab = favourites.getSupportFragmentManager().getFragments().get(0).getView();
        View shopsTab = favourites.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView cases = (RecyclerView) casesTab.findViewById(R.id.vp_anli_ry);
        RecyclerView shops = (RecyclerView) shopsTab.findViewById(R.id.vp_anli_ry);
        // Nothing favourited yet: a pull finds nothing, and must not keep the list from loading again.
        idle(500);
        ((BGARefreshLayout) casesTab.findViewById(R.id.vp_anli_refresh)).beginRefreshing();
        ((BGARefreshLayout) shopsTab.findViewById(R.id.vp_anli_refresh)).beginRefreshing();
        // Both empty pulls together must leave zero items.
        idle(500);
        assertEquals(0, cases.getAdapter().getItemCount() + shops.getAdapter().getItemCount());

        // Opens case 13 by its mZuoPinId extra. Tapping the heart row favourites it, and the heart
        // image switches to icon_shoucang.
        Act_AnLi aCase = launch(Act_AnLi.class, new Intent(RuntimeEnvironment.getApplication(), Act_AnLi.class).putExtra("mZuoPinId", "13"));
        ImageView heart = (ImageView) aCase.findViewById(R.id.act_anli_loveimg);
        idle(500);
        aCase.findViewById(R.id.act_anli_lovelr).performClick();
        waitFor(() -> Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang);
        // Act_DianPu takes its shop id from the fenleiCat_id preference, not from an Intent extra,
        // so the preference is set before the launch.
        MyApplication.getApp().getmSP().setfenleiCat_id("3");
        Act_DianPu aShop = launch(Act_DianPu.class);
        TextView keep = (TextView) aShop.findViewById(R.id.act_dianpu_shoucang);
        idle(500);
        keep.performClick();
        waitFor(() -> keep.getText().toString().equals("已收藏"));

        ((BGARefreshLayout) casesTab.findViewById(R.id.vp_anli_refresh)).beginRefreshing();
        ((BGARefreshLayout) shopsTab.findViewById(R.id.vp_anli_refresh)).beginRefreshing();
        // The earlier empty pulls must not stop these pulls from loading the new rows.
        waitFor(() -> cases.getChildCount() == 1 && shops.getChildCount() == 1);
        assertEquals("鲁商中心 北欧两室一厅\n两室一厅|北欧|171平\n张伟\n", texts(cases.getChildAt(0)));
        cases.getChildAt(0).performClick();
        assertEquals("13", started(favourites).getStringExtra("mZuoPinId"));
        // Switches to the shops tab so its row is the one shown before it is read.
        favourites.findViewById(R.id.act_shoucang_dianpu).performClick();
        assertEquals("宜居木业\n进店 >\n", texts(shops.getChildAt(0)));
        // Clearing the preference first means the "3" checked below can only come from the row
        // click.
        MyApplication.getApp().getmSP().setfenleiCat_id("");
        shops.getChildAt(0).performClick();
        assertEquals(Act_DianPu.class.getName(), started(favourites).getComponent().getClassName());
        assertEquals("3", MyApplication.getApp().getmSP().getfenleiCat_id());
    }

    /**
     * Undoing every seeded follow and favourite and then pulling must empty each list, not leave
     * the old rows in place.
     */
    @Test
    public void anEmptyFirstPageEmptiesFollowedDesignersAndFavourites() {
        login(); // follows designer 1, case 2 and shop 1
        MainActivity me = tab(3);
        me.findViewById(R.id.geren_guanzhu).performClick();
        Act_GuanZhu followed = launch(Act_GuanZhu.class, started(me));
        me.findViewById(R.id.geren_zan).performClick();
        Act_ShouCang favourites = launch(Act_ShouCang.class, started(me));
        View casesTab = favourites.getSupportFragmentManager().getFragments().get(0).getView();
        View shopsTab = favourites.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView[] lists = {list(followed, R.id.act_guanzhu_ry), (RecyclerView) casesTab.findViewById(R.id.vp_anli_ry), (RecyclerView) shopsTab.findViewById(R.id.vp_anli_ry)};
        // Three in all: one designer, one case and one shop, one in each list.
        waitFor(() -> lists[0].getAdapter().getItemCount() + lists[1].getAdapter().getItemCount() + lists[2].getAdapter().getItemCount() == 3);

        TextView follow = (TextView) launch(Act_Shejishi.class, new Intent(RuntimeEnvironment.getApplication(), Act_Shejishi.class).putExtra("shejishiId", "1")).findViewById(R.id.act_shejishi_guanzhu);
        waitFor(() -> follow.getText().toString().equals("取消关注"));
        follow.performClick();
        Act_AnLi aCase = launch(Act_AnLi.class, new Intent(RuntimeEnvironment.getApplication(), Act_AnLi.class).putExtra("mZuoPinId", "2"));
        ImageView heart = (ImageView) aCase.findViewById(R.id.act_anli_loveimg);
        waitFor(() -> Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang);
        aCase.findViewById(R.id.act_anli_lovelr).performClick();
        MyApplication.getApp().getmSP().setfenleiCat_id("1");
        TextView keep = (TextView) launch(Act_DianPu.class).findViewById(R.id.act_dianpu_shoucang);
        waitFor(() -> keep.getText().toString().equals("已收藏"));
        keep.performClick();
        // Waits until all three screens show the undone state, so the pulls below see the server
        // after all three changes.
        waitFor(() -> follow.getText().toString().equals("关注他") && keep.getText().toString().equals("收藏")
                && Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.gray_shoucang);

        ((BGARefreshLayout) followed.findViewById(R.id.act_guanzhu_refresh)).beginRefreshing();
        ((BGARefreshLayout) casesTab.findViewById(R.id.vp_anli_refresh)).beginRefreshing();
        ((BGARefreshLayout) shopsTab.findViewById(R.id.vp_anli_refresh)).beginRefreshing();
        idle(500);
        // The counts are joined into one string, so a failure shows all three at once.
        assertEquals("0 0 0", lists[0].getAdapter().getItemCount() + " " + lists[1].getAdapter().getItemCount() + " " + lists[2].getAdapter().getItemCount());
    }

    /**
     * With 11 favourites per tab, a failed pull and a failed load-more must both stop spinning. A
     * later load-more must then bring item 11 without jumping back to the top.
     */
    @Test
    public void favouritesLoadMoreKeepsItsPlaceAndAFailedPageIsAskedForAgain() {
        login(); // follows case 2 and shop 1
        // Adds cases 3 to 12 and shops 2 to 11. With the seeded case 2 and shop 1 this gives 11 of
        // each: a first page of 10, then a second page of 1.
        for (int id = 3; id <= 12; id++) {
            CartOrderTest.send("post_user_follow", "data[type]", "design_case", "data[id]", "" + id);
            CartOrderTest.send("post_user_follow", "data[type]", "shop", "data[id]", "" + (id - 1));
        }
        MainActivity me = tab(3);
        me.findViewById(R.id.geren_zan).performClick();
        Act_ShouCang favourites = launch(Act_ShouCang.class, started(me));
        // i == 0 is the cases tab and i == 1 the shops tab. The tab is clicked first so its
        // fragment is the one shown.
        for (int i = 0; i < 2; i++) {
            favourites.findViewById(i == 0 ? R.id.act_shoucang_anli : R.id.act_shoucang_dianpu).performClick();
            View tab = favourites.getSupportFragmentManager().getFragments().get(i).getView();
            RecyclerView rows = (RecyclerView) tab.findViewById(R.id.vp_anli_ry);
            BGARefreshLayout layout = (BGARefreshLayout) tab.findViewById(R.id.vp_anli_refresh);
            waitFor(() -> rows.getAdapter().getItemCount() == 10);
            // Offline, the pull fails. The spinner must still stop.
            offline(true);
            layout.beginRefreshing();
            waitFor(() -> !spinning(layout));
            HomeTabsTest.frame();
            // Scrolling to the end starts a load-more, which spins, fails offline, and must stop
            // too.
            rows.scrollBy(0, 100000);
            assertTrue(spinning(layout));
            waitFor(() -> !spinning(layout));
            offline(false);
            // Back online, the list scrolls up and then loads more again. The 11th item shows that
            // the failed second page was asked for again.
            rows.scrollBy(0, -100000);
            HomeTabsTest.loadMore(rows, rows, 11);
            HomeTabsTest.frame();
            // After the load-more the list keeps its place: the first visible position is past 0.
            assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        }
    }

    /**
     * Searching from the case tab saves the word to history and opens the results screen. Hot
     * words and history entries open results too, and deleting history hides it for good.
     */
    @Test
    public void caseSearchKeepsHistoryAndHotWordsOpenResults() {
        MainActivity main = tab(1);
        main.findViewById(R.id.fra_zhuangxiu_rl).performClick();
        Intent toSearch = started(main);
        Act_SoSo search = launch(Act_SoSo.class, toSearch);
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.act_soso_hotflowlayout);
        // The four hot words load from the server, so the test waits for them.
        waitFor(() -> hot.getChildCount() == 4);
        assertEquals("现代简约\n北欧\n新中式\n三室\n", texts(hot));
        // No search has been made yet, so the history row is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.act_soso_histroylr).getVisibility());
        EditText box = (EditText) search.findViewById(R.id.act_soso_et);
        box.setText("北欧");
        enter(box);
        Intent toResults = started(search);
        assertEquals("北欧", toResults.getStringExtra("sosoName"));
        act_Fenlei_AnLi results = launch(act_Fenlei_AnLi.class, toResults);
        RecyclerView rows = list(results, R.id.sosofenlei_ry);
        // Three cases match the search word.
        waitFor(() -> rows.getChildCount() == 3);
        // The whole window's texts: the search word comes first, then the three result rows.
        assertEquals("北欧\n滨河花园 北欧两室一厅\n两室一厅|北欧|87平\n碧水云天 北欧三室一厅\n三室一厅|北欧|129平\n"
                + "鲁商中心 北欧两室一厅\n两室一厅|北欧|171平\n", texts(results.getWindow().getDecorView()));
        // The second row is case 7.
        rows.getChildAt(1).performClick();
        assertEquals("7", started(results).getStringExtra("mZuoPinId"));

        // A new search screen from the same Intent now lists the word just searched.
        Act_SoSo again = launch(Act_SoSo.class, toSearch);
        ViewGroup history = (ViewGroup) again.findViewById(R.id.act_soso_histroyflowlayout);
        assertEquals("北欧\n", texts(history));
        history.getChildAt(0).performClick();
        assertEquals("北欧", started(again).getStringExtra("sosoName"));
        waitFor(() -> ((ViewGroup) again.findViewById(R.id.act_soso_hotflowlayout)).getChildCount() == 4);
        ((ViewGroup) again.findViewById(R.id.act_soso_hotflowlayout)).getChildAt(2).performClick();
        assertEquals("新中式", started(again).getStringExtra("sosoName"));
        // Deleting history hides the history row. A third launch shows it hidden too, so the
        // deletion has been saved.
        again.findViewById(R.id.act_soso_del).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.act_soso_histroylr).getVisibility());
        Act_SoSo third = launch(Act_SoSo.class, toSearch);
        assertEquals(View.GONE, third.findViewById(R.id.act_soso_histroylr).getVisibility());
    }

    /**
     * An empty search lists every case under the 热门搜索 title. Pages add 10 and then 4, loading
     * stops at 14, and after a refresh it starts again from 10.
     */
    @Test
    public void caseResultsAddEachPageStopAtTheLastAndLoadAgainAfterARefresh() {
        MainActivity main = tab(1);
        main.findViewById(R.id.fra_zhuangxiu_rl).performClick();
        Act_SoSo search = launch(Act_SoSo.class, started(main));
        // Enter with an empty box still opens the results.
        enter(search.findViewById(R.id.act_soso_et));
        act_Fenlei_AnLi results = launch(act_Fenlei_AnLi.class, started(search));
        assertEquals("热门搜索", ((TextView) results.findViewById(R.id.title_bar_tv)).getText().toString());
        RecyclerView rows = list(results, R.id.sosofenlei_ry);
        BGARefreshLayout refresh = (BGARefreshLayout) results.findViewById(R.id.act_sosofenlei_refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The offline load-more fails and its spinner must stop.
        offline(true);
        rows.scrollBy(0, 100000);
        waitFor(() -> !spinning(refresh));
        offline(false);
        // Scrolls up a little and then to the end again, so the load-more starts once more. The
        // second page holds 4, which makes 14.
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
        idle(300);
        // A further scroll past the last page must add nothing.
        rows.scrollBy(0, 100000);
        idle(500);
        assertEquals(14, rows.getAdapter().getItemCount());
        // Refreshing goes back to the first page of 10. Load-more must then work again, so
        // reaching the end does not block it after a refresh.
        rows.scrollBy(0, -100000);
        refresh.beginRefreshing();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        idle(300);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
        // Still one divider after the refreshes.
        assertEquals(1, rows.getItemDecorationCount());
    }

    /**
     * The shop's search screen shows its own hot words. A word opens the matching goods, the sort
     * tabs reload them, and a tap opens the goods detail.
     */
    @Test
    public void goodsSearchFromTheShopOpensAHotWordsGoodsAndSorts() {
        TwoMainActivity shop = launch(TwoMainActivity.class);
        shop.findViewById(R.id.title_bar_sou_rl).performClick();
        Act_SoSo search = launch(Act_SoSo.class, started(shop));
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.act_soso_hotflowlayout);
        waitFor(() -> hot.getChildCount() == 4);
        assertEquals("沙发\n床\n吊灯\n地板\n", texts(hot));
        // Hot word index 1 matches two goods.
        hot.getChildAt(1).performClick();
        act_FenLei goods = launch(act_FenLei.class, started(search));
        RecyclerView rows = list(goods, R.id.act_fenlei_ry);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("双人床\n¥：2599.00\n床头柜\n¥：399.00\n", texts(rows));
        // The sort tabs reload the same two goods. With equal sales the order stays the same.
        goods.findViewById(R.id.act_fenlei_xiaoliang).performClick();
        waitFor(() -> rows.getChildCount() == 2);
        idle(200);
        assertEquals("双人床\n¥：2599.00\n床头柜\n¥：399.00\n", texts(rows)); // both sold 20
        goods.findViewById(R.id.act_fenlei_zonghe).performClick();
        waitFor(() -> rows.getChildCount() == 2);
        idle(200);
        assertEquals("双人床\n¥：2599.00\n床头柜\n¥：399.00\n", texts(rows));
        // Tapping a goods row saves its id, "4", in the shop_vp preference before opening
        // XiangQing_Act.
        rows.getChildAt(1).performClick();
        assertEquals(XiangQing_Act.class.getName(), started(goods).getComponent().getClassName());
        assertEquals("4", MyApplication.getApp().getmSP().getshop_vp());
    }

    /**
     * A sort tap after a load-more must start from page 1 again, not keep the loaded pages, and 综合
     * must then page on in its own order.
     */
    @Test
    public void aGoodsSortTapAfterLoadMoreStartsFromTheFirstPage() {
        TwoMainActivity shop = launch(TwoMainActivity.class);
        shop.findViewById(R.id.title_bar_sou_rl).performClick();
        Act_SoSo search = launch(Act_SoSo.class, started(shop));
        // An empty goods search lists all goods, 10 to a page.
        enter(search.findViewById(R.id.act_soso_et));
        act_FenLei goods = launch(act_FenLei.class, started(search));
        RecyclerView rows = list(goods, R.id.act_fenlei_ry);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // From 20 loaded items, the sort tap goes back to a single page of 10.
        goods.findViewById(R.id.act_fenlei_zonghe).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, -100000);
        idle(200);
        assertEquals("北欧布艺沙发\n¥：2999.00\n", texts(rows.getChildAt(0)));
        // 销量 sorts by the goods' sales (by price the first would be 瓷砖美缝剂).
        goods.findViewById(R.id.act_fenlei_xiaoliang).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        idle(200);
        assertEquals("实木餐桌\n¥：1599.00\n", texts(rows.getChildAt(0)));
        // 综合 then pages on in the default order (by sales the 11th would be 实木地板).
        goods.findViewById(R.id.act_fenlei_zonghe).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        idle(200);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // Position 10 is the first item of the second page in the default order.
        rows.scrollToPosition(10);
        idle(200);
        assertEquals("入户鞋柜\n¥：599.00\n", texts(rows.findViewHolderForAdapterPosition(10).itemView));
    }

    /**
     * A goods search that matches nothing must end its refresh with an empty list.
     */
    @Test
    public void goodsSearchWithNoMatchEndsItsRefresh() {
        TwoMainActivity shop = launch(TwoMainActivity.class);
        shop.findViewById(R.id.title_bar_sou_rl).performClick();
        Act_SoSo search = launch(Act_SoSo.class, started(shop));
        EditText box = (EditText) search.findViewById(R.id.act_soso_et);
        box.setText("无此商品");
        enter(box);
        act_FenLei goods = launch(act_FenLei.class, started(search));
        BGARefreshLayout refresh = (BGARefreshLayout) goods.findViewById(R.id.act_fenlei_refresh);
        refresh.beginRefreshing();
        waitFor(() -> !spinning(refresh));
        assertEquals(0, list(goods, R.id.act_fenlei_ry).getAdapter().getItemCount());
    }
}
