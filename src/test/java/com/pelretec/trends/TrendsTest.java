/*
 * Drives the moments feature through its screens under Robolectric while a test server holds the
 * data, and checks both what the views show and what the server's store records. Helpers open the
 * feed tab, the my-moments list or the post screen, and pull bound rows out of RecyclerViews. They
 * also drive the like/comment popup and the comment dialog. Other helpers seed the store directly
 * or call the server's HTTP API as a second logged-in user. Assertions rely on the seed in the
 * class comment: moments 1 and 2, authors with user ids 4 and 3, and 张明's comment 1.
 */
package com.pelretec.trends;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.custom.CustomJZVideo;
import com.pelretec.server.Store;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.adapter.TrendsAdapter;
import com.pelretec.ui.bean.TrendsBean;
import com.pelretec.ui.drawer.EVPIActivity;
import com.pelretec.ui.drawer.TeacherTrendsActivity;
import com.pelretec.ui.fss.FssActivity;
import com.pelretec.ui.fss.MessageActivity;
import com.pelretec.ui.fss.PhotoViewActivity;
import com.pelretec.ui.pay.FwActivity;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.ui.stu.AdmissionActivity;
import com.pelretec.ui.stu.FindUniversityActivity;
import com.pelretec.ui.stu.QueryMajorActivity;
import com.pelretec.ui.stu.SchoolRecommendActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The feed, its header, a user's space, posting a moment, my moments and notifications. */
public class TrendsTest extends AppTestBase {
    // Seed: moment 1 by 王老师 (id 4, liked by 3); moment 2 by 李老师 (id 3, two pictures, liked by 张明, comment 1 by 张明 and 李老师's reply)

