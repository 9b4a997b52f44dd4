/*
 * Robolectric tests of registration, login, password reset and WeChat login against the test
 * server, which AppTest resets before each test. Helpers type into fields, tap buttons and wait on
 * the main looper until the server's reply shows up, as a stored preference, a finishing screen or
 * a toast. The SMS codes come from the server's own record, so tests can enter both a right and a
 * wrong code.
 */
package com.pelmenia.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmenia.com.activity.Act_Forget;
import com.pelmenia.com.activity.Act_Login;
import com.pelmenia.com.activity.Act_Res;
import com.pelmenia.com.activity.act_main.MainActivity;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.datas.PreferencesHelper;
import com.talsato.dyrs.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register, log in, forgotten password, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * The app's preference helper, where login and the code request leave the user id, token and
     * code that these tests check.
     */
    static PreferencesHelper sp() {
        return MyApplication.getApp().getmSP();
    }

    /**
     * Sets text directly, without key events, which is enough for the screens that read fields on
     * button taps.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Presses a screen's "get code" button and returns the code the server printed. */
    static String smsCode(Activity screen, int button, String phone) {
        // The stored code before the tap; the wait treats a change of it as proof the reply has
        // arrived, and times out after 10 seconds if the new value equals the old.
        String before = sp().getUserCode();
        screen.findViewById(button).performClick();
        waitFor(() -> !sp().getUserCode().equals(before));
        // The code is taken from the server's record of what it sent to this phone, not from the
        // screen.
        return server.lastSmsCode(phone);
    }

    /** Registers a new user on the register screen: phone, password, "get code", code. */
    static void register(Act_Res screen, String phone, String password) {
        type(screen, R.id.act_res_phone, phone);
        type(screen, R.id.act_res_pwd, password);
        // smsCode runs before typing, so "get code" is pressed with phone and password already
        // filled.
        type(screen, R.id.act_res_tvcode, smsCode(screen, R.id.act_res_code, phone));
        screen.findViewById(R.id.act_res_res).performClick();
        // A successful registration finishes the screen, which marks the end of the flow.
        waitFor(screen::isFinishing);
    }

    static void register(String phone, String password) {
        register(launch(Act_Res.class), phone, password);
    }

    private static void toast(String text) {
        // Used for toasts that follow a server reply; checks made on the device before any request
        // use lastToast directly.
        waitFor(() -> text.equals(lastToast()));
    }

    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        Act_Login login = launch(Act_Login.class);
        login.findViewById(R.id.login_res).performClick();
        // The intent the login screen started opens the register screen as the app would.
        Act_Res res = launch(Act_Res.class, started(login));
        res.findViewById(R.id.act_res_code).performClick();
        assertEquals("请输入手机号", lastToast());
        res.findViewById(R.id.act_res_res).performClick();
        assertEquals("请输入手机号", lastToast());
        type(res, R.id.act_res_phone, "13966600001");
        res.findViewById(R.id.act_res_res).performClick();
        assertEquals("请输入密码", lastToast());
        type(res, R.id.act_res_pwd, "pw6001");
        res.findViewById(R.id.act_res_res).performClick();
        assertEquals("请输入验证码", lastToast());

        String code = smsCode(res, R.id.act_res_code, "13966600001");
        // A code sure to be wrong: "000000" unless the real code is "000000", then "111111".
        type(res, R.id.act_res_tvcode, code.equals("000000") ? "111111" : "000000");
        res.findViewById(R.id.act_res_res).performClick();
        toast("注册未成功验证码错误");
        // A failed registration keeps the screen open for another try.
        assertFalse(res.isFinishing());
        type(res, R.id.act_res_tvcode, code);
        res.findViewById(R.id.act_res_res).performClick();
        toast("注册成功");
        assertTrue(res.isFinishing());

        login("13966600001", "pw6001");
        assertFalse(sp().getUserID().isEmpty());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPasswordAndClosesOnceLoggedIn() {
        Act_Login login = launch(Act_Login.class);
        login.findViewById(R.id.login_login_but).performClick();
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.login_phone, SEEDED_PHONE);
        login.findViewById(R.id.login_login_but).performClick();
        assertEquals("请输入密码", lastToast());
        type(login, R.id.login_pwd, "654321");
        login.findViewById(R.id.login_login_but).performClick();
        toast("账户或密码错误，请检查账号或密码错误");
        // A refused login stores no user id, leaving it the empty string.
        assertEquals("", sp().getUserID());

        type(login, R.id.login_pwd, SEEDED_PASSWORD);
        login.findViewById(R.id.login_login_but).performClick();
        waitFor(login::isFinishing);
        // The seeded user has id "1".
        assertEquals("1", sp().getUserID());
        // Once logged in, a new login screen finishes straight away.
        assertTrue(launch(Act_Login.class).isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        register("13966600003", "old603");
        Act_Login login = launch(Act_Login.class);
        login.findViewById(R.id.login_fgt).performClick();
        Act_Forget forget = launch(Act_Forget.class, started(login));
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.title_bar_tv)).getText().toString());
        forget.findViewById(R.id.act_forget_code).performClick();
        assertEquals("账号不能为空", lastToast());

        type(forget, R.id.act_forget_phone, "13966600003");
        String code = smsCode(forget, R.id.act_forget_code, "13966600003");
        type(forget, R.id.act_forget_pwd, "new603");
        type(forget, R.id.act_forget_pwd1, "new604");
        forget.findViewById(R.id.act_forget_but).performClick();
        // The empty code is reported before the mismatched passwords, so fields are checked in
        // that order.
        assertEquals("请输入验证码", lastToast());
        type(forget, R.id.act_forget_codetv, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.act_forget_but).performClick();
        assertEquals("两次密码输入不一致", lastToast());
        type(forget, R.id.act_forget_pwd1, "new603");
        forget.findViewById(R.id.act_forget_but).performClick();
        // Only once passwords match does the request reach the server, which rejects the wrong
        // code.
        toast("验证码错误");
        type(forget, R.id.act_forget_codetv, code);
        forget.findViewById(R.id.act_forget_but).performClick();
        toast("密码修改成功");
        assertTrue(forget.isFinishing());

        // The login screen stays open under the reset screen, so the old password can be tried
        // there and must be refused.
        type(login, R.id.login_phone, "13966600003");
        type(login, R.id.login_pwd, "old603");
        login.findViewById(R.id.login_login_but).performClick();
        toast("账户或密码错误，请检查账号或密码错误");
        login("13966600003", "new603");
        assertFalse(sp().getUserID().isEmpty());
    }

    @Test
    public void weChatReplyLogsInThroughAutoLogin() {
        // A controller is kept so the login screen can be paused and resumed around the WeChat
        // entry screen.
        ActivityController<Act_Login> controller = Robolectric.buildActivity(Act_Login.class).setup();
        Act_Login login = controller.get();
        login.findViewById(R.id.act_login_wechat).performClick();
        // No WeChat client is installed under Robolectric, so the button only shows this toast.
        assertEquals("您还未安装微信客户端", lastToast());

        // Cancelled or denied in WeChat: the entry says so and closes, back to the login screen.
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(launch(WXEntryActivity.class, reply(cancelled)).isFinishing());
        assertEquals("取消了微信登录", lastToast());
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(launch(WXEntryActivity.class, reply(denied)).isFinishing());
        assertEquals("拒绝授权微信登录", lastToast());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-account-6";
        resp.state = "dyrs";
        // The login screen is paused as if the entry screen covered it; resuming it afterwards is
        // what lets it see the new login and finish.
        controller.pause();
        WXEntryActivity entry = launch(WXEntryActivity.class, reply(resp));
        waitFor(entry::isFinishing);
        controller.resume();
        assertTrue(login.isFinishing());

        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.framy).performClick();
        // The profile's nickname starts with "微信用户" only after the WeChat login has gone through.
        waitFor(() -> ((TextView) main.findViewById(R.id.geren_nicheng)).getText().toString().startsWith("微信用户"));
    }

    /** A WeChat reply sent the way WeChat sends it: through the SDK's message channel. */
    private static Intent reply(BaseResp resp) {
        // The response is written into a bundle together with the token that marks it as an SDK
        // message, then sent by the SDK's own channel to the package's wxapi entry.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=" + MyApplication.APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // The intent the SDK started is caught here instead of running it, so the test can launch
        // it itself.
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // WeChat names <package>.wxapi.WXEntryActivity; the manifest's alias leads it to the entry.
        assertEquals(WXEntryActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0).activityInfo.targetActivity);
        // Returned for launch(), which starts WXEntryActivity with the same extras WeChat would
        // send.
        return sent;
    }
}
