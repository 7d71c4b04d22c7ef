/*
 * Hosts two MajorFragment pages in a ViewPager with matching tabs, one page per entry in title.
 * initView binds the views and the back action. initData links the tabs to the pager, creates one
 * fragment per index and installs a FragmentPagerAdapter that serves them from fragmentList.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;

import java.util.ArrayList;
import java.util.List;

public class QueryMajorActivity extends BaseActivity {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Looked up by page position, so it needs at least as many entries as fragmentList.
     */
    String[] title = new String[]{"本科", "专科"};

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("查专业",0,null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Linking before the adapter is set works, because the TabLayout rebuilds its tabs from
        // getPageTitle once the adapter is attached.
        tablayout.setupWithViewPager(viewpager);
        // Indexes 0 and 1 are passed to newInstance and match the two titles in order.
        for (int i = 0; i < 2; i++) {
            fragmentList.add(
                    MajorFragment.newInstance(i)
            );
        }
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter only asks for a fragment when the fragment manager holds
                // none for that position, so these instances may be replaced by restored ones.
                return fragmentList.get(position);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_check_major;
    }
}
