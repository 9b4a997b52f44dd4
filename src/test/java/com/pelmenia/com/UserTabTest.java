/*
 * Robolectric tests of MainActivity's me tab and the screens it opens (Act_Set, Act_Setting,
 * Act_Forget and Act_Fankui) against the server from AppTest. meTab keeps the ActivityController,
 * so tests can later pause, resume or destroy the main screen to make it load the profile again.
 * ask posts directly to the server to get the values the me tab is expected to show. The avatar
 * tests run their steps in a fixed order: the popup, the permission request, the camera or album
 * result, then the crop result. At each Intent's output Uri they write picture bytes before
 * delivering the result. Registration and SMS code helpers come from AccountTest.
 */
package com.pelmenia.com;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmenia.com.activity.Act_Adress;
import com.pelmenia.com.activity.Act_Fankui;
import com.pelmenia.com.activity.Act_Forget;
import com.pelmenia.com.activity.Act_GuanZhu;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_MyZhuangxiu;
import com.pelmenia.com.activity.Act_Set;
import com.pelmenia.com.activity.Act_Setting;
import com.pelmenia.com.activity.Act_ShouCang;
import com.pelmenia.com.activity.MyAllOderActivity;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.activity.act_main.TwoMainActivity;
import com.pelmenia.com.utils.ImageShower;
import com.pelmenia.com.utils.MyViewPager;
import com.vondear.rxtools.view.dialog.RxDialogEditSureCancel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static com.pelmenia.com.AccountTest.register;
import static com.pelmenia.com.AccountTest.smsCode;
import static com.pelmenia.com.AccountTest.sp;
import static com.pelmenia.com.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, the profile, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends AppTest {

    /**
     * The controller of the last MainActivity that meTab built. It is null until meTab runs, and
     * tests use it to drive that activity's lifecycle.
     */
    private ActivityController<MainActivity> main;

    /** The main screen on its me tab. */
    private MainActivity meTab() {
        // setup brings the activity to resumed and visible. Clicking framy then selects the me
        // tab.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.framy).performClick();
        return main.get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and returns the class name of the Intent that click started. This throws
     * NullPointerException if nothing was started.
     */
    private static String opened(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return started(screen).getComponent().getClassName();
    }

    /** What the server answers the logged-in user for an action. */
    private static JsonObject ask(String action) throws IOException {
        // setDoOutput turns the request into a POST. The body carries the action with the stored
        // user id and token, and the reply is parsed as one JSON object.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/Mobile/Api/index").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("action=" + action + "&uid=" + sp().getUserID() + "&token=" + sp().getUserToken()).getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void loggedOutEveryMeTabEntryOpensTheLoginScreen() {
        MainActivity screen = meTab();
        // Logged out, the login prompt is visible and the count shows "0".
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fra_user_logintv).getVisibility());
        assertEquals("0", text(screen, R.id.geren_pinglun_tv));
        int[] entries = {R.id.fra_user_logintv, R.id.geren_touxiang, R.id.geren_set, R.id.geren_gerenset, R.id.geren_zan,
                R.id.geren_pinglun, R.id.geren_shoucang, R.id.geren_zhuangxiu, R.id.geren_guanzhu, R.id.geren_gouwucar,
                R.id.geren_address, R.id.geren_fankui};
        // Each of the 12 entries must start Act_Login.
        for (int id : entries) {
            assertEquals(Act_Login.class.getName(), opened(screen, id));
        }
    }

    @Test
    public void loggedInMeTabShowsTheServersCountsAndOpensEachEntry() throws IOException {
        login();
        // The expected values come from the server itself. The follow count is shop follows plus
        // design-case follows, so 2 shops and 3 cases would show "5".
        JsonObject user = ask("get_userinfo").getAsJsonObject("data");
        JsonObject follows = ask("get_user_follow_num");
        String[] shown = {user.get("nickname").getAsString(), SEEDED_PHONE, user.get("mypoints").getAsString(),
                String.valueOf(follows.get("follow_shop_num").getAsInt() + follows.get("follow_design_case_num").getAsInt()),
                ask("get_shop_order_num").get("order_sum").getAsString()};
        MainActivity screen = meTab();
        int[] views = {R.id.geren_nicheng, R.id.geren_phone, R.id.geren_pinglun_tv, R.id.geren_zan_tv, R.id.geren_shoucang_tv};
        // All five views must match in the same check, because each may fill in at a different
        // time.
        waitFor(() -> {
            for (int i = 0; i < views.length; i++) if (!text(screen, views[i]).equals(shown[i])) return false;
            return true;
        });
        assertEquals(View.GONE, screen.findViewById(R.id.fra_user_logintv).getVisibility());

        Object[][] entries = {{R.id.geren_set, Act_Setting.class}, {R.id.geren_gerenset, Act_Set.class},
                {R.id.geren_zan, Act_ShouCang.class}, {R.id.geren_shoucang, MyAllOderActivity.class},
                {R.id.geren_zhuangxiu, Act_MyZhuangxiu.class}, {R.id.geren_guanzhu, Act_GuanZhu.class},
                {R.id.geren_address, Act_Adress.class}, {R.id.geren_fankui, Act_Fankui.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), opened(screen, (Integer) entry[0]));
        }
        // The cart entry opens TwoMainActivity with page 2, the cart tab. The default of -1
        // exposes a missing extra.
        screen.findViewById(R.id.geren_gouwucar).performClick();
        Intent cart = started(screen);
        assertEquals(TwoMainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(2, cart.getIntExtra("page", -1));
        // The avatar opens ImageShower with the server's headimgurl as its headImg extra.
        Intent viewer = started(clicked(screen, R.id.geren_touxiang));
        assertEquals(ImageShower.class.getName(), viewer.getComponent().getClassName());
        assertEquals(user.get("headimgurl").getAsString(), viewer.getStringExtra("headImg"));
        screen.findViewById(R.id.geren_pinglun).performClick();
        // The comments entry only toasts.
        assertEquals("功能待开发", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meTabKeepsItsLoadingDialogUntilTheProfileAnswersAndIgnoresAnAnswerAfterTheUserLeft() {
        login();
        MainActivity screen = meTab();
        // Clicking the avatar before the profile has arrived must start nothing.
        screen.findViewById(R.id.geren_touxiang).performClick(); // before the profile is in
        assertNull(started(screen));
        // The wait counts log lines under this tag, and the count goes from 2 to 3 further down.
        waitFor(() -> ShadowLog.getLogsForTag("看看错误").size() == 2); // the profile answers of create and resume
        assertEquals(SEEDED_PHONE, text(screen, R.id.geren_phone));

        // Offline, a resume loads the profile again behind a ProgressDialog, which must close once
        // the request fails.
        offline(true);
        main.pause().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        waitFor(() -> !loading.isShowing());

        // Back online, a resume sends a request, and the activity is destroyed before it answers.
        // The third log line shows that the late answer still arrived.
        offline(false);
        main.pause().resume();
        main.pause().stop().destroy(); // the user leaves before the answer
        waitFor(() -> ShadowLog.getLogsForTag("看看错误").size() == 3);
    }

    @Test
    public void profileChangesTheNicknameAndTheAvatarFromCameraAndAlbum() throws IOException {
        // A fresh account keeps these nickname and avatar changes out of the seeded user.
        register("13966600011", "pw6011");
        login("13966600011", "pw6011");
        MainActivity screen = meTab();
        Act_Set set = launch(Act_Set.class, started(clicked(screen, R.id.geren_gerenset)));

        set.findViewById(R.id.set_name).performClick();
        // Confirming an empty nickname only toasts, and the same dialog is used again for the
        // retry.
        RxDialogEditSureCancel dialog = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        dialog.getSureView().performClick();
        assertEquals("新昵称不能为空", lastToast());
        dialog.getEditText().setText("新名字");
        dialog.getSureView().performClick();
        waitFor(() -> "昵称修改成功".equals(lastToast()));
        assertFalse(dialog.isShowing());
        // Pausing and resuming makes the me tab load the profile again, which picks up the new
        // nickname.
        main.pause().resume();
        waitFor(() -> text(screen, R.id.geren_nicheng).equals("新名字"));

        // Camera: PermissionGen asks first; the user grants; the camera and the cropper write their files.
        ShadowActivity shadow = shadowOf(set);
        // The camera button first triggers a permission request.
        popupButton(set, R.id.takePhotoBtn);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        // The shadow grant makes later permission checks pass, so the album step below asks for
        // nothing.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED, so this callback reports
        // every permission granted and the activity goes on to the camera.
        int[] granted = new int[asked.requestedPermissions.length];
        set.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera output is a content Uri. Bytes are written there before the result is
        // delivered, in the camera's place.
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        write((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(set);

        // Album: the permissions are held now; the picked picture is cropped and sent.
        screen.findViewById(R.id.geren_touxiang).performClick();
        // The avatar url before the change, read from the Intent for the viewer.
        String before = started(screen).getStringExtra("headImg");
        popupButton(set, R.id.pickPhotoBtn);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = new File(app.getCacheDir(), "picked.jpg");
        write(Uri.fromFile(picture));
        // The album result carries the picked file's Uri as its data.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(set);
        main.pause().resume();
        String[] after = new String[1];
        // after[0] is assigned inside the condition, so the last url read can still be asserted
        // after the wait.
        waitFor(() -> !before.equals(after[0] = started(clicked(screen, R.id.geren_touxiang)).getStringExtra("headImg")));
        // The new url must contain head_ followed by the user id.
        assertTrue(after[0], after[0].contains("/img/head_" + sp().getUserID() + "_"));
    }

    @Test
    public void deniedCameraLeadsToTheAppsPermissionSettings() {
        login();
        Act_Set set = launch(Act_Set.class, started(clicked(meTab(), R.id.geren_gerenset)));
        popupButton(set, R.id.takePhotoBtn);
        ShadowActivity.PermissionsRequest asked = shadowOf(set).getLastRequestedPermission();
        // Taking the permission dialog's Intent out of the queue means the next started Intent is
        // the settings one.
        started(set); // the system's permission dialog
        int[] denied = new int[asked.requestedPermissions.length];
        // Every requested permission is reported as denied.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        set.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申请", shadowOf(tip).getTitle().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        Intent settings = started(set);
        // The settings screen opens on this package's own details.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.pelmenia.com", settings.getDataString());
    }

    /**
     * Returns the same activity, so started(...) can read what the click opened.
     */
    private static Activity clicked(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return screen;
    }

    /**
     * Opens the avatar popup, then clicks a button inside the latest PopupWindow recorded by the
     * application's shadow.
     */
    private static void popupButton(Act_Set set, int button) {
        set.findViewById(R.id.set_touxiang).performClick();
        shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    /** Writes a picture through the app's ContentResolver, as the camera or the cropper does. */
    private static void write(Uri file) throws IOException {
        // openOutputStream accepts both the content Uris from the Intents and the file Uri from
        // the album step. Try-with-resources closes the stream.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /** The cropper asked for writes its picture; then the upload is answered. */
    private static void crop(Act_Set set) throws IOException {
        // Resetting toasts first means only this upload's toast can end the wait below.
        ShadowToast.reset();
        ShadowActivity.IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("content", ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        write((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The crop result is RESULT_OK with an empty Intent, and the picture is read from the
        // output Uri that was written just before.
        shadowOf(set).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "头像上传成功".equals(lastToast()));
    }

    @Test
    public void profilePasswordResetLogsOutAndTheNewPasswordWorks() {
        register("13966600012", "pw6012");
        login("13966600012", "pw6012");
        Act_Set set = launch(Act_Set.class, started(clicked(meTab(), R.id.geren_gerenset)));
        // Reached from the profile, the reset screen is titled 重置密码.
        Act_Forget reset = launch(Act_Forget.class, started(clicked(set, R.id.set_pwd)));
        assertEquals("重置密码", text(reset, R.id.title_bar_tv));
        type(reset, R.id.act_forget_phone, "13966600012");
        type(reset, R.id.act_forget_codetv, smsCode(reset, R.id.act_forget_code, "13966600012"));
        type(reset, R.id.act_forget_pwd, "new6012");
        type(reset, R.id.act_forget_pwd1, "new6012");
        reset.findViewById(R.id.act_forget_but).performClick();
        // A successful reset finishes the screen and empties the stored user id, which is the
        // logged-out state.
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertEquals("", sp().getUserID());
        // The MainActivity started after the reset opens on tab 0.
        MainActivity home = launch(MainActivity.class, started(reset));
        assertEquals(0, ((MyViewPager) home.findViewById(R.id.fra_vp)).getCurrentItem());
        // The new password must log in.
        login("13966600012", "new6012");
        assertFalse(sp().getUserID().isEmpty());
    }

    @Test
    public void settingsLogsOutAfterItsConfirmDialog() {
        login();
        MainActivity screen = meTab();
        Act_Setting setting = launch(Act_Setting.class, started(clicked(screen, R.id.geren_set)));
        setting.findViewById(R.id.act_setting_quit).performClick();
        // The no button closes the dialog and keeps the login, so the user id stays "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", sp().getUserID());

        setting.findViewById(R.id.act_setting_quit).performClick();
        // The yes button logs out and finishes the settings. The MainActivity it starts opens on
        // tab 3 with the login prompt visible and the nickname hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_yes).performClick();
        assertEquals("已退出登录", lastToast());
        assertTrue(setting.isFinishing());
        MainActivity after = launch(MainActivity.class, started(setting));
        assertEquals(3, ((MyViewPager) after.findViewById(R.id.fra_vp)).getCurrentItem());
        assertEquals(View.VISIBLE, after.findViewById(R.id.fra_user_logintv).getVisibility());
        assertEquals(View.INVISIBLE, after.findViewById(R.id.geren_nicheng).getVisibility());
    }

    @Test
    public void feedbackIsSentAndKeptByTheServer() {
        login();
        Act_Fankui fankui = launch(Act_Fankui.class, started(clicked(meTab(), R.id.geren_fankui)));
        // Sending empty feedback shows no toast.
        fankui.findViewById(R.id.act_fankui_but).performClick();
        idle(300);
        assertNull(lastToast());

        // The surrounding spaces are trimmed before sending: the server's feedback table holds the
        // content without them, and the field is cleared after success.
        type(fankui, R.id.act_fankui_et, "  希望增加夜间模式  ");
        fankui.findViewById(R.id.act_fankui_but).performClick();
        waitFor(() -> "信息反馈成功".equals(lastToast()));
        assertEquals("", text(fankui, R.id.act_fankui_et));
        assertTrue(server.table("feedback").contains("\"content\":\"希望增加夜间模式\""));
    }
}
