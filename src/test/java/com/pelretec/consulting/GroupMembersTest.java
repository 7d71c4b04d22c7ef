/*
 * Drives the group member screens for group 10003 against the test server, checking the member
 * grid and its title count, the mute-all switch, opening a member's space, name search, and
 * removal through DelMemberActivity. Tests start from ChatTest's conversations helper with a phone
 * number, build each screen from the intent the previous screen started, then wait for the
 * server's store to change. group() reads that store directly, so assertions see what the screens'
 * requests changed. delete() runs the tick, count, confirm and toast steps that the removal tests
 * share.
 */
package com.pelretec.consulting;

import static com.pelretec.consulting.ChatTest.chat;
import static com.pelretec.consulting.ChatTest.conversations;
import static com.pelretec.consulting.ChatTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.server.Store;
import com.pelretec.ui.consulting.DelMemberActivity;
import com.pelretec.ui.consulting.GroupMembers;
import com.pelretec.ui.consulting.GroupMembersChild;
import com.pelretec.ui.consulting.hx.ChatActivity;
import com.pelretec.ui.space.student.StudentInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Group 10003 (owner 王老师; admin 李老师; members 张明, 刘洋). */
public class GroupMembersTest extends AppTestBase {

    static Store.Group group() {
        // Searches the live store on every call instead of keeping a reference, so each assertion
        // sees changes made by earlier requests; a missing group fails the test with
        // AssertionError.
        for (Store.Group g : server.store().groups) if (g.groupId.equals("10003")) return g;
        throw new AssertionError();
    }

    /** Taps the cell or row showing this text and opens the screen it starts. */
    static <A extends Activity> A next(Activity from, int list, String text, Class<A> screen) {
        // start is given the intent that started() reports for the screen class, so the screen is
        // built from what the click really launched, extras included.
        row(from.findViewById(list), text).performClick();
        return start(screen, started(screen));
    }

