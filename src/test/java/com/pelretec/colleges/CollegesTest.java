/*
 * Tests the college screens against the in-process test server, with a seeded student logged in
 * before each test. Each test edits the server's seed JSON, or the student's score, before or
 * while a screen loads, then reads the result back through helpers. rows waits for a list's item
 * count and reads the attached rows, and drawn reads text that a view paints rather than holds.
 * Several tests depend on paging: a first page of 10, a load-more when the list is scrolled to its
 * end, and a fresh first page after each new search.
 */
package com.pelretec.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.custom.SearchEditText;
import com.pelretec.ui.drawer.ShareActivity;
import com.pelretec.ui.fss.PhotoViewActivity;
import com.pelretec.ui.stu.AdDataActivity;
import com.pelretec.ui.stu.AdDetailsActivity;
import com.pelretec.ui.stu.AdPlaneActivity;
import com.pelretec.ui.stu.AdmissionActivity;
import com.pelretec.ui.stu.CUMActivity;
import com.pelretec.ui.stu.FindUniversityActivity;
import com.pelretec.ui.stu.MajorDetailsActivity;
import com.pelretec.ui.stu.MajorProbActivity;
import com.pelretec.ui.stu.SchoolInfoActivity;
import com.pelretec.ui.stu.SchoolRecommendActivity;
import com.pelretec.ui.stu.ZsjzInfoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Colleges, their scores, plans, brochures and major probabilities. */
public class CollegesTest extends AppTestBase {

    @Before
    public void student() {
        // The recommendation test depends on this user's score, which it changes on the server.
        logIn("13800000001");
    }

