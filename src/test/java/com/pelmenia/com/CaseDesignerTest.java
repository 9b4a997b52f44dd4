/*
 * Robolectric tests of the designer profile, the case detail and the comment list, run against the
 * test server. They open screens through the main screen's tabs or with direct intents, then check
 * the extras of the intents each button starts, list sizes, toggles and the comment box's key
 * handling. Several tests also cover replies that come late or fail: a screen closed before its
 * reply, and paging with the server unreachable.
 */
package com.pelmenia.com;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_AnLi;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_Pinglun;
import com.pelmenia.com.activity.Act_Sheji;
import com.pelmenia.com.activity.Act_Shejishi;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.utils.AnLi_ImageShower;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.pelmenia.com.HomeTabsTest.frame;
import static com.pelmenia.com.HomeTabsTest.icon;
import static com.pelmenia.com.HomeTabsTest.loadMore;
import static com.pelmenia.com.HomeTabsTest.tab;
import static com.pelmenia.com.HomeTabsTest.tapRow;
import static com.pelmenia.com.HomeTabsTest.target;
import static com.pelmenia.com.HomeTabsTest.toggles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The designer's profile, the case detail and the comments. */
@RunWith(RobolectricTestRunner.class)
public class CaseDesignerTest extends AppTest {

    /** Logs in and opens a row of a main-screen tab's list the way the tab does. */
    static Intent openRow(int button, int list, int row) {
        // Logs in first, so buttons that need a user act instead of opening the login screen.
        login();
        MainActivity main = launch(MainActivity.class);
        tapRow(tab(main, button, list), row);
        // The intent the row tap started, or null if it started none.
        return started(main);
    }

    @Test
    public void designerProfileShowsInfoCasesAndFollowsCommentsBooksShares() {
        Act_Shejishi profile = launch(Act_Shejishi.class, openRow(R.id.frashejishi, R.id.fra_shejishi_ry, 0));
        RecyclerView cases = (RecyclerView) profile.findViewById(R.id.shejishi_ry);
        // Waits on both the header text and the two-case list, since a check on only one could
        // pass before the other is filled.
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("4年经验/2套") && cases.getAdapter().getItemCount() == 2);
        assertTrue(texts(profile.getWindow().getDecorView()).contains("张伟\n首席设计师\n北欧,新中式"));

        TextView follow = (TextView) profile.findViewById(R.id.act_shejishi_guanzhu);
        toggles(follow::performClick, () -> follow.getText().toString());
        // Whatever the start state, the follow label ends on one of its two texts.
        assertTrue(follow.getText().toString().matches("关注他|取消关注"));

