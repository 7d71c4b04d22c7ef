/*
 * Shows four rights tiers as swipeable pages under a sliding tab strip. initData reads rights.json
 * and takes the name of each of the four sections as a tab title. It makes one RightsFragment per
 * title, with the title's position as the index, so tab i shows section i's list. initView must
 * run first, since initData uses the bound pager and tab strip. Each fragment parses the same file
 * again on its own.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.bean.RightsBean;
import com.pelretec.utils.json.GetJsonDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RightseActivity extends BaseActivity {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page i holds RightsFragment.newInstance(i); the adapter reads positions straight from this
     * list.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("当前权限", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String json = GetJsonDataUtil.getJson(this, "rights.json");
        Type listType = new TypeToken<RightsBean>() {
        }.getType();
        Gson gson = new Gson();
        // All four sections must be present, because each one's name is read with no check.
        RightsBean rightsBean = gson.fromJson(json, listType);
        String name1 = rightsBean.getAfw().getName();
        String name2 = rightsBean.getBfw().getName();
        String name3 = rightsBean.getCfw().getName();
        String name4 = rightsBean.getDfw().getName();
        // The A, B, C, D order sets both the tab order and the index each fragment receives.
        String[] title = new String[]{name1, name2, name3, name4};

        // Four titles give four fragments with indices 0 to 3, matching the four branches in
        // RightsFragment.loadData.
        for (int i = 0; i < title.length; i++) {
            fragmentList.add(RightsFragment.newInstance(i));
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
                // title is never reassigned, so it is effectively final and the anonymous adapter
                // can capture it.
                return title[position];
            }
        });
        // The same array labels the tab strip, so tabs and pages share one order.
        tablayout.setViewPager(viewpager, title);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_rights;
    }
}
