/*
 * Shows enrollment details for one college and enrollment as two swipeable tabs. initData sends
 * one request for the details. When it succeeds, success builds two AdDetailsFragment pages, each
 * given its index plus the same cid and eid, and wires them to the ViewPager and the tab strip.
 * Each page then fetches the same details itself and shows one part of them, so this first
 * response only decides whether the tabs appear.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.EInfoBean;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.List;

public class AdDetailsActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled in success; the pager adapter reads pages from it by position.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private PresenterImpl presenter;
    /**
     * cid and eid are kept in fields so that success can pass them to each fragment after the
     * response arrives.
     */
    private int cid;
    private int eid;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("招生详情", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
        Intent intent = getIntent();
        cid = intent.getIntExtra("cid", 0);
        eid = intent.getIntExtra("eid", 0);
        // If either id is missing or 0, no request is sent, so success never runs and no tabs are
        // built.
        if (cid != 0 && eid != 0) {
            presenter.onGetStartRequest(String.format(ApiConstant.ENROLLMENTS_INFO_URL, cid, eid), EInfoBean.class);
        }
    }


    @Override
    public void success(Object o) {
        if (o instanceof EInfoBean) {
            EInfoBean eInfoBean = (EInfoBean) o;
            if (eInfoBean.getCode() == ApiConstant.SUCCEDCODE) {
                // The titles are indexed by page position, so their order matches the fragment
                // indices: index 0 gets the first title and index 1 the second.
                String[] title = new String[]{"文科", "理科"};
                for (int i = 0; i < 2; i++) {
                    // Adds to the field list, so getCount reports two pages after the first
                    // successful response. getPageTitle indexes title by position, which holds
                    // only while that count stays at two.
                    fragmentList.add(AdDetailsFragment.newInstance(i, cid, eid));
                }

                FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragmentList.get(position);
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return title[position];
                    }

                    @Override
                    public int getCount() {
                        return fragmentList.size();
                    }

                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                        super.destroyItem(container, position, object);
                    }
                };
                viewpager.setAdapter(fragmentPagerAdapter);
                // Passing the titles explicitly gives the tab strip its labels from the same array
                // the adapter uses.
                tablayout.setViewPager(viewpager, title);

            }
        }

    }

    @Override
    public void error(Object o) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_ad_details;
    }
}
