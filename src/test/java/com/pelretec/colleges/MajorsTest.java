/*
 * Tests the majors screen: one tab per degree, each with a category list and an expandable list of
 * subcategories and majors, plus a major's detail and favouring it. A student is logged in before
 * each test. shown reads the visible rows of the expandable list, taking the text from whichever
 * of two text ids the row holds.
 */
package com.pelretec.colleges;

import static com.pelretec.colleges.CollegesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.ui.stu.MajorDetailsActivity;
import com.pelretec.ui.stu.QueryMajorActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Majors by degree, a major's detail and favouring it. */
public class MajorsTest extends AppTestBase {

    @Before
    public void student() {
        logIn("13800000001");
    }

    /**
     * Idles 50 ms so the expanded or swapped rows are laid out. Rows that hold R.id.tv use it, and
     * the others are read through R.id.tvvv; after an expansion both kinds appear.
     */
    static List<String> shown(ExpandableListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            texts.add(text(v, v.findViewById(R.id.tv) != null ? R.id.tv : R.id.tvvv));
        }
        return texts;
    }

    @Test
    public void majorsByDegreeOpenAMajor() {
        QueryMajorActivity query = start(QueryMajorActivity.class);
        TabLayout tabs = query.findViewById(R.id.tablayout);
        assertEquals("专科", tabs.getTabAt(1).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) query.findViewById(R.id.viewpager)).getAdapter();
        View bachelor = pages.getItem(0).getView();
        // The first tab lists six top categories; only the first three are checked.
        assertEquals(List.of("工学", "理学", "医学"), rows(bachelor, R.id.rc_one, R.id.tv, 6).subList(0, 3));
        ExpandableListView groups = bachelor.findViewById(R.id.rv_two);
        // The first category's subcategories show before any tap.
        assertEquals(List.of("计算机类", "电子信息类", "土木类"), shown(groups));
        click(((ViewGroup) bachelor.findViewById(R.id.rc_one)).getChildAt(1));
        assertEquals(List.of("数学类", "物理学类"), shown(groups));
        // Flat position 0 is the first group, so this click expands it, and its major shows right
        // below it.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        assertEquals(List.of("数学类", "数学与应用数学", "物理学类"), shown(groups));
        // The child row sits at flat position 1, after the group it belongs to, and opens major
        // 111.
        click(groups.getChildAt(1));
        assertEquals(111, started(MajorDetailsActivity.class).getIntExtra("id", 0));
        assertEquals("电子与信息大类", rows(pages.getItem(1).getView(), R.id.rc_one, R.id.tv, 3).get(0));
    }

    @Test
    public void aDegreeWithoutMajorsShowsEmptyLists() {
        JsonArray majors = server.store().seed.getAsJsonArray("majors");
        // Removing from the end keeps the indices not yet visited valid: a forward pass would skip
        // the item that moves into a removed slot.
        for (int i = majors.size() - 1; i >= 0; i--)
            if (majors.get(i).getAsJsonObject().get("eduDegree").getAsInt() == 2) majors.remove(i);
        QueryMajorActivity query = start(QueryMajorActivity.class);
        // Page 1 is the second degree's tab, the one whose majors were all removed.
        View college = ((FragmentPagerAdapter) ((ViewPager) query.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        assertEquals(List.of(), rows(college, R.id.rc_one, R.id.tv, 0));
        // Besides no category rows, the expandable list's adapter holds no groups.
        assertEquals(0, ((ExpandableListView) college.findViewById(R.id.rv_two)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aMajorIsShownAndFavoured() {
        MajorDetailsActivity major = start(MajorDetailsActivity.class, new Intent().putExtra("id", 101));
        waitFor(() -> text(major, R.id.majoe_name).equals("计算机科学与技术"));
        assertEquals("工学", text(major, R.id.mainCategoryName));
        assertEquals("学制四年，授予工学学士学位", text(major, R.id.note));
        assertTrue(text(major, R.id.guide).startsWith("学习程序设计"));
        click(major, R.id.isLike);
        waitToast("已收藏");
        // The server's collection set records the favourite under this key.
        assertTrue(server.store().collections.contains("1/1/101"));
    }
}
