/*
 * Serves a fixed list of pre-inflated guide pages to a ViewPager. Each page object is the View
 * itself, so isViewFromObject is an identity check, and instantiateItem and destroyItem just add
 * and remove the stored view. The list reference is kept, not copied.
 */
package com.pelretec.ui.guide;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    //获得size
    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    //将对应位置的引导页添加到容器中
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
