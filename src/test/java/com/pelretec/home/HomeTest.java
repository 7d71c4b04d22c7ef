/*
 * Robolectric tests that drive the app's main screen against a local server whose Store holds the
 * seeded users, orders and feedback. Each test reaches MainActivity through home(...) with a phone
 * number, then clicks views, lets the looper run through waitFor, and checks the rendered text,
 * dialogs and toasts, the next started intent, or the Store records the server changed. Several
 * tests change a Store user or the seed JSON before logging in, so that the profile or version
 * reply the app receives differs from the seeded default. Drawer rows are reached with open(...),
 * which hands back the screen of the expected class that the click started.
 */
package com.pelretec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.server.Store;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.consulting.hx.ConversationListFragment;
import com.pelretec.ui.drawer.AboutUsActivity;
import com.pelretec.ui.drawer.AccountBindingActivity;
import com.pelretec.ui.drawer.FeedbackActivity;
import com.pelretec.ui.drawer.GkScoreActivity;
import com.pelretec.ui.drawer.ModelActivity;
import com.pelretec.ui.drawer.RequestCodeActivity;
import com.pelretec.ui.drawer.ShareActivity;
import com.pelretec.ui.drawer.UpPasswordActivity;
import com.pelretec.ui.drawer.ZbzlActivity;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.ui.trends.TrendsFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The home screen after login, its drawer header and tabs, and the drawer rows up to account binding. */
public class HomeTest extends AppTestBase {
    @Test
    public void studentHomeShowsDrawerTipAndSwitchesTabs() {
        // The 138 number is a student account, so the student drawer and ranking button are
        // expected while both teacher panels stay hidden.
        MainActivity main = home("13800000001");
        assertTrue(shown(main, R.id.student_draw) && shown(main, R.id.student_pm));
        assertFalse(shown(main, R.id.teacher_draw) || shown(main, R.id.teacher_fss));
        assertEquals("张明", text(main, R.id.user_name));
        assertEquals("张明", text(main, R.id.student_nickname));
        assertEquals("550~600", text(main, R.id.score));
        assertEquals("理科", text(main, R.id.subject));
        assertEquals("邀请码：518201", text(main, R.id.yqm));
        // The exam-year line is polled instead of read once, because it may fill in after the
        // screen first lays out.
        waitFor(() -> text(main, R.id.gk_time).contains("2027年高考"));

        // The sliding menu counts as open when scrolled to x = 0 and as closed when scrolled right
        // of that. The scroll animates, so each state is waited for rather than asserted at once.
        click(main, R.id.icon);
        waitFor(() -> main.findViewById(R.id.sliding_menu).getScrollX() == 0);
        click(main, R.id.iv_close);
        waitFor(() -> main.findViewById(R.id.sliding_menu).getScrollX() > 0);

        // The conversation list already sits in frame_layout when home opens, so it is the default
        // tab. The reference is kept to check its visibility after the tab switches.
        ConversationListFragment chats = (ConversationListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(chats.isVisible());
        // The ranking popup is opened first, and the switch to the trends tab must then close it,
        // as the popup check below confirms.
        click(main, R.id.paiming);
        ((RadioButton) main.findViewById(R.id.dynamic)).setChecked(true);
        waitFor(() -> !chats.isVisible());
        assertFalse(shown(main, R.id.paiming_pop));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrendsFragment && f.isVisible()));
        ((RadioButton) main.findViewById(R.id.consulting)).setChecked(true);
        waitFor(chats::isVisible);
    }

    @Test
    public void drawerFollowsIdentity() {
        // A maxScore of 0 and a curriculum of 0 change the header. The score shows only the lower
        // bound (550 instead of 550~600), and the subject reads 文科 instead of 理科.
        Store.User student = server.store().user("13800000001");
        student.maxScore = 0;
        student.curriculum = 0;
        MainActivity main = home("13800000001");
        assertEquals("550", text(main, R.id.score));
        assertEquals("文科", text(main, R.id.subject));

        // 13900000001 is a teacher, whose drawer swaps in the teacher panel with its nickname and
        // school fields.
        main = home("13900000001");
        assertTrue(shown(main, R.id.teacher_draw) && shown(main, R.id.teacher_fss));
        assertFalse(shown(main, R.id.student_draw) || shown(main, R.id.student_pm));
        assertEquals("李老师", text(main, R.id.teacher_nickname));
        assertEquals("郑州大学", text(main, R.id.school_name));

        // For this account the assertions pin which text each view carries: the university in
        // teacher_nickname, and the teacher's name in school_name and user_name.
        main = home("13900000002");
        assertEquals("河南大学", text(main, R.id.teacher_nickname));
        assertEquals("王老师", text(main, R.id.school_name));
        assertEquals("王老师", text(main, R.id.user_name));
    }

    @Test
    public void beforeTheProfileLoadsAMessageAndTheInfoRowsDoNothing() throws Exception {
        // logIn returns the intent for the next screen. It is re-aimed at MainActivity so the
        // activity can be built by hand without letting the looper run.
        Intent next = new Intent(logIn("13800000001")).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // created, not idled: the profile reply has not landed yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).create().start().resume().get();
        // msgListener is private, so reflection fetches it to deliver an empty message batch while
        // the profile is still missing. The call must complete without throwing.
        Field listener = MainActivity.class.getDeclaredField("msgListener");
        listener.setAccessible(true);
        ((EMMessageListener) listener.get(main)).onMessageReceived(new ArrayList<>());
        // With no profile yet, this ranking tap must not open the popup.
        main.findViewById(R.id.paiming).performClick();
        // ButterKnife takes one click until the looper runs; the user's next tap comes later
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is a static field, hence null as the instance. Setting it back to true lets the
        // second click through as if the looper had run.
        enabled.setBoolean(null, true);
        main.findViewById(R.id.re_kttq).performClick();
        assertFalse(shown(main, R.id.paiming_pop));
        // Neither tap may start any screen before the profile reply lands.
        assertTrue(nothingStarted());
        // Fragments appear only once the profile arrives. After that, the same ranking tap does
        // open the popup.
        waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        click(main, R.id.paiming);
        assertTrue(shown(main, R.id.paiming_pop));
    }

    @Test
    public void newerVersionIsOfferedWithItsLog() {
        home("13800000001");
        // The version check answers after home opens, so the dialog is waited for.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The seeded version 1.1.0 produces an optional, cancelable dialog whose message is the
        // change log.
        assertEquals("是否升级到1.1.0版本？", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("1. 新增院校推荐"));
        assertTrue(shadowOf(dialog).isCancelable());
        // The positive button starts an ACTION_VIEW on the apk under the server's files path.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "files/pelretec-1.1.0.apk", download.getDataString());
    }

    @Test
    public void updateIsForcedBelowTheMinimumAndNotShownWhenCurrent() {
        // The seed JSON is changed in place before logging in, so the version reply carries
        // minVersionCode 2 and the update becomes forced.
        JsonObject app = server.store().seed.getAsJsonObject("app");
        app.addProperty("minVersionCode", 2);
        Intent next = logIn("13800000001");
        home(next);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(forced).isCancelable());
        // A forced update cannot be cancelled, and its negative button is INVISIBLE or GONE.
        assertNotEquals(View.VISIBLE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.dismiss();

        // With versionCode and minVersionCode both 1, the installed build counts as current, so no
        // new dialog should appear.
        app.addProperty("versionCode", 1);
        app.addProperty("minVersionCode", 1);
        // The log lines under the tag "=======" are counted first. The wait then ends once a fresh
        // version check has logged, and the latest dialog must still be the old forced one.
        int checks = ShadowLog.getLogsForTag("=======").size();
        home(next);
        waitFor(() -> ShadowLog.getLogsForTag("=======").size() > checks);
        assertEquals(forced, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rankingPopupShowsScoreLabelsAndMode() {
        MainActivity main = home("13800000001");
        click(main, R.id.paiming);
        assertTrue(shown(main, R.id.paiming_pop));
        assertEquals("550~600", text(main, R.id.score_tv));
        assertEquals("211,综合类", text(main, R.id.lables_tv));
        assertEquals("普招", text(main, R.id.model_tv));
        // Tapping the popup itself dismisses it.
        click(main, R.id.paiming_pop);
        assertFalse(shown(main, R.id.paiming_pop));
    }

    @Test
    public void drawerShowsTheExamModeWhichCannotBeChosenAgain() {
        MainActivity main = home("13800000001");
        // This student's profile already holds 普招. ModelActivity therefore pre-checks pz and
        // refuses a second confirmation with a toast.
        assertEquals("普招", text(main, R.id.tv_model));
        ModelActivity model = open(main, R.id.re_dqms, ModelActivity.class);
        assertTrue(((RadioButton) model.findViewById(R.id.pz)).isChecked());
        click(model, R.id.confirm_model);
        assertEquals("您已经填选择过模式", toast());
    }

    @Test
    public void withNoModeCheckedConfirmShowsNothing() {
        // 13800000002 has no mode yet. home is then given an empty intent and continues from this
        // login.
        logIn("13800000002");
        ModelActivity model = open(home(new Intent()), R.id.re_dqms, ModelActivity.class);
        // The last toast is captured so that confirming with nothing checked can be shown to leave
        // it unchanged. After yt is checked, the toast names the chosen mode.
        String before = toast();
        click(model, R.id.confirm_model);
        assertEquals(before, toast());
        ((RadioButton) model.findViewById(R.id.yt)).setChecked(true);
        click(model, R.id.confirm_model);
        assertEquals("艺体生", toast());
    }

    @Test
    public void gaokaoScoreIsStored() {
        GkScoreActivity score = open(home("13800000001"), R.id.re_gkcj, GkScoreActivity.class);
        // The padded " 623 " still ends up stored as 623, so the surrounding spaces must not block
        // the submit.
        type(score, R.id.score_et, " 623 ");
        click(score, R.id.commit);
        waitToast("填写成功");
        assertTrue(score.isFinishing());
        assertEquals(623, server.store().user("13800000001").score);
    }

    @Test
    public void aScoreTheServerRefusesKeepsTheScreen() {
        GkScoreActivity score = open(home("13800000001"), R.id.re_gkcj, GkScoreActivity.class);
        // 800 is refused by the server, whose message is shown. The screen stays open and the
        // stored score remains 0.
        type(score, R.id.score_et, "800");
        click(score, R.id.commit);
        waitToast("请输入正确的高考成绩");
        assertFalse(score.isFinishing());
        assertEquals(0, server.store().user("13800000001").score);
    }

    @Test
    public void passwordIsChanged() {
        // The old password 123456 matches the seeded one, and the new password and its
        // confirmation agree, so the server stores 654321.
        UpPasswordActivity screen = open(home("13800000001"), R.id.re_updata_password, UpPasswordActivity.class);
        type(screen, R.id.et_old_password, "123456");
        type(screen, R.id.et_new_password, "654321");
        type(screen, R.id.et_confirm_password, "654321");
        click(screen, R.id.confirm_password);
        waitToast("密码修改成功");
        assertEquals("654321", server.store().user("13800000001").pwd);
    }

    @Test
    public void passwordChangeRefusesMismatchAndWrongOldPassword() {
        // Teachers reach the same screen through a differently named row, re_updataPassword.
        UpPasswordActivity screen = open(home("13900000001"), R.id.re_updataPassword, UpPasswordActivity.class);
        type(screen, R.id.et_old_password, "000000");
        type(screen, R.id.et_new_password, "654321");
        type(screen, R.id.et_confirm_password, "654322");
        click(screen, R.id.confirm_password);
        // The mismatch is caught on the screen itself, so the toast is read at once. The wrong old
        // password needs the server's reply, hence waitToast.
        assertEquals("两次新密码不一致", toast());
        type(screen, R.id.et_confirm_password, "654321");
        click(screen, R.id.confirm_password);
        waitToast("原密码错误");
        assertEquals("123456", server.store().user("13900000001").pwd);
    }

    @Test
    public void inviterCodeIsStoredOnce() {
        RequestCodeActivity screen = open(home("13800000001"), R.id.re_yqm, RequestCodeActivity.class);
        // An empty code is refused on the screen before any request is sent.
        click(screen, R.id.commit_tv);
        assertEquals("邀请码不能为空", toast());
        // 518203 belongs to 13900000001, so storing it as this student's inviter raises that
        // teacher's invitePeople from 0 to 1.
        type(screen, R.id.invitecode_et, "518203");
        click(screen, R.id.commit_tv);
        waitFor(() -> server.store().user("13800000001").inviterCode == 518203);
        assertEquals(1, server.store().user("13900000001").invitePeople);

        // back home the profile knows the inviter, so the screen refuses on its own
        MainActivity again = home(new Intent());
        // The reloaded profile carries the inviter code, so a second code is refused locally, and
        // the owner of 518204 (13900000002) keeps a count of 0.
        screen = open(again, R.id.re_yqm, RequestCodeActivity.class);
        type(screen, R.id.invitecode_et, "518204");
        click(screen, R.id.commit_tv);
        assertEquals("您已经填写过邀请码", toast());
        assertEquals(0, server.store().user("13900000002").invitePeople);
    }

    @Test
    public void shareSheetGoesToTheShareService() {
        MainActivity main = home("13800000001");
        // The share row opens a sheet dialog. Picking WeChat moments closes it, and the share
        // service's failure is toasted with the platform name and the share title.
        click(main, R.id.re_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wx_circle).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("分享失败: 没有安装应用: WEIXIN_CIRCLE, 示例应用", toast());
    }

    @Test
    public void shareScreenShowsInviteFiguresAndShares() {
        // invitePeople 4 is set before login, so the share screen's count reads 4. yqm_tv shows
        // the user's own code 518201, not the inviter's 518203.
        Store.User u = server.store().user("13800000001");
        u.inviterCode = 518203;
        u.invitePeople = 4;
        home("13800000001");
        ShareActivity share = start(ShareActivity.class);
        // The count arrives with a server reply, so it is polled before the other fields are read.
        waitFor(() -> text(share, R.id.yqsum_tv).equals("4"));
        assertEquals("518201", text(share, R.id.yqm_tv));
        click(share, R.id.student_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.qq).performClick();
        assertEquals("分享失败: 没有安装应用: QQ, 招办直联", toast());
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        // An empty submit is refused locally before any picture or text is added.
        FeedbackActivity feedback = open(home("13900000001"), R.id.yhfk, FeedbackActivity.class);
        click(feedback, R.id.tv_right);
        assertEquals("请输入反馈内容", toast());
        // A temp file starting with the PNG signature bytes is written, so the upload has a real
        // file to send.
        File picture = File.createTempFile("shot", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        ((RecyclerView) feedback.findViewById(R.id.rv_fss)).findViewHolderForAdapterPosition(0).itemView.performClick();
        result(feedback, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        type(feedback, R.id.ed_content, "希望增加专业对比");
        // The cpjy_rb category is sent as type 2.
        click(feedback, R.id.cpjy_rb);
        click(feedback, R.id.tv_right);
        waitToast("提交成功");
        assertTrue(feedback.isFinishing());
        JsonObject sent = server.store().feedback.get(0);
        assertEquals("希望增加专业对比", sent.get("content").getAsString());
        assertEquals(2, sent.get("type").getAsInt());
        // The picture is uploaded first, and its returned URL under the server's files path is
        // what the feedback carries.
        assertTrue(sent.getAsJsonArray("urls").get(0).getAsString().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void aboutShowsVersionAgreementsAndAboutUs() {
        ZbzlActivity about = open(home("13800000001"), R.id.re_zbzl, ZbzlActivity.class);
        // The about screen shows version name 1.0.0. Each agreement screen must load non-empty
        // content, and the about-us screen prefixes the same version with 版本.
        assertEquals("1.0.0", text(about, R.id.qbb_more));
        assertTrue(text(open(about, R.id.re_yszc, PrivacyPolicyActivity.class), R.id.content_tv).length() > 0);
        assertTrue(text(open(about, R.id.re_yhxy, UserAgreementActivity.class), R.id.content_tv).length() > 0);
        assertEquals("版本 1.0.0", text(open(about, R.id.re_aboutUs, AboutUsActivity.class), R.id.version));
    }

    @Test
    public void customerServiceOpensTheDialer() {
        // Only the second teacher's drawer is used here. The customer-service row opens the dialer
        // with the configured number instead of calling directly.
        click(home("13900000002"), R.id.teacher_lxkf);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void accountBindingShowsThePhone() {
        AccountBindingActivity binding = open(home("13800000001"), R.id.re_zhbd, AccountBindingActivity.class);
        assertEquals("13800000001", text(binding, R.id.phone_tv));
    }
}
