/*
 * Shows a major's detail screen. initView binds the views and makes the action bar image close the
 * activity. initData builds five identical rows from fixed strings and shows them through
 * MajorInfoAdapter in a vertical RecyclerView. No intent extras or network data are read.
 */
package com.pelretec.ui.stu;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.ui.adapter.MajorInfoAdapter;
import com.pelretec.ui.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

public class MajorInfoActivity extends BaseActivity {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;

    @BindView(R.id.info_recy)
    RecyclerView infoRecy;
    List<DynamicBean> mList = new ArrayList<>();

    @Override
    public void initView() {

        // initData uses infoRecy, so it only works after this binding has run.
        ButterKnife.bind(this);

        myActionBar.setBarCenter("专业详情信息",0,null);

        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Each pass adds a new bean, so mList ends with five rows. mList is never cleared, so a
        // second call to initData would append five more.
        for (int i =0;i<5;i++){
            DynamicBean dynamicBean = new DynamicBean();
            dynamicBean.setName("高考年份");
            dynamicBean.setContent("2020年");
            mList.add(dynamicBean);
        }

        // The adapter gets the same list instance, so later changes to mList need an adapter
        // notify to show.
        infoRecy.setLayoutManager(new LinearLayoutManager(this));
        MajorInfoAdapter majorInfoAdapter =new MajorInfoAdapter(mList);
        infoRecy.setAdapter(majorInfoAdapter);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_major_info;
    }

}
