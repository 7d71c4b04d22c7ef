/*
 * Exercises the screens behind the home drawer against the test server: the favourites tabs and
 * their paging, the paid-orders list, student and teacher labels, the four rights tiers, expert
 * certification, and the high-school information form with its notice, pickers and order of
 * checks. Each test seeds server.store(), opens a screen from the home screen of a phone number's
 * account, then waits for rows, toasts or store changes. The helpers at the top read lists and
 * pager pages through plain views, so activities and fragment pages are queried the same way.
 */
package com.pelretec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.server.Store;
import com.pelretec.ui.adapter.MajorAdapter;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.drawer.EVPIActivity;
import com.pelretec.ui.drawer.ExpertActivity;
import com.pelretec.ui.drawer.MyLikeActivity;
import com.pelretec.ui.drawer.OrderActivity;
import com.pelretec.ui.drawer.RightseActivity;
import com.pelretec.ui.drawer.StudentLableActivity;
import com.pelretec.ui.drawer.TeacherLableActivity;
import com.pelretec.ui.login.teacher.LoginAddLableActivity;
import com.pelretec.ui.pay.FwActivity;
import com.pelretec.ui.stu.MajorDetailsActivity;
import com.pelretec.ui.stu.SchoolInfoActivity;
import com.pelretec.utils.InfoSava;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Favourites, orders, labels, rights, expert certification and the high-school information. */
public class DrawerTest extends AppTestBase {
    static View v(Activity a) {
        // The decor view lets the View-based helpers below take a whole activity as well as a
        // fragment page.
        return a.getWindow().getDecorView();
    }

    /** The list, laid out so that its rows exist. */
    static RecyclerView list(View root, int id) {
        return laidOut(root.findViewById(id));
    }

