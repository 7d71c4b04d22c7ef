/*
 * Drives the login screens under Robolectric against the local server and checks what each path
 * leaves behind: the token in the "data" preferences, the chat client's current user, the last
 * toast and the next Intent started. Routing after a login depends on the account's identity, exam
 * mode and labels, which tests change through server.store() before logging in. Helpers send and
 * read back an SMS code, read the saved token, and reopen the splash screen as an already accepted
 * start. Several tests log in or open the splash more than once, each time on a freshly built
 * screen.
 */
package com.pelretec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.helper.GroupInfoBeanOperate;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.login.CodeLoginActivity;
import com.pelretec.ui.login.PasswordLoginActivity;
import com.pelretec.ui.login.student.LoginStudentCheckLableActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;
import com.pelretec.ui.register.CheckRegisterActivity;
import com.pelretec.ui.splash.SplashActivity;
import com.pelretec.ui.user.ForgetPwdActivity;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.MySettingSava;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in by password or SMS code, the WeChat button, a reset password, the routing that follows, 401. */
public class LoginTest extends AppTestBase {
    static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Presses the code button, waits for 已发送, returns the code the SMS stand-in sent. */
    static String sendCode(Activity a, int button, String phone) {
        type(a, R.id.phone_ed, phone);
        click(a, button);
        waitToast("已发送");
        // Waiting for the 已发送 toast first means the request has reached the server, so the store
        // already holds the code for this phone.
        return server.store().smsCode(phone);
    }

    static String token() {
        // Null when no token is saved; the tests use it to see a login save one and a refusal or
        // logout leave none.
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getString("token", null);
    }

