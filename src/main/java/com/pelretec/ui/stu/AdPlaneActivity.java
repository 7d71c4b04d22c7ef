/*
 * Lists a college's enrollment plans page by page. initData reads the college id, sets up the list
 * with its pull-to-refresh and load-more listeners, then requests page 1. Both listeners change
 * the shared page counter and call eRequest. success reads that counter to decide whether the
 * response replaces the list or is appended, and error steps it back after a failed load-more.
 * Because the counter is read when the response arrives, it must still hold the page that was
 * requested.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.AdPlaneAdapter;
import com.pelretec.ui.bean.DynamicBean;
import com.pelretec.ui.bean.EnrollmentsBean;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.List;

public class AdPlaneActivity extends BaseActivity implements ViewI {
    List<DynamicBean> mList = new ArrayList<>();
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.plane_recy)
    RecyclerView planeRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.no_date)
    LinearLayout noData;
    private AdPlaneAdapter adPlaneAdapter;
    private PresenterImpl presenter;
    /**
     * Taken from the intent extra, 0 if absent; every page request uses it.
     */
    private int collegeId;
    /**
     * Next page number to request, starting at 1; refresh resets it and load-more raises it.
     */
    private int page = 1;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        myActionBar.setBarCenter("招生计划", 0, null);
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
        collegeId = intent.getIntExtra("collegeId", 0);
        // The adapter must exist before the first request so that success has a list to fill.
        setEList();
        presenter = new PresenterImpl(this);
        eRequest();
    }

    private void eRequest() {
        // format fills the URL template with collegeId first and page second.
        presenter.onGetStartRequest(String.format(ApiConstant.ENROLLMENTS_URL, collegeId, page), EnrollmentsBean.class);
    }

    private void setEList() {
        planeRecy.setLayoutManager(new LinearLayoutManager(this));
        adPlaneAdapter = new AdPlaneAdapter();
        planeRecy.setAdapter(adPlaneAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                eRequest();
                // The refresh indicator stops right after the request is sent, without waiting for
                // the response.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the response arrives. error() takes it back if the
                // request fails; an empty page leaves it advanced.
                page += 1;
                eRequest();
                // The footer likewise stops loading as soon as the request is sent.
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void success(Object o) {
        if (o instanceof EnrollmentsBean) {
            EnrollmentsBean enrollmentsBean = (EnrollmentsBean) o;

            if (enrollmentsBean.getCode() == ApiConstant.SUCCEDCODE) {
                EnrollmentsBean.DataBean data = enrollmentsBean.getData();
                List<EnrollmentsBean.DataBean.RecordsBean> records = data.getRecords();

                // page still holds the number that was requested, so 1 means a first load or a
                // refresh and the records replace the list.
                if (page == 1) {
                    // An empty first page shows the no-data view and empties the list.
                    if (records.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                        adPlaneAdapter.setNewData(records);
                    } else {
                        noData.setVisibility(View.GONE);
                        adPlaneAdapter.setNewData(records);
                    }
                } else {
                    // An empty later page marks the end, so the footer stops offering more;
                    // otherwise the records are appended. For example, with two pages of data, a
                    // load-more for page 3 returns nothing and ends loading.
                    if (records.size() == 0) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        adPlaneAdapter.addData(records);
                    }
                }
            }
        }
    }


    @Override
    public void error(Object o) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_ad_plane;
    }
}