    static String rowText(RecyclerView rv, int row, int id) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers pass a
        // list from list() first.
        return text(rv.findViewHolderForAdapterPosition(row).itemView, id);
    }

    static int rows(View root, int id) {
        // Counts adapter items without any layout, which suits polling in waitFor while data is
        // still arriving.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The view of the pager's page at index, after turning to it. */
    static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Turning the pager and idling the main looper lets the page's fragment be created and its
        // view built before it is read; instantiateItem then hands back the fragment for that
        // index.
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /** Whether the app has told the refresh layout that no later page exists. */
    static boolean noMoreData(View refresh) {
        try {
            // getDeclaredField looks only at the refresh view's own class, so a field declared in
            // a superclass would end in NoSuchFieldException and the AssertionError below.
            Field f = refresh.getClass().getDeclaredField("noMoreData");
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void favouritesListCollegesAndMajorsAndOpenTheDetail() {
        // Entries read as user, kind and id: kind 0 is a college and kind 1 a major, as the ids 1
        // and 102 reaching the detail screens show.
        server.store().collections.add("1/0/1");
        server.store().collections.add("1/1/102");
        MyLikeActivity like = open(home("13800000001"), R.id.ll_wdsc, MyLikeActivity.class);
        SlidingTabLayout tabs = like.findViewById(R.id.tablayout);
        assertEquals("院校", tabs.getTitleView(0).getText().toString());
        assertEquals("专业", tabs.getTitleView(1).getText().toString());
        View colleges = page(like, 0);
        waitFor(() -> rows(colleges, R.id.collect_rv) == 1);
        RecyclerView rv = list(colleges, R.id.collect_rv);
        assertEquals("郑州大学", rowText(rv, 0, R.id.school_name));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, started(SchoolInfoActivity.class).getIntExtra("id", 0));

        View majors = page(like, 1);
        waitFor(() -> rows(majors, R.id.collect_rv) == 1);
        rv = list(majors, R.id.collect_rv);
        assertEquals("软件工程", rowText(rv, 0, R.id.sc_name));
        assertEquals("工学-计算机类", rowText(rv, 0, R.id.sc_info));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(102, started(MajorDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void favouritesPageOnLoadMoreAndRefreshBackToPageOne() throws Exception {
        // Seventeen favourite majors and no college: the first page holds ten, a scroll to the
        // bottom adds the other seven, and a further scroll only marks the end.
        for (int id : new int[]{101, 102, 103, 104, 105, 111, 112, 121, 131, 132, 141, 142, 151, 201, 202, 211, 221})
            server.store().collections.add("1/1/" + id);
        MyLikeActivity like = open(home("13800000001"), R.id.ll_wdsc, MyLikeActivity.class);
        View colleges = page(like, 0);
        waitFor(() -> shown(colleges, R.id.no_date));
        View majors = page(like, 1);
        waitFor(() -> rows(majors, R.id.collect_rv) == 10);
        assertFalse(shown(majors, R.id.no_date));
        RecyclerView rv = majors.findViewById(R.id.collect_rv);
        rv.scrollBy(0, 100_000);
        waitFor(() -> rows(majors, R.id.collect_rv) == 17);
        assertEquals("计算机科学与技术", ((MajorAdapter) rv.getAdapter()).getData().get(16).getName());
        ViewGroup refresh = majors.findViewById(R.id.smart_refresh);
        rv.scrollBy(0, 100_000);
        waitFor(() -> noMoreData(refresh));
        assertEquals(17, rows(majors, R.id.collect_rv));
        // Scrolling back to the top lets pullDown refresh, which reloads page one (ten rows) and
        // clears the end flag.
        rv.scrollBy(0, -100_000);
        pullDown(refresh);
        waitFor(() -> rows(majors, R.id.collect_rv) == 10);
        assertFalse(noMoreData(refresh));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        for (int id : new int[]{101, 102, 103, 104, 105, 111, 112, 121, 131, 132, 141, 142, 151, 201, 202, 211, 221})
            server.store().collections.add("1/1/" + id);
        View majors = page(open(home("13800000001"), R.id.ll_wdsc, MyLikeActivity.class), 1);
        waitFor(() -> rows(majors, R.id.collect_rv) == 10);
        server.store().collections.add("1/1/999"); // a major the catalogue no longer has: the server fails
        RecyclerView rv = majors.findViewById(R.id.collect_rv);
        // The failed request must not move on to a later page: after 999 is removed and the list
        // scrolled up and down again, the next load still brings rows 11 to 17.
        rv.scrollBy(0, 100_000);
        waitToast("服务器错误");
        server.store().collections.remove("1/1/999");
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100_000);
        waitFor(() -> rows(majors, R.id.collect_rv) == 17);
    }

    @Test
    public void ordersListPaidOrdersOnly() {
        // An order starts unpaid, so the list stays empty until markPaid; the row then shows the
        // serial number, the subject and 1980 as 1980￥.
        order("P100", "招办专家一对一");
        MainActivity main = home("13800000001");
        OrderActivity orders = open(main, R.id.ll_wddd, OrderActivity.class);
        waitFor(() -> shown(v(orders), R.id.no_date));
        assertEquals(0, rows(v(orders), R.id.rv_order));

        order("P101", "报考咨询师诊断");
        server.store().markPaid("P101");
        OrderActivity again = open(main, R.id.ll_wddd, OrderActivity.class);
        waitFor(() -> rows(v(again), R.id.rv_order) == 1);
        RecyclerView rv = list(v(again), R.id.rv_order);
        assertEquals("订单号：P101", rowText(rv, 0, R.id.order_code));
        assertEquals("报考咨询师诊断", rowText(rv, 0, R.id.order_name));
        assertEquals("1980￥", rowText(rv, 0, R.id.order_money));
        assertFalse(shown(v(again), R.id.no_date));
    }

    /** An unpaid order of 张明's, as payment/college-pro leaves it. */
    static void order(String serialNo, String subject) {
        // userId 1 is the account of 13800000001, whose home screen opens the list.
        Store.Order o = new Store.Order();
        o.userId = 1;
        o.level = 2;
        o.serialNo = serialNo;
        o.subject = subject;
        o.body = "2027-07-31";
        o.payment = 1980;
        server.store().orders.add(o);
    }

    @Test
    public void studentSeesLabels() {
        StudentLableActivity labels = open(home("13800000001"), R.id.ll_wdbq, StudentLableActivity.class);
        // The student's two labels come back in stored order, 211 then 综合类.
        waitFor(() -> rows(v(labels), R.id.rv_lable) == 2);
        RecyclerView rv = list(v(labels), R.id.rv_lable);
        assertEquals("211", rowText(rv, 0, R.id.tv));
        assertEquals("综合类", rowText(rv, 1, R.id.tv));
    }

    @Test
    public void teacherDeletesAndAddsLabels() {
        TeacherLableActivity labels = open(home("13900000001"), R.id.ll_yxbq, TeacherLableActivity.class);
        waitFor(() -> rows(v(labels), R.id.rv_lable) == 2);
        RecyclerView rv = list(v(labels), R.id.rv_lable);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lable_del).performClick();
        // Cancelling the dialog only toasts 取消; the confirmed delete that follows leaves one
        // label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertEquals("取消", toast());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lable_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitToast("删除成功");
        assertEquals(1, rows(v(labels), R.id.rv_lable));
        // Labels are stored as one comma-joined string, so after deleting the first the store
        // holds just 专业解读.
        assertEquals("专业解读", server.store().user("13900000001").labels);

        addLabel(labels, "就业指导");
        // The new row appears at once, before the store is updated, hence the wait for 专业解读,就业指导
        // and a fresh screen to see it load from the server.
        assertEquals(2, rows(v(labels), R.id.rv_lable));
        waitFor(() -> "专业解读,就业指导".equals(server.store().user("13900000001").labels));
        TeacherLableActivity again = start(TeacherLableActivity.class);
        waitFor(() -> rows(v(again), R.id.rv_lable) == 2);
        assertEquals("就业指导", rowText(list(v(again), R.id.rv_lable), 1, R.id.lable_tv));
    }

    static void addLabel(TeacherLableActivity labels, String label) {
        // The add screen is started for a result; Robolectric does not deliver that result by
        // itself, so receiveResult passes the finished screen's code and intent back to labels.
        click(labels, R.id.add_lable);
        Intent started = nextStarted();
        LoginAddLableActivity add = start(LoginAddLableActivity.class, started);
        type(add, R.id.et_lable, label);
        click(add, R.id.tv_right);
        assertTrue(add.isFinishing());
        shadowOf(labels).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void teacherHasAtMostFiveLabels() {
        // Four stored labels plus the one added make five, the limit; the next tap toasts and
        // starts nothing.
        server.store().user("13900000002").labels = "志愿规划,升学指导,专业解读,招生政策";
        TeacherLableActivity labels = open(home("13900000002"), R.id.ll_yxbq, TeacherLableActivity.class);
        waitFor(() -> rows(v(labels), R.id.rv_lable) == 4);
        addLabel(labels, "就业指导");
        click(labels, R.id.add_lable);
        assertEquals("最多选择五个标签", toast());
        assertNull(shadowOf(labels).getNextStartedActivity());
    }

    @Test
    public void rightsListTheFourTiersAndApply() {
        RightseActivity rights = open(home("13800000001"), R.id.ll_dqqy, RightseActivity.class);
        SlidingTabLayout tabs = rights.findViewById(R.id.tablayout);
        // Tab titles follow the tier order; the tab at index 1, 咨询师诊断, applies with type 0 and
        // level 2.
        String[] names = {"普通用户", "咨询师诊断", "专家一对一", "专家面对面"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], tabs.getTitleView(i).getText().toString());
        View basic = page(rights, 0);
        // The basic tier has no apply button, while page 1 has one.
        assertFalse(shown(basic, R.id.confirm_expert));
        assertEquals("1.院校查询", rowText(list(basic, R.id.rv_rights), 0, R.id.qw));
        View tier = page(rights, 1);
        assertEquals("1.志愿诊断", rowText(list(tier, R.id.rv_rights), 0, R.id.qw));
        tier.findViewById(R.id.confirm_expert).performClick();
        waitToast("提交成功");
        JsonObject applied = server.store().applications.get(0);
        assertEquals(0, applied.get("type").getAsInt());
        assertEquals(2, applied.get("level").getAsInt());
    }

    @Test
    public void expertCertificationIsApplied() {
        ExpertActivity expert = open(home("13800000001"), R.id.rl_wdsf, ExpertActivity.class);
        type(expert, R.id.content_et, "十年招生咨询经验");
        click(expert, R.id.confirm_lable);
        waitToast("提交成功");
        JsonObject applied = server.store().applications.get(0);
        // Expert certification applies with type 1 and level 0; submitting an empty text sends a
        // second application with no content key.
        assertEquals(1, applied.get("type").getAsInt());
        assertEquals(0, applied.get("level").getAsInt());
        assertEquals("十年招生咨询经验", applied.get("content").getAsString());
        type(expert, R.id.content_et, "");
        click(expert, R.id.confirm_lable);
        waitFor(() -> server.store().applications.size() == 2);
        assertFalse(server.store().applications.get(1).has("content"));
    }

    static void commitSays(Activity evpi, String message) {
        // The toast is asserted straight after the click, so these checks finish without a server
        // round trip.
        click(evpi, R.id.commit);
        assertEquals(message, toast());
    }

    @Test
    public void highSchoolInformationIsCheckedInOrderAndStored() {
        // With no class stored the entry opens the form; once class 12 is saved the same entry
        // starts FwActivity, as the end of the test shows.
        server.store().user("13800000001").juniorHighSchoolClassId = 0;
        // a class of another year first: the list asked with the config's year (2027) leaves it out
        JsonObject school = server.store().seed.getAsJsonArray("highSchools").get(0).getAsJsonObject();
        // wheel(1) below picks 高三(2)班, id 12, from the list the year filter leaves.
        JsonArray classes = JsonParser.parseString("[{id:10, name:'高二(1)班', year:2028}]").getAsJsonArray();
        classes.addAll(school.getAsJsonArray("classes"));
        school.add("classes", classes);
        MainActivity main = home("13800000001");
        EVPIActivity evpi = open(main, R.id.re_kttq, EVPIActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Back cannot dismiss the notice; only its buttons close it.
        assertFalse(shadowOf(notice).isCancelable());
        notice.findViewById(R.id.tv_confirm).performClick();
        assertFalse(notice.isShowing());

        // Checks run in a fixed order, address, school, class, parent phone, and the school and
        // class rows refuse to open until the row above is filled.
        commitSays(evpi, "请选择高中地址");
        click(evpi, R.id.gz_re);
        assertEquals("请先选择高中地址", toast());
        click(evpi, R.id.bj_re);
        assertEquals("请先选择高中学校", toast());
        click(evpi, R.id.gzdz_re);
        // Confirming the address picker unchanged takes its first entries, 北京市 北京市 东城区, written
        // with a trailing space.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("北京市 北京市 东城区 ", text(evpi, R.id.gzdz_tv));
        commitSays(evpi, "请选择高中学校");

        click(evpi, R.id.gz_re);
        wheel(0);
        assertEquals("北京市东城区高级中学", text(evpi, R.id.gz));
        commitSays(evpi, "请选择高中班级");
        // The class list loads after the tap, so the test waits for a popup other than the school
        // wheel before choosing.
        PopupWindow schools = latestPopup();
        click(evpi, R.id.bj_re);
        waitFor(() -> latestPopup() != schools);
        wheel(1);
        assertEquals("高三(2)班", text(evpi, R.id.bj));
        commitSays(evpi, "家长手机号不能为空");

        type(evpi, R.id.parent_phone, "13700000009");
        click(evpi, R.id.commit);
        waitToast("提交成功");
        started(FwActivity.class);
        assertTrue(evpi.isFinishing());
        Store.User u = server.store().user("13800000001");
        // Submission stores class 12, school 1 and the parent's number on the server, and the
        // locally kept profile follows once the reply is handled.
        assertEquals(12, u.juniorHighSchoolClassId);
        assertEquals(1, u.juniorHighSchoolId);
        assertEquals("13700000009", u.parentMobile);
        waitFor(() -> InfoSava.getInstance().getUserInfo().getProfile().getJuniorHighSchoolClassId() == 12);
        click(main, R.id.re_kttq);
        started(FwActivity.class);
    }

    /** Picks this district of 北京市 in the address picker. */
    static void district(EVPIActivity evpi, int row) {
        // address(0, 0, row) keeps the first province and city, 北京市, and picks the district at
        // row.
        click(evpi, R.id.gzdz_re);
        address(0, 0, row);
    }

    /** Taps the row and waits for the wheel it opens. */
    static void wheelOf(EVPIActivity evpi, int id) {
        // The popup shown before the tap is kept so the wait ends only when a new wheel appears.
        PopupWindow before = latestPopup();
        click(evpi, id);
        waitFor(() -> latestPopup() != before);
    }

    @Test
    public void schoolAndClassFollowTheDistrictAndSchoolShown() {
        server.store().user("13800000001").juniorHighSchoolClassId = 0;
        server.store().seed.getAsJsonArray("highSchools").remove(1); // 西城区 has no school
        EVPIActivity evpi = open(home("13800000001"), R.id.re_kttq, EVPIActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        type(evpi, R.id.parent_phone, "13700000009");
        // District 2 offers two schools; choosing the second, 北京市海淀区第二高级中学, after a class was
        // picked for the first drops that class, so the class check fails again.
        district(evpi, 2);
        wheelOf(evpi, R.id.gz_re);
        wheel(0);
        wheelOf(evpi, R.id.bj_re);
        wheel(0);
        wheelOf(evpi, R.id.gz_re);
        wheel(1);
        assertEquals("北京市海淀区第二高级中学", text(evpi, R.id.gz));
        commitSays(evpi, "请选择高中班级");

        district(evpi, 0); // a school of 海淀区 no longer holds, though the new wheel is cancelled
        wheelOf(evpi, R.id.gz_re);
        latestPopup().getContentView().findViewById(R.id.quxiao).performClick();
        click(evpi, R.id.bj_re);
        assertEquals("请先选择高中学校", toast());

        // District 1 has no school left, so picking from its wheel leaves the school text empty;
        // nothing was submitted, so the stored class stays 0.
        district(evpi, 1);
        wheelOf(evpi, R.id.gz_re);
        wheel(0);
        assertEquals("", text(evpi, R.id.gz));
        assertEquals(0, server.store().user("13800000001").juniorHighSchoolClassId);
    }

    @Test
    public void cancellingTheNoticeLeavesTheScreen() {
        server.store().user("13800000001").juniorHighSchoolClassId = 0;
        EVPIActivity evpi = open(home("13800000001"), R.id.re_kttq, EVPIActivity.class);
        // Cancelling the notice toasts 取消 and closes the form before any input.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertEquals("取消", toast());
        assertTrue(evpi.isFinishing());
    }
}
