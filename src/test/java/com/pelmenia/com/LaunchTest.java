/*
 * Robolectric tests for the start of the app: the welcome screen sends a first run to the guide
 * pages and later runs to the main screen, and the main screen picks its tab from a bottom button
 * or the "page" extra. Pressing back once shows a toast; pressing it again starts the home screen.
 */
package com.pelmenia.com;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.pelmenia.com.activity.WelcomeActivity;
import com.pelmenia.com.activity.WelcomeGuideActivity;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.utils.MyViewPager;
import com.pelmenia.com.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Launch and the welcome guide, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        // On a first run the welcome screen finishes itself and starts the guide.
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Intent toGuide = started(welcome);
        assertEquals(WelcomeGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        WelcomeGuideActivity guide = launch(WelcomeGuideActivity.class, toGuide);
        View enter = guide.findViewById(R.id.liji);
        View firstDot = guide.findViewById(R.id.guide_one);
        // The enter button stays hidden and the first dot stays on until the last of the three
        // pages; there the button shows and the dot moves to the third.
        assertEquals(View.GONE, enter.getVisibility());
        assertTrue(firstDot.isEnabled());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertTrue(!firstDot.isEnabled() && guide.findViewById(R.id.guide_three).isEnabled());
        enter.performClick();

        // Entering goes back through the welcome screen, which now starts the main screen, so
        // entering must have recorded that the first run is over.
        WelcomeActivity again = launch(WelcomeActivity.class, started(guide));
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // Setting "first_open" beforehand makes this run a later run.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    @Test
    public void bottomButtonsAndPageExtraSelectTabsAndBackTwiceLeaves() {
        MainActivity main = launch(MainActivity.class);
        MyViewPager pager = main.findViewById(R.id.fra_vp);
        int[] buttons = {R.id.frahome, R.id.frazhuangxiu, R.id.frashejishi, R.id.framy};
        // The buttons are clicked from the last to the first, so the pager's current item changes
        // with each click and the first click does not land on the default page.
        for (int i = buttons.length - 1; i >= 0; i--) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }

        // The "page" extra picks the tab without any button press.
        MainActivity onPage = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2));
        assertEquals(2, ((MyViewPager) onPage.findViewById(R.id.fra_vp)).getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is handled (onKeyDown returns true), shows the toast and starts
        // nothing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击回到桌面", lastToast());
        assertEquals(null, started(main));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press starts an intent in the home category.
        assertTrue(started(main).hasCategory(Intent.CATEGORY_HOME));
    }
}
