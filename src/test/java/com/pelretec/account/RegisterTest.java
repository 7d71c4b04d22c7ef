/*
 * Drives the registration screens under Robolectric: the choice screen, the student form and the
 * teacher form. Each form is submitted again after every field is filled, and each submit's toast
 * names the first check still unmet, so the tests fix the order in which each form validates. A
 * successful run then checks the user saved in the test server's store and waits for the new chat
 * login. A last test covers a refused phone number, a wrong code and a request that gets no reply.
 */
package com.pelretec.account;

import static com.pelretec.account.LoginTest.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.server.Store;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.ui.login.PasswordLoginActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;
import com.pelretec.ui.register.CheckRegisterActivity;
import com.pelretec.ui.register.StudentRegisterActivity;
import com.pelretec.ui.register.TeacherRegisterActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The register choice, a student's and a teacher's registration with every check in order. */
public class RegisterTest extends AppTestBase {
    /**
     * Clicks every clickable span whose covered text equals text exactly, then idles the main
     * looper so that work posted by the click has run. If no span matches, nothing is clicked and
     * nothing fails. The view's text must be a Spanned, or the cast throws.
     */
    static void clickSpan(TextView tv, String text) {
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class))
            if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(text)) span.onClick(tv);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The toast is read right after the tap, so this works only for checks that answer before any
     * server call is made.
     */
    private static void submitSays(Activity a, String message) {
        click(a, R.id.register_commit);
        assertEquals(message, toast());
    }

    @Test
    public void registerChoiceOpensTheThreeScreens() {
        CheckRegisterActivity choice = start(CheckRegisterActivity.class);
        click(choice, R.id.student_register);
        started(StudentRegisterActivity.class);
        click(choice, R.id.teacher_register);
        started(TeacherRegisterActivity.class);
        click(choice, R.id.go_login);
        started(PasswordLoginActivity.class);
        // The choice screen stays open behind each screen it starts, which is why one instance can
        // press all three buttons.
        assertFalse(choice.isFinishing());
    }

    @Test
    public void studentRegistersThroughEveryCheckInOrder() {
        CheckRegisterActivity choice = start(CheckRegisterActivity.class);
        StudentRegisterActivity r = open(choice, R.id.student_register, StudentRegisterActivity.class);
        TextView hint = r.findViewById(R.id.hint_tv);
        // Tapping the agreement title opens the agreement, but the next submit still asks for
        // consent, so this tap does not tick the box.
        clickSpan(hint, "《用户注册协议》");
        started(UserAgreementActivity.class);
        submitSays(r, "您还未勾选《用户协议》和《隐私政策》");
        // Tapping the leading phrase gives consent: the next submit moves on to the name check.
        clickSpan(hint, "注册即代表你同意");
        submitSays(r, "名字不能为空");
        type(r, R.id.name_ed, "陈晨");
        submitSays(r, "身份证不能为空");
        type(r, R.id.id_card_ed, "410105200801010022");
        submitSays(r, "高中地址不能为空");
        // Before an address is chosen, the school picker refuses to open.
        click(r, R.id.school_re);
        assertEquals("请先选择高中地址", toast());
        click(r, R.id.gzdz_re);
        address(1, 0, 2);
        assertEquals("河南省 郑州市 金水区", text(r, R.id.gzdz_tv));
        submitSays(r, "高中不能为空");
        click(r, R.id.school_re);
        wheel(1);
        assertEquals("郑州市金水区第二高级中学", text(r, R.id.high_school_tv));
        submitSays(r, "文理科不能为空");
        // The curriculum wheel is chosen without an assertion; the next submit moving on to the
        // phone check shows that it took.
        click(r, R.id.wlk_re);
        wheel(1);
        submitSays(r, "手机号不能为空");
        // The code comes from sendCode, and sending it starts the button's 60-second countdown.
        String code = sendCode(r, R.id.get_code, "13700000009");
        assertEquals("60秒后重新获取", text(r, R.id.get_code));
        submitSays(r, "密码不能为空");
        type(r, R.id.password_ed, "abc123");
        submitSays(r, "验证码不能为空");
        type(r, R.id.code_ed, code);
        // The inviter code is checked at the end through the invite count of the existing user
        // 13800000001.
        type(r, R.id.yqm_ed, "518201");
        // a new district drops the school (金水区's second has no place in 二七区's list of one), even if its list is closed
        click(r, R.id.gzdz_re);
        address(1, 0, 1);
        click(r, R.id.school_re);
        // The school list must be showing before its cancel button can be tapped.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        click(latestPopup().getContentView().findViewById(R.id.quxiao));
        // Cancelling the list leaves the school empty, so the check for it fires again.
        submitSays(r, "高中不能为空");
        // 中原区 left with no high school: its empty wheel's 确定 picks none
        server.store().seed.getAsJsonArray("highSchools").remove(4);
        click(r, R.id.gzdz_re);
        address(1, 0, 0);
        click(r, R.id.school_re);
        wheel(0);
        submitSays(r, "高中不能为空");
        click(r, R.id.gzdz_re);
        // Picking the first district and school again restores a valid form, so that the submit
        // below succeeds.
        address(1, 0, 2);
        click(r, R.id.school_re);
        wheel(1);
        click(r, R.id.register_commit);
        started(LoginStudentCheckModelActivity.class);
        assertEquals("注册成功", toast());
        assertTrue(r.isFinishing());
        Store.User u = server.store().user("13700000009");
        // Six stored fields are joined into one string, so a failure shows all of them at once.
        assertEquals("陈晨 8 1 410105 518201 abc123", u.name + " " + u.juniorHighSchoolId + " " + u.curriculum + " "
                + u.adCode + " " + u.inviterCode + " " + u.pwd);
        assertEquals(1, server.store().user("13800000001").invitePeople);
        // Login to the chat service happens asynchronously after registration, so the test polls
        // until the client's current user is the new account.
        waitFor(() -> u.easeMobUsername.equals(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * Starts a fresh choice screen each time and opens the teacher form from its button.
     */
    private static TeacherRegisterActivity teacherForm() {
        CheckRegisterActivity choice = start(CheckRegisterActivity.class);
        return open(choice, R.id.teacher_register, TeacherRegisterActivity.class);
    }

    @Test
    public void teacherRegistersThroughEveryCheckInOrder() {
        TeacherRegisterActivity r = teacherForm();
        // The teacher form checks the phone first and consent last, the reverse of the student
        // form, where consent comes first.
        submitSays(r, "手机号不能为空");
        String code = sendCode(r, R.id.get_code, "13700000008");
        submitSays(r, "姓名不能为空");
        type(r, R.id.name_ed, "赵老师");
        submitSays(r, "密码不能为空");
        type(r, R.id.password_ed, "12345");
        submitSays(r, "验证码不能为空");
        type(r, R.id.code_ed, code);
        submitSays(r, "注册码不能为空");
        type(r, R.id.reg_code_ed, "ZB2027A2");
        submitSays(r, "院校代码不能为空");
        type(r, R.id.college_code_ed, "10459");
        // The length rule runs only after every presence check: 5 characters ("12345") and 17
        // characters both fail it, while the 8 characters typed next pass.
        submitSays(r, "请输入6~16位密码");
        type(r, R.id.password_ed, "12345678901234567");
        submitSays(r, "请输入6~16位密码");
        type(r, R.id.password_ed, "abc12345");
        submitSays(r, "您还未勾选《用户协议》和《隐私政策》");
        clickSpan(r.findViewById(R.id.hint_tv), "注册即代表你同意");
        click(r, R.id.rl_sf);
        // The first identity on the wheel is shown as 招办老师 and is stored as identity 1.
        wheel(0);
        assertEquals("招办老师", text(r, R.id.ed_sf));
        click(r, R.id.register_commit);
        started(LoginTeacherCheckLableActivity.class);
        Store.User u = server.store().user("13700000008");
        assertEquals("1 郑州大学", u.identity + " " + u.collegeName);
        // After a successful registration, the registration code used is gone from the seeded
        // list.
        assertFalse(server.store().seed.getAsJsonArray("registerCodes").toString().contains("ZB2027A2"));
        waitFor(() -> u.easeMobUsername.equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void registerRefusesAUsedPhoneAndAWrongCode() {
        // The phone is already registered, so the server refuses it; that toast comes after a
        // round trip, hence waitToast.
        TeacherRegisterActivity r = teacherForm();
        String code = sendCode(r, R.id.get_code, "13800000001");
        type(r, R.id.name_ed, "张明");
        type(r, R.id.password_ed, "abc12345");
        type(r, R.id.code_ed, code);
        type(r, R.id.reg_code_ed, "ZB2027A1");
        type(r, R.id.college_code_ed, "10459");
        clickSpan(r.findViewById(R.id.hint_tv), "注册即代表你同意");
        click(r, R.id.register_commit);
        waitToast("该手机号已注册");
        // The code was sent for the first number, so under the new number the server rejects it.
        type(r, R.id.phone_ed, "13700000007");
        click(r, R.id.register_commit);
        waitToast("验证码错误");
        // Neither failure leaves a started screen or a stored user behind.
        assertTrue(nothingStarted());
        assertNull(server.store().user("13700000007"));

        // with no network the request fails without a reply, and the loading dialog still closes
        withNoNetwork(() -> {
            // The dialog from before the tap is kept so the loading dialog can be told apart by
            // identity.
            Dialog before = ShadowDialog.getLatestDialog();
            click(r, R.id.register_commit);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading != before);
            waitFor(() -> !loading.isShowing());
        });
    }
}