    @Test
    public void passwordLoginSavesTheTokenLogsIntoChatAndOpensMain() {
        Intent next = logIn("13800000001");
        assertEquals(MainActivity.class.getName(), screen(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("登录成功", toast());
        assertEquals(32, token().length());
        assertEquals("im1", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void passwordLoginChecksItsFieldsAndToastsTheServersRefusal() {
        PasswordLoginActivity login = start(PasswordLoginActivity.class);
        click(login, R.id.login_commit);
        assertEquals("请输入手机号", toast());
        type(login, R.id.phone_ed, "13800000001");
        // A password of two spaces is refused as missing at once, without awaiting any reply.
        type(login, R.id.password_ed, "  ");
        click(login, R.id.login_commit);
        assertEquals("请输入密码", toast());
        // Seven characters that are not the seed's 123456, so only the server can refuse it, which
        // is why its toast is awaited.
        type(login, R.id.password_ed, "1234567");
        click(login, R.id.login_commit);
        waitToast("手机号或密码错误");
        assertTrue(nothingStarted());
        assertNull(token());
    }

    @Test
    public void loginRoutesByIdentityExamModeAndLabels() {
        // Emptying labels sends these accounts to a label picker; 13800000002 has no exam mode in
        // the seed and 13900000002 keeps its labels, so the four logins cover each route.
        server.store().user("13800000001").labels = "";
        server.store().user("13900000001").labels = "";
        assertEquals(LoginStudentCheckModelActivity.class.getName(), screen(logIn("13800000002")));
        assertEquals(LoginStudentCheckLableActivity.class.getName(), screen(logIn("13800000001")));
        assertEquals(LoginTeacherCheckLableActivity.class.getName(), screen(logIn("13900000001")));
        assertEquals(MainActivity.class.getName(), screen(logIn("13900000002")));
    }

    @Test
    public void codeLoginSendsACodeWithCountdownAndLogsIn() {
        PasswordLoginActivity login = start(PasswordLoginActivity.class);
        CodeLoginActivity codeLogin = open(login, R.id.code_login, CodeLoginActivity.class);
        TextView button = codeLogin.findViewById(R.id.code_tv);
        String code = sendCode(codeLogin, R.id.code_tv, "13800000001");
        // The countdown starts at 60 and disables the button until it ends.
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        type(codeLogin, R.id.code_ed, code);
        click(codeLogin, R.id.login_commit);
        started(MainActivity.class);
        assertEquals("登录成功", toast());
        // Idling 61 s of looper time runs the whole countdown without real waiting; afterwards the
        // button is enabled and shows its first text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void codeLoginRefusesBadPhonesAndAWrongOrOldCode() {
        CodeLoginActivity codeLogin = start(CodeLoginActivity.class);
        click(codeLogin, R.id.code_tv);
        assertEquals("手机号为空", toast());
        // Ten digits are refused as malformed and the button stays enabled, so no countdown
        // started.
        type(codeLogin, R.id.phone_ed, "1380000000");
        click(codeLogin, R.id.code_tv);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(codeLogin.findViewById(R.id.code_tv).isEnabled());
        String old = sendCode(codeLogin, R.id.code_tv, "13800000001");
        // A code has been sent but none typed, so submitting asks for it.
        click(codeLogin, R.id.login_commit);
        assertEquals("请输入验证码", toast());
        CodeLoginActivity again = start(CodeLoginActivity.class);
        String code = sendCode(again, R.id.code_tv, "13800000001");
        // A second send for the same phone makes the first code old; if both happen to match,
        // appending 0 still makes the typed code wrong.
        type(again, R.id.code_ed, old.equals(code) ? code + "0" : old);
        click(again, R.id.login_commit);
        waitToast("验证码错误");
        assertTrue(nothingStarted());
    }

    @Test
    public void wechatButtonToastsAuthorisationFailed() {
        PasswordLoginActivity login = start(PasswordLoginActivity.class);
        click(login, R.id.wechat_login);
        assertEquals("授权失败", toast());
        assertTrue(nothingStarted());
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenTheNewOneLogsIn() {
        PasswordLoginActivity login = start(PasswordLoginActivity.class);
        ForgetPwdActivity forget = open(login, R.id.forget_password, ForgetPwdActivity.class);
        String code = sendCode(forget, R.id.code_tv, "13800000002");
        type(forget, R.id.code_ed, code);
        // Five characters falls below the 6 to 16 the toast names.
        type(forget, R.id.password_ed, "12345");
        click(forget, R.id.commit);
        assertEquals("请输入6~16位密码", toast());
        type(forget, R.id.password_ed, "newpass88");
        click(forget, R.id.commit);
        waitToast("密码重置成功");
        // Success finishes the reset screen, leaving the login screen underneath to reuse.
        assertTrue(forget.isFinishing());
        type(login, R.id.phone_ed, "13800000002");
        type(login, R.id.password_ed, "123456");
        click(login, R.id.login_commit);
        // The seed password 123456 no longer works after the reset.
        waitToast("手机号或密码错误");
        type(login, R.id.password_ed, "newpass88");
        click(login, R.id.login_commit);
        // This account has no exam mode in the seed, so the new password's login routes to the
        // mode picker.
        started(LoginStudentCheckModelActivity.class);
    }

    @Test
    public void logoutFromEitherDrawerDropsTheLoginAndFinishesEveryScreen() {
        // Runs once per drawer: a student and a teacher account, each logged in afresh in its
        // iteration.
        for (String[] who : new String[][]{{"13800000001", "student"}, {"13900000001", "teacher"}}) {
            boolean student = who[1].equals("student");
            MainActivity main = home(who[0]);
            waitFor(() -> shown(main, student ? R.id.student_draw : R.id.teacher_draw));
            // A second open screen, to check that logout finishes all screens and not only the
            // home one.
            Activity other = start(PrivacyPolicyActivity.class);
            // the student's list has named 王老师's chat: no name fetch is left to answer 401 after the logout
            if (student) waitFor(() -> !GroupInfoBeanOperate.getInstance().getCidChatRecordBean("im4").isEmpty());
            click(main, student ? R.id.logout_tv : R.id.teacher_log_out);
            Intent next = nextStarted();
            assertEquals(PasswordLoginActivity.class.getName(), screen(next));
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            // The token is gone from both the preferences and MySettingSava's profile, and the
            // chat client has no user.
            assertNull(token());
            assertNull(MySettingSava.getInstance().getUserInfo().getToken());
            assertNull(EMClient.getInstance().getCurrentUser());
            assertTrue(main.isFinishing() && other.isFinishing());
        }
    }

    /** A start with the agreement accepted before. */
    static SplashActivity splash() {
        // commit writes synchronously, so the flag is stored before the splash screen is built
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("xy", false).commit();
        return start(SplashActivity.class);
    }

    @Test
    public void savedLoginFetchesTheProfileLogsIntoChatAndRoutes() {
        logIn("13800000001");
        // Logging out of chat means only the splash screen's own work can bring back im1.
        EMClient.getInstance().logout(true);
        // Renaming the user on the server shows the splash fetched the profile anew rather than
        // reusing a saved one.
        server.store().user("13800000001").name = "张明明";
        SplashActivity s = splash();
        started(MainActivity.class);
        assertTrue(s.isFinishing());
        assertEquals("张明明", InfoSava.getInstance().getUserInfo().getProfile().getName());
        waitFor(() -> "im1".equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void splashRoutesByIdentityModeAndLabels() {
        logIn("13800000002");
        // a student with no exam mode picks one, then the labels
        assertEquals(LoginStudentCheckModelActivity.class.getName(), screen(splashNext()));
        // Once an exam mode is set, the same student's splash moves on to the label picker.
        server.store().user("13800000002").examMode = 1;
        assertEquals(LoginStudentCheckLableActivity.class.getName(), screen(splashNext()));
        // Logging in as a teacher replaces the saved token, so the following splashes route that
        // account.
        logIn("13900000002");
        assertEquals(MainActivity.class.getName(), screen(splashNext()));
        server.store().user("13900000002").labels = "";
        assertEquals(LoginTeacherCheckLableActivity.class.getName(), screen(splashNext()));
        // with no network the splash says so and goes on to registration
        withNoNetwork(() -> {
            assertEquals(CheckRegisterActivity.class.getName(), screen(splashNext()));
            assertEquals("网络异常", toast());
        });
    }

    private static Intent splashNext() {
        // Each call builds a new splash screen and returns the first Intent it started.
        splash();
        return nextStarted();
    }

    @Test
    public void unknownTokenToastsTheServersMessageAndOpensLogin() {
        logIn("13800000001");
        // Reseeding the server forgets the token logIn saved, so the splash's profile request is
        // refused with the expiry message.
        server.reset();
        SplashActivity s = splash();
        Intent next = nextStarted();
        assertEquals(PasswordLoginActivity.class.getName(), screen(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("身份认证信息过期,请重新登录", toast());
        assertTrue(s.isFinishing());
    }
}
