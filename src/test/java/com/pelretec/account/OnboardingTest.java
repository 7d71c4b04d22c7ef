/*
 * Takes freshly logged-in accounts through the screens that follow login: the student's exam mode
 * and score ranges, and the student and teacher label pickers, where a teacher can add a custom
 * label on another screen. Each test builds the screen from the Intent login started, taps rows or
 * tags, confirms in the dialog that then shows, and reads back what the server's store saved.
 * Lists and tags come from the server, so each test first waits for their counts.
 */
package com.pelretec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.server.Store;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.login.student.LoginStudentCheckLableActivity;
import com.pelretec.ui.login.student.LoginStudentCheckModelActivity;
import com.pelretec.ui.login.teacher.LoginAddLableActivity;
import com.pelretec.ui.login.teacher.LoginTeacherCheckLableActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A student's exam mode, score range and labels; a teacher's labels with a custom one. */
public class OnboardingTest extends AppTestBase {
    private static CheckBox row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers wait for
        // the list's children first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.model_cb);
    }

    /** Presses confirm on the mode_pop dialog now showing. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.tv_confirm));
    }

    private static ViewGroup tags(Activity a, int count) {
        ViewGroup tags = a.findViewById(R.id.rv_lable);
        // The tags arrive from the server after the screen starts, so the count is awaited before
        // any tag is tapped.
        waitFor(() -> tags.getChildCount() == count);
        return tags;
    }

    private LoginStudentCheckModelActivity modeScreen() {
        // 13800000002 has no exam mode in the seed, so its login leads to this screen.
        LoginStudentCheckModelActivity m = start(LoginStudentCheckModelActivity.class, logIn("13800000002"));
        RecyclerView modes = m.findViewById(R.id.model_rv), ranges = m.findViewById(R.id.score_rv);
        // Three modes and six score ranges once both lists have filled.
        waitFor(() -> modes.getChildCount() == 3 && ranges.getChildCount() == 6);
        return m;
    }

    @Test
    public void studentChoosesExamModeAndTwoAdjacentRanges() {
        LoginStudentCheckModelActivity m = modeScreen();
        RecyclerView modes = m.findViewById(R.id.model_rv), ranges = m.findViewById(R.id.score_rv);
        click(m, R.id.confirm_model);
        assertEquals("您还未选模式！", toast());
        click(row(modes, 0));
        click(m, R.id.confirm_model);
        assertEquals("您还未选分数段！", toast());
        click(row(ranges, 4));
        // Ranges tapped in reverse order still count as two adjacent ones.
        click(row(ranges, 3));
        click(m, R.id.confirm_model);
        confirm();
        started(LoginStudentCheckLableActivity.class);
        assertEquals("提交成功", toast());
        assertTrue(m.isFinishing());
        Store.User u = server.store().user("13800000002");
        // Mode row 0 is saved as 1, and ranges 3 and 4 together give 550 to 650.
        assertEquals("1 550 650", u.examMode + " " + u.minScore + " " + u.maxScore);
    }

    @Test
    public void modeTappedTwiceIsClearedAndRangesMustBeOneOrTwoAdjacent() {
        LoginStudentCheckModelActivity m = modeScreen();
        RecyclerView modes = m.findViewById(R.id.model_rv), ranges = m.findViewById(R.id.score_rv);
        click(row(modes, 1));
        // A second tap on the same mode clears it, so confirming reports no mode.
        click(row(modes, 1));
        click(row(ranges, 0));
        click(m, R.id.confirm_model);
        assertEquals("您还未选模式！", toast());
        // Range 2 is not next to range 0, so the tap is refused and left unchecked.
        click(row(ranges, 2));
        assertEquals("只可选择一个或两个相邻分数区间", toast());
        assertFalse(row(ranges, 2).isChecked());
        click(row(ranges, 1));
        // Clearing the toast first proves the same text below comes from a new refusal: a third
        // range is refused even when adjacent.
        ShadowToast.reset();
        click(row(ranges, 2));
        assertEquals("只可选择一个或两个相邻分数区间", toast());
        assertTrue(row(ranges, 0).isChecked() && row(ranges, 1).isChecked() && !row(ranges, 2).isChecked());
        click(row(modes, 2));
        click(m, R.id.confirm_model);
        confirm();
        waitToast("提交成功");
        Store.User u = server.store().user("13800000002");
        // Mode row 2 is saved as 4, and ranges 0 and 1 give 0 to 500.
        assertEquals("4 0 500", u.examMode + " " + u.minScore + " " + u.maxScore);
    }

    @Test
    public void studentChoosesTwoToFiveLabels() {
        server.store().user("13800000001").labels = "";
        LoginStudentCheckLableActivity l = start(LoginStudentCheckLableActivity.class, logIn("13800000001"));
        ViewGroup tags = tags(l, 10);
        View ok = l.findViewById(R.id.confirm_lable);
        click(tags.getChildAt(0));
        assertFalse(ok.isEnabled());
        // Six checked tags enable the button; the limit of five is checked only when confirming.
        for (int i = 1; i < 6; i++) click(tags.getChildAt(i));
        assertTrue(ok.isEnabled());
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(l, R.id.confirm_lable);
        assertEquals("最多选择5个标签", toast());
        // The refusal opens no dialog, so the shown count is unchanged.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        click(tags.getChildAt(1));
        click(tags.getChildAt(3));
        // Unchecking 1, 3 and 5 leaves tags 0, 2 and 4, the three the server saves below.
        click(tags.getChildAt(5));
        click(l, R.id.confirm_lable);
        confirm();
        started(MainActivity.class);
        assertEquals("添加标签成功", toast());
        assertEquals("985,双一流,理工类", server.store().user("13800000001").labels);
    }

    @Test
    public void teacherChoosesLabelsWithACustomOne() {
        server.store().user("13900000001").labels = "";
        LoginTeacherCheckLableActivity t = start(LoginTeacherCheckLableActivity.class, logIn("13900000001"));
        assertEquals("请选择2~5个标签 不可调整", text(t, R.id.tv_zs));
        ViewGroup tags = tags(t, 11);
        click(tags.getChildAt(1));
        assertEquals("+自定义标签", ((TextView) tags.getChildAt(10)).getText().toString());
        // The last tag starts the add screen for a result, which is built here from the started
        // Intent.
        click(tags.getChildAt(10));
        Intent addIntent = nextStarted();
        LoginAddLableActivity add = start(LoginAddLableActivity.class, addIntent);
        click(add, R.id.tv_right);
        assertEquals("标签不能为空", toast());
        // This longer label is refused in place: the error hint replaces the normal one and the
        // screen stays open.
        type(add, R.id.et_lable, "招生政策答疑与咨询");
        click(add, R.id.tv_right);
        assertTrue(shown(add, R.id.remind_error));
        assertEquals(View.GONE, add.findViewById(R.id.remind).getVisibility());
        assertFalse(add.isFinishing());
        type(add, R.id.et_lable, "招生咨询");
        click(add, R.id.tv_right);
        assertTrue(add.isFinishing());
        // The add screen's result is passed to the teacher screen by hand, since the test builds
        // each screen itself.
        shadowOf(t).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The custom label is inserted before the add tag, at index 10, and arrives checked.
        CheckBox custom = (CheckBox) tags(t, 12).getChildAt(10);
        assertEquals("招生咨询", custom.getText().toString());
        assertTrue(custom.isChecked());
        assertTrue(t.findViewById(R.id.confirm_lable).isEnabled());
        click(t, R.id.confirm_lable);
        confirm();
        started(MainActivity.class);
        // Tag 1 and the custom label are what the server saved.
        assertEquals("211,招生咨询", server.store().user("13900000001").labels);
    }
}
