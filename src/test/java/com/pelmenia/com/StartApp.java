/*
 * Launches the manifest's launcher activity under Robolectric and follows the Intent each screen
 * starts, printing every screen's visible text. If the second screen has a viewpager, it prints
 * pages 2 and 3, clicks liji and follows two more started Intents. The main screen then has each
 * of its four tab buttons clicked in turn, and the text of the current tab's fragment is printed.
 */
package com.pelmenia.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.pelmenia.com.utils.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): runs the manifest's launcher under
 * Robolectric against the API stand-in server and prints what each screen shows. Not a test
 * (surefire's default patterns leave it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in server: " + server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the launcher activity registered in the manifest.
        Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        screen = open(started(screen));
        // findViewById returns null when the layout has no viewpager, so the paging steps are
        // skipped.
        if (screen.findViewById(R.id.viewpager) != null) {
            ViewPager pages = screen.findViewById(R.id.viewpager);
            // The loop starts at 1 because open already printed page 1.
            for (int page = 1; page < 3; page++) {
                pages.setCurrentItem(page);
                show(screen, "guide page " + (page + 1));
            }
            screen.findViewById(R.id.liji).performClick();
            // Two screens are followed after the click, each opened from the Intent the one before
            // it started.
            screen = open(started(screen));
            screen = open(started(screen));
        }
        MyViewPager tabs = screen.findViewById(R.id.fra_vp);
        int[] buttons = {R.id.frahome, R.id.frazhuangxiu, R.id.frashejishi, R.id.framy};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // Idling for 1500 ms gives the tab time to load before its text is read.
            idle(1500);
            System.out.println("== main screen, tab " + (tabs.getCurrentItem() + 1) + " ==");
            System.out.print(texts(((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView()));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The Intent must name its target class, and that class must be an Activity. Otherwise
        // this throws NullPointerException or, from asSubclass, ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible before
        // its text is printed.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity, type.getSimpleName());
        return activity;
    }

    private static void show(Activity activity, String title) {
        System.out.println("== " + title + " ==");
        System.out.print(texts(activity.getWindow().getDecorView()));
    }
}
