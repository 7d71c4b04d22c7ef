/*
 * Robolectric tests for personal spaces: a teacher's space reached from the trends feed, editing
 * one's own signature, a student's profile reached from a group's member list, and screens started
 * directly with the extras they read. List rows are found by the text of a given child view after
 * laidOut lays the list out, so a click lands on an attached row. Results are checked through
 * displayed text, the intents each click starts, activity results, and the Store users the server
 * updated.
 */
package com.pelretec.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.adapter.ImgAdapter;
import com.pelretec.ui.consulting.GroupMembers;
import com.pelretec.ui.consulting.hx.ChatActivity;
import com.pelretec.ui.drawer.MineInfoActivity;
import com.pelretec.ui.drawer.TeacherTrendsActivity;
import com.pelretec.ui.space.student.StudentInfoActivity;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.ui.space.teacher.TeacherSchoolShineActivity;
import com.pelretec.ui.space.teacher.UpInfoActivity;
import com.pelretec.ui.stu.MajorInfoActivity;
import com.pelretec.ui.stu.UHActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A teacher's space, my signature, a student's profile; and the screens nothing opens. */
public class SpaceTest extends AppTestBase {
    /** Clicks the row of the list whose view `id` reads `label`. */
    private static void clickRow(RecyclerView list, int id, String label) {
        // The wait covers rows bound by a later reply. performClick must return true, meaning a
        // click listener actually ran.
        waitFor(() -> row(list, id, label) != null);
        assertTrue(row(list, id, label).performClick());
        waitFor(() -> true);
    }

