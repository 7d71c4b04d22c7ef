/*
 * Shows admission data for one college in a list. initData reads the college id from the launching
 * intent and sends one GET request. success fills a RecyclerView once the presenter delivers a
 * parsed response that carries the success code. The action bar's back image finishes the
 * activity.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.LqAdapter;
import com.pelretec.ui.bean.LqdataBean;
import com.pelretec.view.ViewI;

import java.util.List;

public class AdDataActivity extends BaseActivity implements ViewI {


    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.lqsj_recy)
    RecyclerView lqsjRecy;

    @Override
    public void initView() {
        // Binding must run before any bound field is used. It fills myActionBar and lqsjRecy
        // through AdDataActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("录取数据", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, and the request is still sent with that id.
        int collegeId = intent.getIntExtra("collegeId", 0);
        PresenterImpl presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(String.format(ApiConstant.LQDATA_URL, collegeId), LqdataBean.class);

    }

    @Override
    public void success(Object o) {
        if (o instanceof LqdataBean) {
            LqdataBean lqdataBean = (LqdataBean) o;

            if (lqdataBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<LqdataBean.DataBean> mData = lqdataBean.getData();
                // The layout manager and adapter are built inside success, so each successful
                // response installs a fresh adapter and replaces whatever the list showed.
                lqsjRecy.setLayoutManager(new LinearLayoutManager(this));
                LqAdapter lqAdapter = new LqAdapter();
                lqsjRecy.setAdapter(lqAdapter);
                lqAdapter.setNewData(mData);
            }

        }
    }

    @Override
    public void error(Object o) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_pd_data;
    }
}
