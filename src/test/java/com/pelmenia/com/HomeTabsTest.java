/*
 * Robolectric tests for the main screen's home, decoration and designers tabs: paging, pull to
 * refresh, taps that need login, case hearts, and lists whose views the pager drops and makes
 * again. The static helpers (tab, frame, tapRow, loadMore, pull, toggles, go, reloaded) are
 * shared, and other test classes import some of them. Every list shows ten rows a page: the seeded
 * data gives 14 rows in all for home and decoration and 12 for designers, so loading more gives
 * those totals and a pull brings the list back to 10. A logged-out tap on a row or heart opens the
 * login screen.
 */
package com.pelmenia.com;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmenia.com.activity.Act_AnLi;
import com.pelmenia.com.activity.Act_Gonglue;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_Sheji;
import com.pelmenia.com.activity.Act_Shejishi;
import com.pelmenia.com.activity.Act_SoSo;
import com.pelmenia.com.activity.Act_Web;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.Supplier;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home, decoration and designers tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTest {

    /** Opens a tab by its bottom button; returns its list once the first page is in. */
    static RecyclerView tab(MainActivity main, int button, int list) {
        // Clicking the bottom button switches the pager to that tab, and the wait for ten rows
        // means its first page has arrived.
        main.findViewById(button).performClick();
        RecyclerView rows = main.findViewById(list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        return rows;
    }

    /** Lets the screen draw a frame (lays out the rows that came in). */
    static void frame() {
        // Runs what the main looper has queued for the next 50 ms, which includes layout of rows
        // that have just arrived.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void tapRow(RecyclerView rows, int position) {
        // A row only has a view holder once it is laid out, so the frame after the scroll comes
        // before findViewHolderForAdapterPosition, which would return null for a row with no view.
        rows.scrollToPosition(position);
        frame();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Scrolls the list to its end (loading the next page) and waits for the given row count. */
    static void loadMore(View scroller, RecyclerView rows, int expected) {
        // The scroller can differ from the list: on the home tab it is the refresh layout's first
        // child, which scrolls the list with the content around it.
        frame();
        scroller.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == expected);
    }

    /**
     * A pull reloads the first page, so the list goes back to 10 rows, e.g. from 14 to 10.
     */
    static void pull(MainActivity main, int refresh, RecyclerView rows) {
        ((BGARefreshLayout) main.findViewById(refresh)).beginRefreshing();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void homeTabTurnsTheAdsPagesTheCasesAndOpensItsEntries() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView cases = tab(main, R.id.frahome, R.id.fra_home_ry_list);
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.fra_home_banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null);
        // Three ads give three pages in the banner's pager.
        assertEquals(3, banner.getAdapter().getCount());
        // Idling 1.6 s lets the banner's automatic turn run, which leaves the pager on item 1.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(1, banner.getCurrentItem());

        View scroll = ((ViewGroup) main.findViewById(R.id.fra_home_refresh)).getChildAt(0);
        // Load more, pull back to 10, then load more again: after a pull, paging has to start over
        // and end at 14 again with no repeated rows.
        loadMore(scroll, cases, 14);
        scroll.scrollBy(0, -100000);
        pull(main, R.id.fra_home_refresh, cases);
        loadMore(scroll, cases, 14);

        // Logged out, a case row opens the login screen; after login, the second row opens that
        // case with id "2".
        tapRow(cases, 0);
        assertEquals(Act_Login.class.getName(), target(started(main)));
        login();
        tapRow(cases, 1);
        Intent toCase = started(main);
        assertEquals(Act_AnLi.class.getName(), target(toCase));
        assertEquals("2", toCase.getStringExtra("mZuoPinId"));

        main.findViewById(R.id.fra_home_shop).performClick();
        assertEquals(TwoMainActivity.class.getName(), target(started(main)));
        main.findViewById(R.id.title_bar_soso_lr).performClick();
        Intent search = started(main);
        assertEquals(Act_SoSo.class.getName(), target(search));
        assertEquals("hotdesign", search.getStringExtra("sosoId"));
        main.findViewById(R.id.fra_home_guanfang).performClick();
        // The official page's intent only comes after an answer, so the test waits for it; the
        // one-element array lets the lambda store the intent, since a local it captures must stay
        // effectively final.
        Intent[] official = new Intent[1];
        waitFor(() -> (official[0] = started(main)) != null);
        Act_Web web = launch(Act_Web.class, official[0]);
        assertEquals(server.baseUrl() + "/page/guanfang",
                Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());
    }

    @Test
    public void decorationTabPagesCasesFavouritesThemAndOpensItsEntries() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView cases = tab(main, R.id.frazhuangxiu, R.id.fra_zhuangxiu_ry);
        // Both the row and its heart need a login; each tap opens the login screen while no user
        // is logged in.
        tapRow(cases, 0);
        assertEquals(Act_Login.class.getName(), target(started(main)));
        ImageView heart = cases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zhuangxiu_ry_love);
        heart.performClick();
        assertEquals(Act_Login.class.getName(), target(started(main)));

        login();
        loadMore(cases, cases, 14);
        // A scroll past the last page must not change the 14 rows, and the idle gives any extra
        // request time to answer.
        loadMore(cases, cases, 14); // past the last page
        idle(1000);
        cases.scrollBy(0, -100000);
        // The pull goes back to 10 and paging starts over, giving 14 again.
        pull(main, R.id.fra_zhuangxiu_fresh, cases);
        loadMore(cases, cases, 14);

        tapRow(cases, 0);
        Intent toCase = started(main);
        assertEquals(Act_AnLi.class.getName(), target(toCase));
        assertEquals("1", toCase.getStringExtra("mZuoPinId"));
        ImageView love = cases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zhuangxiu_ry_love);
        // The heart's icon changes to the filled resource on the first tap and back on the second,
        // as the server answers each one.
        toggles(love::performClick, () -> icon(love) == R.mipmap.icon_shoucang);

        main.findViewById(R.id.fra_zhuangxiu_gonglue).performClick();
        assertEquals(Act_Gonglue.class.getName(), target(started(main)));
        main.findViewById(R.id.fra_zhuangxiu_sheji).performClick();
        Intent booking = started(main);
        assertEquals(Act_Sheji.class.getName(), target(booking));
        // From this entry the booking form gets an empty designer extra, not a designer's id.
        assertEquals("", booking.getStringExtra("mDesign_User"));
        main.findViewById(R.id.fra_zhuangxiu_rl).performClick();
        assertEquals("hotdesign", started(main).getStringExtra("sosoId"));
    }

    /** Taps twice: the state shown changes, then comes back (as the server answers). */
    static void toggles(Runnable tap, Supplier<Object> state) {
        // States are compared with equals, so the supplier must never return null.
        Object before = state.get();
        tap.run();
        waitFor(() -> !state.get().equals(before));
        tap.run();
        waitFor(() -> state.get().equals(before));
    }

    static int icon(ImageView view) {
        // Reads which drawable resource the icon was set from, so a test can compare it with
        // R.mipmap ids.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCaseHeartKeepsTheAnswerWhenItsRowIsBoundAgain() {
        login();
        MainActivity main = launch(MainActivity.class);
        RecyclerView cases = tab(main, R.id.frazhuangxiu, R.id.fra_zhuangxiu_ry);
        ImageView love = cases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zhuangxiu_ry_love);
        love.performClick();
        // The filled icon only shows once the server has answered the first tap.
        waitFor(() -> icon(love) == R.mipmap.icon_shoucang);
        loadMore(cases, cases, 14); // the next page binds every row again
        cases.scrollBy(0, -100000);
        frame();
        // After the rows are bound again the first case's heart is still the filled icon, so the
        // answer outlasts the view that showed it.
        assertEquals(R.mipmap.icon_shoucang, icon(cases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zhuangxiu_ry_love)));
    }

    @Test
    public void aCaseHeartAnswerLeavesTheRowItsViewMovedTo() {
        login();
        MainActivity main = launch(MainActivity.class);
        RecyclerView cases = tab(main, R.id.frazhuangxiu, R.id.fra_zhuangxiu_ry);
        RecyclerView.ViewHolder first = cases.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.item_zhuangxiu_ry_love).performClick();
        // Scrolled on before the answer: the first case's view now shows another case.
        for (int i = 0; i < 100 && first.getAdapterPosition() < 1; i++) {
            cases.scrollBy(0, 50);
        }
        // Waits for a log line under this tag, which marks that the heart's answer has come in.
        waitFor(() -> !ShadowLog.getLogsForTag("设计师界面？").isEmpty());
        // The reused view keeps the gray heart: the answer must not mark the case that view now
        // shows.
        assertEquals(R.mipmap.gray_shoucang, icon(first.itemView.findViewById(R.id.item_zhuangxiu_ry_love)));
    }

    /** Goes to a tab through the frames a device draws (they end the pager's scroll, and it drops the views two tabs away). */
    static void go(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // Each frame with computeScroll moves the pager's animated scroll along; twenty of them
        // let it finish, and only then does the pager drop views two tabs away.
        for (int i = 0; i < 20; i++) {
            frame();
            ((ViewPager) main.findViewById(R.id.fra_vp)).computeScroll();
        }
    }

    /** The rows a list whose view was made again shows once its reload is in. */
    static int reloaded(MainActivity main, int list, int before) {
        RecyclerView rows = main.findViewById(list);
        // The wait ends when the count differs from the count before the view was made again, so a
        // reload that gives that same count would wait until waitFor gives up.
        waitFor(() -> rows.getAdapter().getItemCount() != before);
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void aTabWhoseViewIsMadeAgainStartsFromTheFirstPage() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = tab(main, R.id.frahome, R.id.fra_home_ry_list);
        loadMore(((ViewGroup) main.findViewById(R.id.fra_home_refresh)).getChildAt(0), home, 14);
        RecyclerView cases = tab(main, R.id.frazhuangxiu, R.id.fra_zhuangxiu_ry);
        loadMore(cases, cases, 14);
        RecyclerView designers = tab(main, R.id.frashejishi, R.id.fra_shejishi_ry);
        // Each of the three lists first holds more than one page, so a count of 10 afterwards
        // shows each list started over from the first page.
        loadMore(designers, designers, 12);
        go(main, R.id.framy); // drops the home and decoration views
        go(main, R.id.frahome); // makes them again and drops the designers view
        assertEquals(10, reloaded(main, R.id.fra_home_ry_list, 14));
        assertEquals(10, reloaded(main, R.id.fra_zhuangxiu_ry, 14));
        go(main, R.id.frashejishi);
        assertEquals(10, reloaded(main, R.id.fra_shejishi_ry, 12));
    }

    @Test
    public void designersTabPagesDesignersAndOpensAProfile() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView designers = tab(main, R.id.frashejishi, R.id.fra_shejishi_ry);
        // Designer names show in the list text before any login.
        assertTrue(texts(designers).contains("张伟"));
        tapRow(designers, 0);
        assertEquals(Act_Login.class.getName(), target(started(main)));
        login();
        loadMore(designers, designers, 12);
        assertEquals(1, designers.getItemDecorationCount()); // one divider, however many pages
        // Row 11 is the twelfth designer, on the second page, and it opens the profile with id
        // "12".
        tapRow(designers, 11);
        Intent profile = started(main);
        assertEquals(Act_Shejishi.class.getName(), target(profile));
        assertEquals("12", profile.getStringExtra("shejishiId"));
    }

    @Test
    public void aPageThatFailsEndsItsSpinnerAndIsAskedForAgain() {
        MainActivity main = launch(MainActivity.class);
        int[][] tabs = {{R.id.frahome, R.id.fra_home_ry_list, R.id.fra_home_refresh, 14},
                {R.id.frazhuangxiu, R.id.fra_zhuangxiu_ry, R.id.fra_zhuangxiu_fresh, 14},
                {R.id.frashejishi, R.id.fra_shejishi_ry, R.id.fra_shejishi_refresh, 12}};
        // For each tab: a pull while offline must end its spinner; a load-more while offline shows
        // the spinner at once and then ends it; back online, scrolling away and back to the end
        // loads the page that failed, giving the full count.
        for (int[] t : tabs) {
            RecyclerView rows = tab(main, t[0], t[1]);
            BGARefreshLayout layout = main.findViewById(t[2]);
            View scroller = layout.getChildAt(0);
            offline(true);
            layout.beginRefreshing();
            waitFor(() -> !spinning(layout));
            frame();
            scroller.scrollBy(0, 100000);
            assertTrue(spinning(layout));
            waitFor(() -> !spinning(layout));
            offline(false);
            scroller.scrollBy(0, -100000);
            loadMore(scroller, rows, t[3]);
        }
    }
}