    private static View row(RecyclerView list, int id, String label) {
        // Only attached children are searched, so a row outside the laid-out area is not found and
        // null comes back.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(id);
            // Rows without that view, or with different text, are skipped.
            if (t != null && label.equals(t.getText().toString())) return row;
        }
        return null;
    }

    /** Logs in and opens the space of the author of the feed's moment by `author`, through its avatar. */
    private TeacherInfoActivity spaceFromFeed(String phone, String author) {
        MainActivity main = home(phone);
        // dynamic is the trends tab. Its list may not exist until that fragment shows, hence the
        // null check inside the wait.
        main.findViewById(R.id.dynamic).performClick();
        waitFor(() -> main.findViewById(R.id.recy_trends) != null && row(main.findViewById(R.id.recy_trends), R.id.name, author) != null);
        row(main.findViewById(R.id.recy_trends), R.id.name, author).findViewById(R.id.icon).performClick();
        // The avatar click only records an intent. The space is built from that same intent so it
        // reads the extras the feed passed.
        TeacherInfoActivity space = start(TeacherInfoActivity.class, started(TeacherInfoActivity.class));
        // The name fills once the space reply arrives, so later reads are safe to do directly.
        waitFor(() -> text(space, R.id.name).length() > 0);
        return space;
    }

    @Test
    public void aStudentViewsATeachersSpaceAndTheirMoments() {
        TeacherInfoActivity space = spaceFromFeed("13800000001", "李老师");
        // 李老师 is user 3, passed as tid.
        assertEquals(3, space.getIntent().getIntExtra("tid", 0));
        assertEquals("河南省 郑州市 中原区", text(space, R.id.site));
        assertEquals("欢迎报考郑州大学，有问题随时问我", text(space, R.id.qm_tv));
        assertEquals("郑州大学招生老师", text(space, R.id.school));
        assertEquals("13900000001", text(space, R.id.phone));
        assertEquals(2, ((RecyclerView) space.findViewById(R.id.rv_mien)).getAdapter().getItemCount());

        // Viewing someone else's space, go_space opens their moments with uid 3 and space 1. On
        // one's own space, ll opens them with space 0.
        click(space, R.id.go_space);
        Intent moments = started(TeacherTrendsActivity.class);
        assertEquals(3, moments.getIntExtra("uid", 0));
        assertEquals(1, moments.getIntExtra("space", 0));
    }

    @Test
    public void aTeacherEditsTheSignatureOnTheirOwnSpace() {
        TeacherInfoActivity space = spaceFromFeed("13900000001", "李老师");
        click(space, R.id.ll);
        assertEquals(0, nextStarted().getIntExtra("space", 1));

        // The signature row starts UpInfoActivity for a result, so the intent is read from the
        // for-result queue and reused to build the editor.
        click(space, R.id.sign_rela);
        Intent edit = shadowOf(space).getNextStartedActivityForResult().intent;
        assertEquals(UpInfoActivity.class.getName(), edit.getComponent().getClassName());
        UpInfoActivity up = start(UpInfoActivity.class, edit);
        type(up, R.id.qm_ed, "新学期，新招生");
        click(up, R.id.confirm);
        waitFor(up::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("新学期，新招生", server.store().user(3).signature);
        // The editor finishes with result code 1. Feeding that result back to the space updates
        // the signature text without reloading.
        assertEquals(1, shadowOf(up).getResultCode());

        shadowOf(space).receiveResult(edit, 1, shadowOf(up).getResultIntent());
        assertEquals("新学期，新招生", text(space, R.id.qm_tv));
    }

    @Test
    public void signatureEditingIsOfferedOnlyOnMyOwnSpace() {
        // 13900000002 is another teacher, so on 李老师's space the signature row starts nothing.
        TeacherInfoActivity space = spaceFromFeed("13900000002", "李老师");
        click(space, R.id.sign_rela);
        assertTrue(nothingStarted());
        click(space, R.id.go_space);
        assertEquals(1, nextStarted().getIntExtra("space", 0));
    }

    @Test
    public void aTeacherReadsAStudentsProfileAndChatsWithThem() {
        logIn("13900000002"); // group 10003: owner 王老师; 李老师 admin; 张明 and 刘洋 members
        GroupMembers g = members(4);
        clickRow(g.findViewById(R.id.rv_group_members), R.id.member_name, "张明");
        // Built from the intent the row tap produced, so the profile loads the tapped student.
        StudentInfoActivity student = start(StudentInfoActivity.class, started(StudentInfoActivity.class));
        waitFor(() -> text(student, R.id.name_tv).length() > 0);
        assertEquals("张明", text(student, R.id.name_tv));
        assertEquals("550~600", text(student, R.id.score_tv));
        assertEquals("理科", text(student, R.id.wlk_tv));
        assertEquals("211,综合类", text(student, R.id.lables_tv));
        assertEquals("普招", text(student, R.id.mode_tv));

        // The message action opens a chat keyed by the student's IM id im1, with chatType 1.
        click(student, R.id.sl_tv);
        Intent chat = started(ChatActivity.class);
        assertEquals("im1", chat.getStringExtra("conversationId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void aStudentOpensNoStudentsProfileOnlyTeachersSpaces() {
        logIn("13800000001");
        GroupMembers g = members(3);
        RecyclerView list = g.findViewById(R.id.rv_group_members);
        // A student tapping another student starts nothing, while tapping a teacher starts that
        // teacher's space with tid 3.
        clickRow(list, R.id.member_name, "刘洋");
        assertTrue(nothingStarted());
        clickRow(list, R.id.member_name, "李老师");
        assertEquals(3, started(TeacherInfoActivity.class).getIntExtra("tid", 0));
    }

    @Test
    public void theScreensNothingOpensOpenWithTheExtrasTheyRead() {
        // mineScore "560分" is shown as 560, so the trailing unit is dropped. mineSubject 文科 checks
        // the wk button.
        MineInfoActivity mine = start(MineInfoActivity.class,
                new Intent().putExtra("mineSubject", "文科").putExtra("mineScore", "560分"));
        assertEquals("560", text(mine, R.id.ed_zf));
        assertTrue(((RadioButton) mine.findViewById(R.id.wk)).isChecked());
        // The shine screen must open with no extras at all.
        start(TeacherSchoolShineActivity.class);
        assertEquals("郑州大学简介", text(start(UHActivity.class), R.id.school_info));
        RecyclerView rows = start(MajorInfoActivity.class).findViewById(R.id.info_recy);
        // The major screen lists five rows without any extras.
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void schoolPicturesPickedOnTheShineScreenAreShownBeforeTheAddCell() {
        TeacherSchoolShineActivity shine = start(TeacherSchoolShineActivity.class);
        RecyclerView grid = shine.findViewById(R.id.rv_img);
        // selectPicture starts the gallery. The test consumes that intent and answers through the
        // library's static result listener.
        shine.selectPicture();
        nextStarted(); // the gallery, which hands back what was picked
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[] {"gate.png", "library.png"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(new File(shine.getFilesDir(), name).getPath());
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        waitFor(() -> true);
        List<String> shown = ((ImgAdapter) grid.getAdapter()).getData();
        // The picked paths come first, followed by an empty-string entry for the add cell, so the
        // grid lays out three cells.
        assertEquals(Arrays.asList(picked.get(0).getPath(), picked.get(1).getPath(), ""), shown);
        assertEquals(3, laidOut(grid).getChildCount());
    }
}
