/*
 * Opens every activity the manifest declares with Robolectric and checks that each one comes up
 * with a window, so a missing class or resource fails the test. The same intent extras go to every
 * screen, and the ids that the shop and goods screens read are stored first.
 */
package com.pelmenia.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.pelmenia.com.datas.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Every activity of the manifest opens with its layout (a missing class or resource fails it). */
@RunWith(RobolectricTestRunner.class)
public class OpenEveryScreenTest extends AppTest {

    @Test
    public void everyManifestActivityOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest holds exactly 40 activities, so adding or removing one means changing this
        // count.
        assertEquals(40, activities.length);
        // The goods and shop screens read the ids that the lists leading to them store first.
        MyApplication.getApp().getmSP().setshop_vp("1");
        MyApplication.getApp().getmSP().setfenleiCat_id("1");
        for (ActivityInfo info : activities) {
            // An activity alias names its real class in targetActivity, so that class is loaded
            // instead of the alias name.
            Class<? extends Activity> type = Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class);
            Intent intent = new Intent(context, type)
                    .putExtra("forget", "password").putExtra("sosoId", "hotdesign").putExtra("bannerUrl", "")
                    .putExtra("Web_Id", "1").putExtra("mZuoPinId", "1").putExtra("sheji_id", "1");
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The activity name is the failure message, so a failed assertion says which screen it
            // was.
            assertNotNull(info.name, activity.getWindow().getDecorView());
            // Idling gives each screen's work time to run before the next one opens.
            idle(100);
        }
    }
}
