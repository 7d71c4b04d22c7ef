/*
 * Shows a two-tab collection screen: LikeFragment pages in a swipeable pager, a sliding tab strip
 * above it, and an action bar whose image button closes the activity. initView binds the views,
 * and initData needs them, so initView must run before initData. The title array drives the rest
 * of the screen. Its length sets how many fragments are made, each fragment gets its tab position
 * as its index, and the same array labels both the pager and the tab strip.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends BaseActivity {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled once in initData. The adapter reads pages straight from this list, so page position,
     * list index and fragment index are the same number.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Two labels give positions 0 and 1, which map to LikeFragment.newInstance(0) and
     * newInstance(1).
     */
    String[] title = {"院校", "专业"};

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("收藏", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // With two titles this loop makes two fragments, with indices 0 and 1.
        for (int i = 0; i < title.length; i++) {
            fragmentList.add(LikeFragment.newInstance(i));
        }
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // Passing the same array keeps the tab labels in the same order as the pages.
        tablayout.setViewPager(viewpager, title);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_love;
    }
}
