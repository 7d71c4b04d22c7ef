/*
 * Shows a fixed school introduction page. The title, publisher, time, image and description are
 * set from constants in initData, and no request is made. Tapping the image opens
 * PhotoViewActivity with a one-item photo list built from the same drawable resource.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.bean.DynamicBean;
import com.pelretec.ui.fss.PhotoViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UHActivity extends BaseActivity {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    List<DynamicBean> mList = new ArrayList<>();
    @BindView(R.id.school_info)
    TextView schoolInfo;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.scholl_img)
    ImageView schollImg;
    @BindView(R.id.school_message)
    TextView schoolMessage;
    /**
     * Rebuilt on each image tap and passed in the intent as the photo list.
     */
    private List<DynamicBean> photoList;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("大学简介", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        //图片点击
        schollImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new list on every tap keeps it at exactly one photo, however often the image
                // is tapped.
                photoList = new ArrayList<>();
                photoList.add(new DynamicBean(R.mipmap.b2));
                Intent intent = new Intent(UHActivity.this, PhotoViewActivity.class);
                intent.putExtra("tag", "serializable_photo");
                intent.putExtra("type", "image");
                // Cast to Serializable so the list can go into the intent extras; its DynamicBean
                // items must be serializable for the extra to be written.
                intent.putExtra("photo_list", (Serializable) photoList);
                // Index 0 points at the only photo in the list.
                intent.putExtra("photo_id", 0);
                startActivity(intent);
            }
        });
        //假数据
        schoolInfo.setText("郑州大学简介");
        author.setText("发布者：郑州大学");
        // Glide loads the same resource that the tap passes on, so the full view shows the image
        // seen here.
        Glide.with(this).load(R.mipmap.b2).into(schollImg);
        creatTime.setText("时间：2020-10-10");
        schoolMessage.setText("郑州大学，简称“郑大”，位于郑州市，是教育部与河南省人民政府“部省合建高校”，世界一流大学建设高校，国家“211工程”、“一省一校”重点建设高校，入选国家“2011计划”、“111计划”、国家建设高水平大学公派研究生项目、卓越工程师教育培养计划、卓越法律人才教育培养计划、卓越医生教育培养计划、国家大学生创新性实验计划、国家级大学生创新创业训练计划、国家级新工科研究与实践项目、国家大学生文化素质教育基地、教育部来华留学示范基地、中国政府奖学金来华留学生接收院校、全国首批深化创新创业教育改革示范高校。");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_uh;
    }


}
