/*
 * Full-screen pager for a moment's pictures or its video. The intent decides both the source list
 * and the starting page, and initData fills items before attaching an adapter that builds one view
 * per page on demand. The "type" extra alone chooses between video players and Glide image views,
 * so it must match the kind of items passed.
 */
package com.pelretec.ui.fss;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.CustomJZVideo;
import com.pelretec.ui.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * 查看图片或视频, 左右翻页. "tag" 为 "string_photo" 时读 "string_photo_list" (地址; 视频时只有一个) 和
 * "string_photo_id"; 为 "serializable_photo" 时读 "photo_list" (DynamicBean 的 imageRes) 和 "photo_id".
 */
public class PhotoViewActivity extends BaseActivity {
    // 每页的内容: 地址 (String) 或图片资源 (Integer)
    private final List<Object> items = new ArrayList<>();
    /**
     * True only when the "type" extra equals "video". A missing extra means pictures.
     */
    private boolean video;

    @Override
    public int initLayout() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView() {
        video = "video".equals(getIntent().getStringExtra("type"));
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter(video ? "视频" : "图片", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        int index;
        if ("serializable_photo".equals(getIntent().getStringExtra("tag"))) {
            // Collects each bean's image resource, which Glide later loads just like an address.
            for (DynamicBean bean : (List<DynamicBean>) getIntent().getSerializableExtra("photo_list")) {
                items.add(bean.getImageRes());
            }
            index = getIntent().getIntExtra("photo_id", 0);
        } else {
            // Any tag other than "serializable_photo", or no tag at all, takes this branch.
            items.addAll(getIntent().getStringArrayListExtra("string_photo_list"));
            index = getIntent().getIntExtra("string_photo_id", 0);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are keyed by their own view, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view;
                if (video) {
                    CustomJZVideo jzVideo = new CustomJZVideo(PhotoViewActivity.this);
                    // Video pages cast the item to String, so video must come with the string-list
                    // extras.
                    jzVideo.setUp((String) items.get(position), "");
                    view = jzVideo;
                } else {
                    ImageView imageView = new ImageView(PhotoViewActivity.this);
                    Glide.with(PhotoViewActivity.this).load(items.get(position)).into(imageView);
                    view = imageView;
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages the pager no longer keeps, so views don't pile up in the
                // container.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so that the start page exists. ViewPager clamps an out-of-range
        // index into the range 0 to count minus one.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground, so playback
        // doesn't go on behind other screens.
        Jzvd.releaseAllVideos();
    }
}