    /** The texts of view textId in the rows the list shows, once it holds count rows. */
    static List<String> rows(View root, int listId, int textId, int count) {
        RecyclerView list = root.findViewById(listId);
        // Waits for the adapter's count, then idles 50 ms so the rows get laid out. Only rows
        // attached to the list are read, so the result can be shorter than count when some rows
        // lie off screen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), textId));
        }
        return texts;
    }

    /**
     * Reads the lists of an activity by starting from its window's decor view.
     */
    static List<String> rows(Activity a, int listId, int textId, int count) {
        return rows(a.getWindow().getDecorView(), listId, textId, count);
    }

    /**
     * Types the text, then fires the keyboard's search action as a key press would, since typing
     * alone does not search.
     */
    static void search(Activity a, String text) {
        type(a, R.id.search, text);
        ((SearchEditText) a.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * 100,000 pixels is more than any list here holds, so the list reaches its end and asks for
     * the next page.
     */
    static void scrollToEnd(Activity a, int listId) {
        ((RecyclerView) a.findViewById(listId)).scrollBy(0, 100_000);
    }

    /**
     * Position counts attached child views, not adapter positions.
     */
    static View row(Activity a, int listId, int position) {
        return ((ViewGroup) a.findViewById(listId)).getChildAt(position);
    }

    @Test
    public void findUniversitySearchesAndOpensTheCollege() {
        FindUniversityActivity find = start(FindUniversityActivity.class);
        // The unfiltered first page holds the six seeded colleges.
        assertEquals("郑州大学", rows(find, R.id.school_recy, R.id.school_name, 6).get(0));
        search(find, "郑州");
        assertEquals(List.of("郑州大学", "郑州信息职业技术学院"), rows(find, R.id.school_recy, R.id.school_name, 2));
        click(row(find, R.id.school_recy, 1));
        assertEquals(6, started(SchoolInfoActivity.class).getIntExtra("id", 0));
    }

    /** Adds this many copies of the third seeded college to the server, named name1, name2, … */
    static void moreColleges(String name, int count) {
        // Each copy is a deep copy of the third college, so changing its id and name leaves the
        // seeded one alone. Ids start at 101: moreColleges("院校", 10) adds ids 101 to 110, named
        // 院校1 to 院校10, for 16 colleges in all.
        JsonArray colleges = server.store().seed.getAsJsonArray("colleges");
        for (int i = 1; i <= count; i++) {
            JsonObject copy = colleges.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("name", name + i);
            colleges.add(copy);
        }
    }

    @Test
    public void searchPagesAndANewSearchStartsAtPageOne() {
        moreColleges("院校", 10);
        FindUniversityActivity find = start(FindUniversityActivity.class);
        // 16 colleges give a first page of 10; the scroll loads the other 6.
        rows(find, R.id.school_recy, R.id.school_name, 10);
        scrollToEnd(find, R.id.school_recy);
        rows(find, R.id.school_recy, R.id.school_name, 16);
        // An empty search is refused with a toast and sends no request.
        search(find, "");
        assertEquals("搜索内容不能为空", toast());
        // A new keyword starts again at page one, so only its 2 matches remain.
        search(find, "郑州");
        assertEquals(List.of("郑州大学", "郑州信息职业技术学院"), rows(find, R.id.school_recy, R.id.school_name, 2));
    }

    @Test
    public void aSearchWithoutResultsShowsNoData() {
        FindUniversityActivity find = start(FindUniversityActivity.class);
        rows(find, R.id.school_recy, R.id.school_name, 6);
        search(find, "不存在的大学");
        waitFor(() -> shown(find, R.id.no_date));
        // The list is emptied, not just covered by the no-data view.
        assertEquals(0, ((RecyclerView) find.findViewById(R.id.school_recy)).getAdapter().getItemCount());
    }

    @Test
    public void aNewAdmissionSearchLoadsMoreAgainAndAnEmptyOneClearsTheList() {
        // 6 seeded plus 11 copies gives 17, paged as 10, then 7, then an empty third page.
        moreColleges("学府", 11);
        AdmissionActivity adm = start(AdmissionActivity.class);
        rows(adm, R.id.school_recy, R.id.school_name, 10);
        scrollToEnd(adm, R.id.school_recy);
        rows(adm, R.id.school_recy, R.id.school_name, 17);
        scrollToEnd(adm, R.id.school_recy);
        settle(); // page 3 is empty: no more to load for this keyword
        // The same search that ran out of pages restarts at page one, and loading more is allowed
        // again: the 11 matches arrive as 10, then 1.
        search(adm, "学府");
        rows(adm, R.id.school_recy, R.id.school_name, 10);
        scrollToEnd(adm, R.id.school_recy);
        rows(adm, R.id.school_recy, R.id.school_name, 11);
        search(adm, "不存在的大学");
        // An empty result clears the list to 0 rows and shows the no-data view.
        rows(adm, R.id.school_recy, R.id.school_name, 0);
        assertTrue(shown(adm, R.id.no_date));
    }

    @Test
    public void recommendationsFollowTheStudentsScore() throws Exception {
        SchoolRecommendActivity rec = start(SchoolRecommendActivity.class);
        // 张明, 理科 550–600: the colleges whose latest 理科 minimum is nearest 575 come first
        assertEquals(List.of("河南大学", "郑州大学", "山东大学"),
                rows(rec, R.id.school_recy, R.id.school_name, 6).subList(0, 3));
        // Raising the stored score and pulling to refresh reorders the list. The new first row
        // opens college id 4.
        server.store().user("13800000001").score = 690;
        pullDown(rec.findViewById(R.id.smart_refresh));
        waitFor(() -> text(row(rec, R.id.school_recy, 0), R.id.school_name).equals("清华大学"));
        click(row(rec, R.id.school_recy, 0));
        assertEquals(4, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void aCollegeIsShownFavouredAndUnfavoured() {
        // One intent serves both launches, so both screens ask for the same college.
        Intent open = new Intent().putExtra("id", 1);
        SchoolInfoActivity info = start(SchoolInfoActivity.class, open);
        waitFor(() -> text(info, R.id.school_name).equals("郑州大学"));
        assertEquals(List.of("211", "双一流", "综合类", "省内院校"), texts(info.findViewById(R.id.school_lable)));
        assertTrue(text(info, R.id.introduction).startsWith("郑州大学位于河南省郑州市"));
        click(info, R.id.isLike);
        waitToast("已收藏");
        assertTrue(server.store().collections.contains("1/0/1"));
        // opened again it starts as a favourite, so a tap takes it back
        SchoolInfoActivity again = start(SchoolInfoActivity.class, open);
        waitFor(() -> text(again, R.id.school_name).equals("郑州大学"));
        click(again, R.id.isLike);
        waitToast("取消收藏");
        assertFalse(server.store().collections.contains("1/0/1"));
    }

    @Test
    public void admissionDataShowsThreeYearsPerBatch() {
        AdmissionActivity adm = start(AdmissionActivity.class);
        rows(adm, R.id.school_recy, R.id.school_name, 6);
        search(adm, "河南");
        // The search narrows the list to one college, and tapping it passes collegeId 2.
        assertEquals(List.of("河南大学"), rows(adm, R.id.school_recy, R.id.school_name, 1));
        click(row(adm, R.id.school_recy, 0));
        Intent open = nextStarted();
        assertEquals(2, open.getIntExtra("collegeId", 0));
        // The started intent is only recorded, so the test launches the data screen from it by
        // hand.
        AdDataActivity data = start(AdDataActivity.class, open);
        assertEquals("河南大学", rows(data, R.id.lqsj_recy, R.id.name, 2).get(0));
        View first = row(data, R.id.lqsj_recy, 0);
        assertEquals("本科一批(理科)", text(first, R.id.pc));
        assertEquals("生源地：河南", text(first, R.id.syd));
        // The score table is painted onto a canvas, not built from text views, so it is read with
        // drawn().
        String table = drawn(first.findViewById(R.id.table));
        assertTrue(table, table.contains("2026 2025 2024 计划人数 2800 2750 2700 实际人数 2806 2751 2702"));
        assertTrue(table, table.contains("最低分位次 60000 63000 65500 录取平均分 580 577 573"));
    }

    @Test
    public void twoYearsOfHistoryLeaveTheThirdYearEmpty() {
        // Removing the third year from the second college's science scores leaves its table with a
        // "-" in that column.
        JsonObject henan = server.store().seed.getAsJsonArray("colleges").get(1).getAsJsonObject();
        henan.getAsJsonObject("scores").getAsJsonArray("理科").remove(2);
        AdDataActivity data = start(AdDataActivity.class, new Intent().putExtra("collegeId", 2));
        rows(data, R.id.lqsj_recy, R.id.name, 2);
        String table = drawn(row(data, R.id.lqsj_recy, 0).findViewById(R.id.table));
        assertTrue(table, table.contains("2026 2025 2024 计划人数 2800 2750 - "));
    }

    /** The texts a view draws, in order, separated by spaces. */
    static String drawn(View view) {
        // Robolectric's shadow canvas records each text drawn, in order, and this loop joins those
        // records.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(' ');
        }
        return texts.toString();
    }

    @Test
    public void enrollmentPlansOpenTheirDetailsByCurriculum() {
        AdPlaneActivity plane = start(AdPlaneActivity.class, new Intent().putExtra("collegeId", 1));
        assertEquals(List.of("郑州大学2026年河南省招生计划", "郑州大学2025年河南省招生计划"), rows(plane, R.id.plane_recy, R.id.tv, 2));
        click(row(plane, R.id.plane_recy, 0));
        // The tapped plan's intent is captured, then used to launch the details screen.
        AdDetailsActivity details = start(AdDetailsActivity.class, started(AdDetailsActivity.class));
        SlidingTabLayout tabs = details.findViewById(R.id.tablayout);
        // There is one tab per curriculum, and they arrive with the data, so the test waits for
        // two.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("文科", tabs.getTitleView(0).getText().toString());
        ViewPager pager = details.findViewById(R.id.viewpager);
        // The fragment's view is read through the pager adapter at position 0, which holds the
        // first tab's list.
        View arts = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals(List.of("汉语言文学", "法学", "经济学"), rows(arts, R.id.ad_recy, R.id.sc_name, 3));
        assertEquals("计划招生60人", text(((RecyclerView) arts.findViewById(R.id.ad_recy)).getChildAt(0), R.id.sc_info));
        // Selecting the second page brings the second tab's fragment into view before its list is
        // read.
        pager.setCurrentItem(1);
        View science = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("计算机科学与技术", rows(science, R.id.ad_recy, R.id.sc_name, 4).get(0));
    }

    @Test
    public void aFailedLoadMoreOfPlansAsksForThatPageAgain() {
        JsonArray colleges = server.store().seed.getAsJsonArray("colleges");
        JsonObject zzu = colleges.get(0).getAsJsonObject();
        JsonArray plans = zzu.getAsJsonArray("enrollments");
        // Ten copies of the second plan give the first college 12 plans: a first page of 10 and a
        // second of 2.
        for (int i = 0; i < 10; i++) plans.add(plans.get(1).deepCopy());
        AdPlaneActivity plane = start(AdPlaneActivity.class, new Intent().putExtra("collegeId", 1));
        rows(plane, R.id.plane_recy, R.id.tv, 10);
        // With the college removed, the request for page two fails on the server.
        colleges.remove(0);
        scrollToEnd(plane, R.id.plane_recy);
        waitToast("院校不存在");
        colleges.add(zzu);
        ((RecyclerView) plane.findViewById(R.id.plane_recy)).scrollBy(0, -100);
        scrollToEnd(plane, R.id.plane_recy);
        rows(plane, R.id.plane_recy, R.id.tv, 12);
    }

    @Test
    public void brochuresOpenWithTagsTitleAndContent() {
        CUMActivity cum = start(CUMActivity.class, new Intent().putExtra("collegeId", 1));
        assertEquals(List.of("郑州大学2026年本科招生章程"), rows(cum, R.id.cum_recy, R.id.tv, 1));
        // The no-data view stays hidden while the list has an item.
        assertEquals(View.GONE, cum.findViewById(R.id.no_date).getVisibility());
        click(row(cum, R.id.cum_recy, 0));
        ZsjzInfoActivity info = start(ZsjzInfoActivity.class, nextStarted());
        waitFor(() -> text(info, R.id.school_info).equals("郑州大学2026年本科招生章程"));
        assertEquals(List.of("招生章程", "本科"), texts(info.findViewById(R.id.school_tag)));
        assertFalse(shown(info, R.id.no_date));
        WebView web = info.findViewById(R.id.webv);
        // The brochure's HTML goes to the WebView through loadDataWithBaseURL, whose data the
        // shadow keeps.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>第一章 总则</h3>"));
        click(info, R.id.scholl_img);
        // Tapping the image passes a list holding one photo to the photo viewer.
        assertEquals(1, ((List<?>) started(PhotoViewActivity.class).getSerializableExtra("photo_list")).size());
    }

    @Test
    public void majorProbabilitiesAfterTheNotice() {
        MajorProbActivity prob = start(MajorProbActivity.class, new Intent().putExtra("collegeId", 1));
        // With no exam score entered, the screen opens on a notice that cannot be cancelled, so
        // only its confirm button closes it.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("未输入高考成绩，暂无专业概率。", ((TextView) notice.findViewById(R.id.hint)).getText().toString());
        assertFalse(shadowOf(notice).isCancelable());
        notice.findViewById(R.id.tv_confirm).performClick();
        assertFalse(notice.isShowing());
        assertEquals("计算机科学与技术", rows(prob, R.id.prob_recy, R.id.major_name, 9).get(0));
        // Without a score, every probability shown is 0%; the first row is checked.
        assertEquals("0%", text(row(prob, R.id.prob_recy, 0), R.id.major_prob));
        click(row(prob, R.id.prob_recy, 0));
        assertEquals(101, started(MajorDetailsActivity.class).getIntExtra("id", 0));
        click(prob, R.id.js_tv);
        started(ShareActivity.class);
    }
}
