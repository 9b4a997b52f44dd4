package com.pelmenia.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmenia.com.activity.Act_Login;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Test helper: starts the API stand-in server once, points the OkGo stand-in at it, and waits
 * on the main looper for the app's callbacks.
 */
public abstract class AppTest {
    protected static final ApiServer server = ApiServer.start(0);
    /** The seeded user of the stand-in server's data. */
    public static final String SEEDED_PHONE = "13800000000";
    public static final String SEEDED_PASSWORD = "123456";

    static {
        System.setProperty("okgo.server", server.baseUrl());
    }

    @Before
    public void resetServer() {
        server.reset();
        offline(false);
    }

    /** Points the OkGo stand-in at a closed port, so that requests fail (true), or back at the server. */
    public static void offline(boolean off) {
        System.setProperty("okgo.server", off ? "http://127.0.0.1:1" : server.baseUrl());
    }

    /** Whether a refresh layout still shows its refresh or load-more spinner. */
    public static boolean spinning(BGARefreshLayout layout) {
        try {
            Field refreshing = BGARefreshLayout.class.getDeclaredField("refreshing");
            Field loadingMore = BGARefreshLayout.class.getDeclaredField("loadingMore");
            refreshing.setAccessible(true);
            loadingMore.setAccessible(true);
            return refreshing.getBoolean(layout) || loadingMore.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the server's replies come back there). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for screens whose replies are only shown. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next activity the given one started, or null. */
    public static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the latest toast, also for the app's own centred toast (toast_center). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.toast_msg) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seeded user in through the login screen, as the app does. */
    public static void login() {
        login(SEEDED_PHONE, SEEDED_PASSWORD);
    }

    public static void login(String phone, String password) {
        Act_Login screen = launch(Act_Login.class);
        ((EditText) screen.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_pwd)).setText(password);
        screen.findViewById(R.id.login_login_but).performClick();
        waitFor(screen::isFinishing);
    }

    /** The texts of the visible text views under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager keeps its neighbour pages laid out beside the shown one: skip them.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    collect(child, out);
                }
            }
        }
    }
}