    /** Opens the dynamic tab and waits for its first moment. */
    private static RecyclerView feed(MainActivity main) {
        // Position 0 of this list is the header row, so more than one item means at least one
        // moment has loaded after it.
        main.findViewById(R.id.dynamic).performClick();
        waitFor(() -> main.findViewById(R.id.recy_trends) != null);
        RecyclerView list = main.findViewById(R.id.recy_trends);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    private static TeacherTrendsActivity myMoments(String phone) {
        // Unlike the feed, this list has no header row: position 0 is already a moment, so one
        // item is enough to stop waiting.
        TeacherTrendsActivity mine = open(home(phone), R.id.ll_wddt, TeacherTrendsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recy_trends);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return mine;
    }

    private static FssActivity fss(MainActivity main) {
        return open(main, R.id.fss, FssActivity.class);
    }

    /** Taps "+" (the real PictureSelector starts) and hands the screen a small file in its files dir, as the library's result does. */
    private static void pick(FssActivity fss, String name, String mime) throws Exception {
        RecyclerView grid = fss.findViewById(R.id.rv_fss);
        // Child 0 of the grid is the add tile; clicking it launches the picker, whose reply is
        // then built by hand below instead of being chosen on screen.
        grid.getChildAt(0).performClick();
        File picked = new File(fss.getFilesDir(), name);
        // Image types get a real 4×4 PNG written by ImageIO so the file can be decoded; any other
        // type gets only a short fixed byte string.
        if (mime.startsWith("image")) ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picked);
        else Files.write(picked.toPath(), "\0\0\0\u0018ftypmp42".getBytes(UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType(mime);
        // putIntentResult packs the one-item list into the result Intent the picker would return,
        // and result() hands that Intent to the post screen.
        result(fss, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Starting from the lone add tile, a count of two means the picked file has been added to
        // the grid.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    private static Store.Moment last() {
        // Moments are appended to the store's list, so the last entry is the newest; an empty
        // store makes get(-1) throw.
        return server.store().moments.get(server.store().moments.size() - 1);
    }

    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the list is
        // scrolled there first and the test waits for the holder.
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of the shown TextViews under v, one a line. */
    private static String lines(View v) {
        // Joining with newlines lets tests assert runs of adjacent texts, such as name, 回复, target
        // and content, in one contains check.
        return String.join("\n", texts(v)) + "\n";
    }

    /** Taps the row's 评论 icon and then the popup's entry (R.id.tv_praise or R.id.tv_comment). */
    private static void popup(View row, int entry) {
        // message_img opens the popup that holds the like and comment entries; the assertion fails
        // the test early if it never shows.
        row.findViewById(R.id.message_img).performClick();
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(entry).performClick();
        waitFor(() -> true);
    }

    /** Types into the open comment dialog and sends. */
    private static Dialog send(String text) {
        // Reads the most recent dialog, so a comment or reply dialog must already be open;
        // returning it lets a caller check it is still showing after a rejected send.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_input_message)).setText(text);
        d.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> true);
        return d;
    }

    private static Store.Moment moment(int id) {
        // Linear search by id; returns null once a moment has been deleted, which the delete test
        // relies on.
        for (Store.Moment m : server.store().moments) if (m.id == id) return m;
        return null;
    }

    private static Store.Moment addMoment(int id, int userId, String content) {
        // Writes straight into the server's store without going through the app, so a screen that
        // already shows its list sees the moment only after it loads again.
        Store.Moment m = new Store.Moment();
        m.id = id;
        m.userId = userId;
        m.content = content;
        m.createTime = "2026-12-15 10:00";
        server.store().moments.add(m);
        return m;
    }

    /** What another user's app sends: logs in as phone, then one call; returns the reply. */
    private static JsonObject as(String phone, String method, String path, String body) throws Exception {
        // Logs in afresh on every call and uses the token from the reply's data object for just
        // this one request.
        String token = call(null, "POST", "user/login", "{\"mobile\":\"" + phone + "\",\"pwd\":\"123456\"}").getAsJsonObject("data").get("token").getAsString();
        return call(token, method, path, body);
    }

    private static JsonObject call(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // The token goes out as a Bearer Authorization header; a null token, as in the login call,
        // sends the request without one.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // Output is enabled only when there is a body, so a DELETE with a null body sends none.
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(UTF_8));
        }
        // HttpURLConnection.getInputStream throws for error statuses, so codes of 400 and above
        // are read from the error stream; that is how the 403 JSON reply in the avatar test is
        // parsed.
        return JsonParser.parseReader(new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), UTF_8)).getAsJsonObject();
    }

    @Test
    public void feedLikeCommentAndPictures() {
        // Rows follow the header newest first: row 1 is moment 2 and row 2 is moment 1.
        RecyclerView list = feed(home("13800000001"));
        assertTrue(lines(row(list, 1)).contains("郑州大学2027年招生简章即将发布"));
        popup(row(list, 2), R.id.tv_praise);
        waitFor(() -> lines(row(list, 2)).contains("张明"));
        // 张明 (user 1) is appended after the seeded like by user 3, giving [3, 1]; the notice goes
        // to the author, user 4, with action 1 for a like and, further down, action 2 for a
        // comment.
        assertEquals(Arrays.asList(3, 1), moment(1).likes);
        assertEquals(4, server.store().notices.get(0).userId); // 王老师 hears of it
        assertEquals(1, server.store().notices.get(0).action);

        popup(row(list, 2), R.id.tv_comment);
        send("讲座几点开始？");
        waitFor(() -> lines(row(list, 2)).contains("讲座几点开始？"));
        assertEquals("讲座几点开始？", moment(1).comments.get(0).content);
        assertEquals(2, server.store().notices.get(1).action);

        ((RecyclerView) row(list, 1).findViewById(R.id.img_recy)).getChildAt(1).performClick();
        // The clicked child was moment 2's second picture; the viewer receives its index 1 as
        // string_photo_id and opens on that page of two.
        Intent photos = nextStarted();
        assertEquals("picture", photos.getStringExtra("type"));
        assertEquals(1, photos.getIntExtra("string_photo_id", -1));
        PhotoViewActivity viewer = start(PhotoViewActivity.class, photos);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void studentHeaderShowsApplicationPeriodAndOpensTheTools() {
        MainActivity main = home("13800000001");
        RecyclerView list = feed(main);
        View header = row(list, 0);
        // The test waits because the header text may appear later; title and dates must show as
        // adjacent lines.
        waitFor(() -> lines(header).contains("2027年高考志愿填报\n2027.06.25-2027.07.05"));
        // tools[i] is the screen that ids[i] in the header must open, so both arrays have to stay
        // in the same order.
        Class<?>[] tools = {FwActivity.class, FindUniversityActivity.class, QueryMajorActivity.class, AdmissionActivity.class, SchoolRecommendActivity.class};
        int[] ids = {R.id.zjfd_tv, R.id.zdx_ll, R.id.czy_ll, R.id.lqsj_ll, R.id.yxtj_ll};
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            started(tools[i]);
        }
    }

    @Test
    public void studentWithoutClassIsSentToCompleteHighSchoolInfo() {
        // 13800000002 is a student with no class; logging in routes to onboarding, so the home
        // screen is started directly with an empty Intent.
        logIn("13800000002"); // routed to onboarding; the home screen opens all the same
        RecyclerView list = feed(home(new Intent()));
        // The same zjfd_tv entry that opens FwActivity in the previous test opens EVPIActivity for
        // this user.
        row(list, 0).findViewById(R.id.zjfd_tv).performClick();
        started(EVPIActivity.class);
    }

    @Test
    public void avatarLeadsToThatUsersSpaceWithoutDelete() throws Exception {
        RecyclerView list = feed(home("13800000001"));
        // Moment 100 is added after the feed has loaded, so row 1 is still moment 2 by user 3; it
        // belongs to user 4 and must not show in user 3's space.
        addMoment(100, 4, "王老师的新说说");
        row(list, 1).findViewById(R.id.icon).performClick();
        Intent info = nextStarted();
        assertEquals(3, info.getIntExtra("tid", 0));
        click(start(TeacherInfoActivity.class, info), R.id.go_space);
        Intent space = nextStarted();
        // The go_space button passes space = 1, and TeacherTrendsActivity started with it shows
        // the space titled 空间 rather than the 我的动态 list.
        assertEquals(1, space.getIntExtra("space", 0));
        TeacherTrendsActivity other = start(TeacherTrendsActivity.class, space);
        RecyclerView moments = other.findViewById(R.id.recy_trends);
        waitFor(() -> moments.getAdapter().getItemCount() > 0);
        // Exactly one item: moment 2, with no header row.
        assertEquals(1, moments.getAdapter().getItemCount());
        assertEquals("空间", text(other, R.id.tv_title));
        assertTrue(lines(row(moments, 0)).contains("郑州大学2027年招生简章即将发布"));
        // The delete icon is hidden on a moment that is not the viewer's own.
        assertEquals(View.GONE, row(moments, 0).findViewById(R.id.del_img).getVisibility());
        // nor does the server delete another's moment
        assertEquals(403, as("13800000001", "DELETE", "moments/2", null).get("code").getAsInt());
        assertNotNull(moment(2));
    }

    @Test
    public void teacherPostsMomentWithPictureAndTheFeedShowsIt() throws Exception {
        // 13900000001 is 李老师, user 3, as the posted.userId check confirms.
        MainActivity main = home("13900000001");
        FssActivity fss = fss(main);
        type(fss, R.id.ed_content, "明天校园开放日");
        pick(fss, "campus.png", "image/png");
        fss.findViewById(R.id.tv_fb).performClick();
        // Waits for the post screen to close before checking the toast and the stored moment.
        waitFor(fss::isFinishing);
        assertEquals("发表成功", toast());
        Store.Moment posted = last();
        assertEquals("明天校园开放日", posted.content);
        assertEquals(3, posted.userId);
        assertTrue(posted.urls.endsWith("campus.png"));

        RecyclerView list = feed(main);
        // For a teacher the header row still holds position 0 but its student part is GONE, so row
        // 1 is the new moment.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.studetn_header).getVisibility());
        assertTrue(lines(row(list, 1)).contains("明天校园开放日"));
        // One picture was picked, so the moment's picture grid holds one item.
        assertEquals(1, ((RecyclerView) row(list, 1).findViewById(R.id.img_recy)).getAdapter().getItemCount());
        // pulling down at the top refreshes a teacher's feed too
        addMoment(100, 4, "开放日改到后天");
        pullDown(main.findViewById(R.id.smart_refresh));
        // Moment 100 has the highest id, so after the refresh it takes row 1 ahead of the
        // teacher's own post.
        waitFor(() -> lines(row(list, 1)).contains("开放日改到后天"));
    }

    @Test
    public void myMomentsListNotificationsAndDelete() throws Exception {
        // 张明 comments on moment 1 over HTTP before the app opens, so the author finds it as an
        // existing notification.
        as("13800000001", "POST", "moments/1/comment", "{\"momentsId\":1,\"content\":\"家长可以一起去吗？\"}");
        // 13900000002 is 王老师, user 4, whose only moment is moment 1.
        TeacherTrendsActivity mine = myMoments("13900000002");
        RecyclerView list = mine.findViewById(R.id.recy_trends);
        assertEquals("我的动态", text(mine, R.id.tv_title));
        assertEquals(1, list.getAdapter().getItemCount());

        MessageActivity messages = open(mine, R.id.img_right, MessageActivity.class);
        RecyclerView notes = messages.findViewById(R.id.message_recy);
        waitFor(() -> notes.getAdapter().getItemCount() == 1);
        String note = lines(row(notes, 0));
        // The notification must name the commenter, repeat the comment and show text from the
        // commented moment; the note text is the failure message.
        assertTrue(note, note.contains("张明") && note.contains("家长可以一起去吗？") && note.contains("志愿填报讲座"));

        row(list, 0).findViewById(R.id.del_img).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这个说说吗？", ((TextView) confirm.findViewById(R.id.hint)).getText().toString());
        // Deleting goes through the confirm dialog; the count dropping to zero and moment(1) being
        // null show that both the list and the store changed.
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除说说成功", toast());
        assertNull(moment(1));
    }

    @Test
    public void likeOnceCommentNotEmptyAndReplyLandsOnItsOwnMoment() {
        // Moment 100 by user 3 has the highest id, so it is row 0 of 李老师's list and moment 2 is
        // row 1.
        addMoment(100, 3, "新的一周");
        TeacherTrendsActivity mine = myMoments("13900000001");
        RecyclerView list = mine.findViewById(R.id.recy_trends);
        popup(row(list, 0), R.id.tv_praise);
        // Waits for the adapter's own data to mark the like, so the second tap meets the
        // already-liked case.
        waitFor(() -> ((TrendsAdapter) list.getAdapter()).getData().get(0).isHasLiked());
        popup(row(list, 0), R.id.tv_praise);
        assertEquals("您已经点过赞了", toast());
        // The second tap only gives a toast; the store keeps a single like from user 3.
        assertEquals(Arrays.asList(3), moment(100).likes);

        // reply to 张明's comment on moment 2 (row 1) just after liking row 0
        ((RecyclerView) row(list, 1).findViewById(R.id.comment_recy)).getChildAt(0).performClick();
        // Child 0 of moment 2's comment list is 张明's comment 1, and tapping it opened a reply
        // dialog; an empty send is refused with a toast and leaves that dialog open, still
        // addressed to 张明.
        Dialog d = send("");
        assertEquals("评论内容不能为空", toast());
        assertTrue(d.isShowing());
        assertEquals("回复张明", ((TextView) d.findViewById(R.id.et_input_message)).getHint().toString());
        send("与去年持平");
        waitFor(() -> lines(row(list, 1)).contains("李老师\n回复\n张明:\n与去年持平"));
        assertFalse(lines(row(list, 0)).contains("与去年持平"));
        // Index 2 follows the seeded comment 1 and 李老师's seeded reply; replyTo 1 names 张明's
        // comment, and moment 100 gets no comment though it was liked just before.
        Store.Comment reply = moment(2).comments.get(2);
        assertEquals(1, reply.replyTo);
        assertEquals(0, moment(100).comments.size());

        // a comment made on this screen takes its id, so a reply to it is a reply
        popup(row(list, 0), R.id.tv_comment);
        send("欢迎提问");
        waitFor(() -> lines(row(list, 0)).contains("欢迎提问"));
        ((RecyclerView) row(list, 0).findViewById(R.id.comment_recy)).getChildAt(0).performClick();
        send("周末也有人值班");
        waitFor(() -> lines(row(list, 0)).contains("李老师\n回复\n李老师:\n周末也有人值班"));
        // replyTo 3 is the id the server gave the comment posted just above; the reply points at
        // it only if the screen kept that id with the comment.
        assertEquals(3, moment(100).comments.get(1).replyTo);
    }

    @Test
    public void loadMorePagesAfterTheLastShownId() {
        // Twelve moments, 101 to 112, are added before the feed opens, making 14 with the seed.
        for (int id = 101; id <= 112; id++) addMoment(id, 4, "说说" + id);
        RecyclerView list = feed(home("13800000001"));
        // The first page is the header plus ten moments, 112 down to 103, so 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollBy(0, 100_000);
        // Scrolling to the end loads the page after id 103, which adds 102, 101, 2 and 1, for 15
        // items with the header.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        StringBuilder shown = new StringBuilder();
        for (TrendsBean.DataBean m : ((TrendsAdapter) list.getAdapter()).getData()) shown.append(m.getId()).append(',');
        // getData holds only moments, not the header, so the ids run newest first with no repeat
        // or gap across the page break.
        assertEquals("112,111,110,109,108,107,106,105,104,103,102,101,2,1,", shown.toString());
    }

    @Test
    public void postedVideoOpensAsVideoFromTheFeed() throws Exception {
        MainActivity main = home("13900000001");
        FssActivity fss = fss(main);
        pick(fss, "tour.mp4", "video/mp4");
        fss.findViewById(R.id.tv_fb).performClick();
        waitFor(fss::isFinishing);
        // type 1 marks the stored moment as a video.
        assertEquals(1, last().type);
        RecyclerView list = feed(main);
        ((RecyclerView) row(list, 1).findViewById(R.id.img_recy)).getChildAt(0).performClick();
        // Child 0 of row 1's grid is the video; it opens the same viewer with type video and the
        // file path in string_photo_list.
        Intent video = nextStarted();
        assertEquals("video", video.getStringExtra("type"));
        assertTrue(video.getStringArrayListExtra("string_photo_list").get(0).endsWith("tour.mp4"));
        ViewPager pager = start(PhotoViewActivity.class, video).findViewById(R.id.view_pager);
        // The viewer's page for a video is a CustomJZVideo player.
        assertTrue(pager.getChildAt(0) instanceof CustomJZVideo);
    }

    @Test
    public void aLikeNotificationShowsOnlyTheLikeIcon() throws Exception {
        // The comment is posted before the like, and the like notice is row 0, so the newer notice
        // is listed first.
        as("13800000001", "POST", "moments/1/comment", "{\"momentsId\":1,\"content\":\"家长可以一起去吗？\"}");
        as("13800000001", "POST", "moments/1/like", "{}");
        MessageActivity messages = open(myMoments("13900000002"), R.id.img_right, MessageActivity.class);
        RecyclerView notes = messages.findViewById(R.id.message_recy);
        waitFor(() -> notes.getAdapter().getItemCount() == 2);
        View like = row(notes, 0), comment = row(notes, 1);
        // A like row shows only the like icon and hides message_tv; a comment row does the reverse
        // and shows the comment text.
        assertTrue(shown(like, R.id.message_like));
        assertFalse(shown(like, R.id.message_tv));
        assertFalse(shown(comment, R.id.message_like));
        assertEquals("家长可以一起去吗？", text(comment, R.id.message_tv));
    }
}
