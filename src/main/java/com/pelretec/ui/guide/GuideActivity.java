/*
 * Shows a three-page swipeable introduction on the first launch and otherwise goes straight on to
 * SplashActivity. initView reads the isFirstStart flag from the private "data" preferences. On the
 * first run it sets the flag to false and shows the guide; otherwise it starts SplashActivity and
 * finishes. initData inflates one page per entry in pics, hands them to GuideViewPagerAdapter, and
 * registers this activity so that onPageSelected moves the highlighted dot. initData uses the
 * views that initView looks up, so it must be called after initView.
 */
package com.pelretec.ui.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewpager;
    private GuideViewPagerAdapter adapter;
    private RelativeLayout firstShow;
    private RelativeLayout clearBg;
    //引导页布局列表
    private int[] pics = {R.layout.guide_one, R.layout.guide_two, R.layout.guide_three};
    //底部小圆点图片
    private ImageView imageOne, imageTwo, imageThree;
    //定义一个ImageView数组来对应底部圆点图片
    private ImageView[] imageViews;
    //view列表用来存放项
    private List<View> views;


    @Override
    public void initView() {

        //实现ViewPager滑动效果的布局和底部圆点
        firstShow = findViewById(R.id.first_show);
        clearBg = findViewById(R.id.clear_bg);
        viewpager = findViewById(R.id.viewpager);
        //实现底部小圆点的三个ImageView
        imageOne = findViewById(R.id.imageOne);
        imageTwo = findViewById(R.id.imageTwo);
        imageThree = findViewById(R.id.imageThree);

        //这里使用SharePreference来记录程序是否为第一次启动
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        //从SharedPreferences中读取数据，如没有数据则返回true
        boolean isFirstStart = preferences.getBoolean("isFirstStart", true);
        //判断程序是否第一次使用，如不是第一次，则隐藏使用说明界面
        if (isFirstStart) {
            firstShow.setVisibility(View.VISIBLE);
            clearBg.setVisibility(View.GONE);
            //更改editor中isFirstStart的数值
            editor.putBoolean("isFirstStart", false);
            editor.apply();

        } else {
            firstShow.setVisibility(View.GONE);
            clearBg.setVisibility(View.VISIBLE);
            //直接进入启动页,并关闭引导界面
            startActivity(new Intent(GuideActivity.this, SplashActivity.class));
            finish();
        }

    }


    @Override
    public void initData() {
        if (views == null) {
            views = new ArrayList<>();
        }
        if (imageViews == null) {
            imageViews = new ImageView[3];
        }
        imageViews[0] = imageOne;
        imageViews[1] = imageTwo;
        imageViews[2] = imageThree;
        // Marks dot 0 for the page shown at start; after that only onPageSelected changes the
        // dots.
        setPointSelect(true, 0);

        for (int i = 0; i < pics.length; i++) {
            //一个一个添加引导页
            View inflate = LayoutInflater.from(this).inflate(pics[i], null);
            views.add(inflate);

        }
        adapter = new GuideViewPagerAdapter(views);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);

        //点击后进入SplashActivity
        views.get(2).findViewById(R.id.start_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, SplashActivity.class));
                finish();
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passing false lets position choose the dot. For example, swiping to page 1 resets all
        // three dots and marks imageViews[1].
        setPointSelect(false, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //动态设置小圆点的变化
    private void setPointSelect(boolean first, int position) {
        for (int i = 0; i < imageViews.length; i++) {
            //动态设置图片，将小圆点设置为未选中状态
            imageViews[i].setBackgroundResource(R.mipmap.unselect_point);
        }
        if (first) {
            //第一次显示时选中第一个小圆点
            imageViews[0].setBackgroundResource(R.mipmap.select_point);
        } else {
            // 设置位置,position表示现在显示的是第几个视图
            imageViews[position].setBackgroundResource(R.mipmap.select_point);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_guide;
    }
}