        profile.findViewById(R.id.act_shejishi_pinglun).performClick();
        Intent comments = started(profile);
        assertEquals(Act_Pinglun.class.getName(), target(comments));
        // The comments screen is told it is for a designer ("design_user") with the id of the
        // designer in row 0, "1".
        assertEquals("design_user", comments.getStringExtra("flag"));
        assertEquals("1", comments.getStringExtra("mZuoPinId"));
        profile.findViewById(R.id.act_shejishi_yuyue).performClick();
        Intent booking = started(profile);
        assertEquals(Act_Sheji.class.getName(), target(booking));
        assertEquals("1", booking.getStringExtra("mDesign_User"));
        profile.findViewById(R.id.act_shejishi_share).performClick();
        Intent share = started(profile);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a chooser wrapping a text intent that carries a link.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("http://"));
        tapRow(cases, 1);
        // The profile's second case row opens case "13".
        assertEquals("13", started(profile).getStringExtra("mZuoPinId"));
    }

    @Test
    public void caseDetailShowsInfoPicturesAndFavouritesCommentsViewer() {
        Act_AnLi detail = launch(Act_AnLi.class, openRow(R.id.frazhuangxiu, R.id.fra_zhuangxiu_ry, 0));
        ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.act_anli_lr);
        // Three picture rows for case 1, matching the three room captions checked below.
        waitFor(() -> pictures.getChildCount() == 3);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("户型：两室一厅\n面积：87平方米\n风格：北欧\n住宅地址：临沂市兰山区滨河花园\n客厅\n卧室\n厨房"));

        ImageView heart = (ImageView) detail.findViewById(R.id.act_anli_loveimg);
        // The heart's state is read from its icon resource being icon_shoucang.
        toggles(detail.findViewById(R.id.act_anli_lovelr)::performClick, () -> icon(heart) == R.mipmap.icon_shoucang);

        detail.findViewById(R.id.act_anli_pinglun).performClick();
        Intent comments = started(detail);
        assertEquals(Act_Pinglun.class.getName(), target(comments));
        // The same comments screen, flagged "design_case" for a case.
        assertEquals("design_case", comments.getStringExtra("flag"));
        assertEquals("1", comments.getStringExtra("mZuoPinId"));
        pictures.getChildAt(1).findViewById(R.id.item_anli_layout_img).performClick();
        Intent viewer = started(detail);
        assertEquals(AnLi_ImageShower.class.getName(), target(viewer));
        // Child index 1 is the second picture, whose address ends in case1_2.png: tap position 1
        // opens the "_2" image.
        assertEquals(server.baseUrl() + "/img/case1_2.png", viewer.getStringExtra("UrlImg"));
    }

    @Test
    public void aCaseClosedBeforeItsReplyStaysClosed() {
        // The server holds its reply (its calls lock it) until the user has gone back.
        synchronized (server) {
            // The detail screen is created, its back button tapped and the activity destroyed
            // while the server's monitor is held, so its reply cannot come back before the screen
            // is gone.
            ActivityController<Act_AnLi> detail = Robolectric.buildActivity(Act_AnLi.class,
                    new Intent(RuntimeEnvironment.getApplication(), Act_AnLi.class).putExtra("mZuoPinId", "1")).setup();
            detail.get().findViewById(R.id.title_bar_back).performClick();
            detail.pause().stop().destroy();
        }
        // The held reply is delivered here; the test passes if it lands without error on the
        // destroyed screen.
        idle(1000);
    }

    static void enter(Act_Pinglun screen, String text) {
        EditText edit = (EditText) screen.findViewById(R.id.act_pinglun_edit);
        edit.setText(text);
        // The user's tap into the field gives it the focus (Robolectric keeps the activity's own record).
        edit.requestFocus();
        Shadows.shadowOf(screen).setCurrentFocus(edit);
        // Enter key down is what sends the comment; only the down event is dispatched.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aPostedCommentShowsInTheListAfterAnEmptyPull() {
        Act_Shejishi profile = launch(Act_Shejishi.class, openRow(R.id.frashejishi, R.id.fra_shejishi_ry, 1));
        profile.findViewById(R.id.act_shejishi_pinglun).performClick();
        Act_Pinglun screen = launch(Act_Pinglun.class, started(profile));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.pinglun_ry);
        // Lets the first load of the comments finish before the pull.
        idle(1000);
        ((BGARefreshLayout) screen.findViewById(R.id.act_pinglun_refresh)).beginRefreshing();
        idle(1000);
        enter(screen, "配色很舒服，想预约");
        waitFor(() -> texts(list).contains("配色很舒服，想预约"));
        // The field is cleared once the comment is posted.
        assertEquals("", ((EditText) screen.findViewById(R.id.act_pinglun_edit)).getText().toString());
    }

    @Test
    public void commentsPageToTheEndAndPostingNeedsALoginAndText() {
        // Search results open a case without asking for a login.
        Act_AnLi detail = launch(Act_AnLi.class, new Intent(RuntimeEnvironment.getApplication(), Act_AnLi.class).putExtra("mZuoPinId", "1"));
        detail.findViewById(R.id.act_anli_lovelr).performClick();
        // Favouriting without a login opens the login screen instead.
        assertEquals(Act_Login.class.getName(), target(started(detail)));
        detail.findViewById(R.id.act_anli_pinglun).performClick();
        Act_Pinglun screen = launch(Act_Pinglun.class, started(detail));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.pinglun_ry);
        // The first page holds 10 comments.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMore(list, list, 12);
        loadMore(list, list, 12);
        idle(1000);
        // Back to the top, so the pull-to-refresh can start.
        list.scrollBy(0, -100000);
        ((BGARefreshLayout) screen.findViewById(R.id.act_pinglun_refresh)).beginRefreshing();
        // Refreshing drops the loaded pages and starts again from a first page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMore(list, list, 12);

        enter(screen, "好看");
        // Posting while logged out opens the login screen instead of sending.
        assertEquals(Act_Login.class.getName(), target(started(screen)));
        login();
        enter(screen, "  ");
        assertEquals("请填写评论后发送", lastToast());
        // Text made only of spaces is refused with a toast and starts nothing.
        assertEquals(null, started(screen));
    }

    @Test
    public void commentsEndTheirSpinnerOnAFailedRequestAndDeleteAtTheCursor() {
        // Opened directly with the flag and id extras that the case detail would pass.
        Act_Pinglun screen = launch(Act_Pinglun.class, new Intent(RuntimeEnvironment.getApplication(), Act_Pinglun.class)
                .putExtra("flag", "design_case").putExtra("mZuoPinId", "1"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.pinglun_ry);
        BGARefreshLayout refresh = (BGARefreshLayout) screen.findViewById(R.id.act_pinglun_refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // From here requests go to a closed port and fail.
        offline(true);
        frame();
        // Scrolling to the end asks for the next page, which fails; the wait checks the load-more
        // spinner still stops.
        list.scrollBy(0, 100000);
        waitFor(() -> !spinning(refresh));
        offline(false);
        // The page that failed is asked for again.
        list.scrollBy(0, -100);
        // Back online, the failed page is asked for again, bringing the list to 12.
        loadMore(list, list, 12);
        offline(true);
        list.scrollBy(0, -100000);
        // With the server unreachable a refresh fails too, and the 12 loaded comments stay in the
        // list.
        refresh.beginRefreshing();
        waitFor(() -> !spinning(refresh));
        assertEquals(12, list.getAdapter().getItemCount());

        EditText edit = (EditText) screen.findViewById(R.id.act_pinglun_edit);
        edit.setText("好看 呀");
        // The cursor sits after "好看"; DEL removes the character before it, "看", leaving "好 呀".
        edit.setSelection(2);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("好 呀", edit.getText().toString());
    }
}