    /** Ticks these members, checks the count, confirms the dialog. */
    static void delete(DelMemberActivity del, String... names) {
        // Ticks toggle, as the last test shows, so each name must be an unticked row and names
        // must not repeat; the count label then reads 已选择（n） with n the number of names, e.g. 2
        // for 张明 and 刘洋.
        for (String name : names) row(del.findViewById(R.id.members_ry), name).performClick();
        assertEquals("已选择（" + names.length + "）", texts(del.findViewById(R.id.select_sum)).get(0));
        click(del, R.id.confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog repeats the same count, then tv_confirm sends the removal and the
        // helper waits for its success toast.
        assertEquals(List.of("确定要删除" + names.length + "位群成员吗？"), texts(dialog.findViewById(R.id.hint)));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitToast("删除成功");
    }

    @Test
    public void aTeacherSeesTheMembersMutesTheGroupAndOpensAMembersSpace() {
        conversations("13900000002");
        ChatActivity chat = chat("10003", 2);
        waitFor(() -> title(chat).equals("郑州市金水区第一高级中学交流群"));
        click(chat, R.id.img_right);
        Intent open = started(GroupMembers.class);
        // getBooleanExtra defaults to true here, so this passes only when the chat screen put an
        // explicit false under mute.
        assertFalse(open.getBooleanExtra("mute", true));
        // a second list opened before the first one's count arrives (the server holds its replies): each bar keeps its own title
        GroupMembers members, other;
        // While this thread holds the store's lock the server cannot answer, so both screens are
        // created before either member count comes back.
        synchronized (server.store()) {
            members = start(GroupMembers.class, open);
            other = start(GroupMembers.class, new Intent().putExtra("groupId", "10002"));
        }
        RecyclerView grid = members.findViewById(R.id.rv_group_members);
        // Four cells are the three listed people (the owner 王老师 is not among them) plus the
        // removal cell, hence 群成员（3）; group 10002 reports one member.
        waitFor(() -> grid.getAdapter().getItemCount() == 4 && title(other).equals("群成员（1）"));
        assertEquals("群成员（3）", title(members));
        assertEquals(List.of("李老师", "张明", "刘洋", "删除"), texts(grid));

        Switch mute = members.findViewById(R.id.is_ShatUp);
        // Each click is followed by a wait on the store's allMemberMuted flag, so the second click
        // only goes out after the first change is stored.
        mute.performClick();
        waitFor(() -> group().allMemberMuted);
        mute.performClick();
        waitFor(() -> !group().allMemberMuted);

        StudentInfoActivity space = next(members, R.id.rv_group_members, "张明", StudentInfoActivity.class);
        // 张明's user id is 1, passed to the space screen as sid.
        assertEquals(1, space.getIntent().getIntExtra("sid", 0));
    }

    @Test
    public void onlyAGroupsAdminsMuteAndOnlyNonStudentsRemove() {
        conversations("13800000001");
        GroupMembers student = members(3);
        assertFalse(texts(student.findViewById(R.id.rv_group_members)).contains("删除"));
        assertTrue(texts(student.findViewById(R.id.jy_re)).isEmpty());

        // 李老师 no longer an admin: the service refuses and the switch goes back
        group().admins.remove("im3");
        group().members.add("im3");
        conversations("13900000001");
        Switch mute = members(4).findViewById(R.id.is_ShatUp);
        mute.performClick();
        // The switch flips at once on the click, before any reply; only the refusal turns it back,
        // and the store's flag never changes.
        assertTrue(mute.isChecked());
        waitFor(() -> !mute.isChecked());
        assertFalse(group().allMemberMuted);
    }

    @Test
    public void allMembersAreSearchedByNameAndRemovedFromThere() {
        conversations("13900000002");
        // The more link's intent carries the groupId, so the full list loads the same group.
        click(members(4), R.id.group_members_more_tv);
        Intent open = nextStarted();
        assertEquals("10003", open.getStringExtra("groupId"));
        GroupMembersChild all = start(GroupMembersChild.class, open);
        RecyclerView grid = all.findViewById(R.id.rv_group_members);
        // Typing 张 narrows the grid to 张明 and drops the removal cell; clearing the field brings
        // back all four cells.
        type(all, R.id.search, "张");
        assertEquals(List.of("张明"), texts(grid));
        type(all, R.id.search, "");
        assertEquals(List.of("李老师", "张明", "刘洋", "删除"), texts(grid));

        DelMemberActivity del = next(all, R.id.rv_group_members, "删除", DelMemberActivity.class);
        type(del, R.id.search, "刘");
        delete(del, "刘洋");
        // Only im1 is left among the plain members after 刘洋 goes, and the removal list is still
        // filtered by 刘, so it shows no rows.
        assertEquals(List.of("im1"), group().members);
        assertTrue(texts(del.findViewById(R.id.members_ry)).isEmpty());
    }

    @Test
    public void aTeacherRemovesSeveralMembersAtOnce() {
        conversations("13900000002");
        DelMemberActivity del = next(members(4), R.id.rv_group_members, "删除", DelMemberActivity.class);
        // The removal list shows the members and the admin but no removal cell.
        assertEquals(List.of("李老师", "张明", "刘洋"), texts(del.findViewById(R.id.members_ry)));
        delete(del, "张明", "刘洋");
        assertEquals(List.of("李老师"), texts(del.findViewById(R.id.members_ry)));
        // Removing both plain members empties members but leaves admins as it was, and a fresh
        // member screen shows only 李老师 and the removal cell.
        assertTrue(group().members.isEmpty());
        assertEquals(List.of("im3"), group().admins);
        assertEquals(List.of("李老师", "删除"), texts(members(2).findViewById(R.id.rv_group_members)));
    }

    @Test
    public void aFullGridShowsNineteenMembersAndTheRemovalCell() {
        // Seventeen new students join the two members and the admin, giving twenty people, the
        // total that members(20) and the removal screen's rows use.
        for (int i = 1; i <= 17; i++) {
            Store.User u = new Store.User();
            u.id = 100 + i;
            u.name = "学生" + i;
            u.easeMobUsername = "im" + u.id;
            server.store().users.add(u);
            group().members.add(u.easeMobUsername);
        }
        conversations("13900000002");
        GroupMembers members = members(20);
        // The grid stops at nineteen people so the removal cell sits at index 19, while the
        // removal screen lists all twenty.
        assertEquals("删除", texts(members.findViewById(R.id.rv_group_members)).get(19));
        DelMemberActivity del = next(members, R.id.rv_group_members, "删除", DelMemberActivity.class);
        assertEquals(20, texts(del.findViewById(R.id.members_ry)).size());
    }

    @Test
    public void atMostTwentyNineMembersGoAtOnce() {
        StringBuilder all = new StringBuilder("[");
        // Thirty-one students go into the all extra as JSON, each followed by a comma, so an empty
        // object closes the array.
        for (int i = 1; i <= 31; i++) all.append("{\"id\":").append(100 + i).append(",\"name\":\"学生").append(i).append("\"},");
        DelMemberActivity del = start(DelMemberActivity.class,
                new Intent().putExtra("all", all.append("{}]").toString()).putExtra("groupId", "10003"));
        RecyclerView rows = del.findViewById(R.id.members_ry);
        // Thirty ticks are refused by a toast with no dialog opened; after unticking 学生30 the 29
        // left reach the confirm dialog, seen as a new latest dialog.
        for (int i = 1; i <= 30; i++) row(rows, "学生" + i).performClick();
        click(del, R.id.confirm);
        assertEquals("一次最多删除30个群成员!", toast());
        Dialog none = ShadowDialog.getLatestDialog();
        row(rows, "学生30").performClick();
        click(del, R.id.confirm);
        assertTrue(ShadowDialog.getLatestDialog() != none);
        assertEquals(List.of("确定要删除29位群成员吗？"), texts(ShadowDialog.getLatestDialog().findViewById(R.id.hint)));
    }
}
