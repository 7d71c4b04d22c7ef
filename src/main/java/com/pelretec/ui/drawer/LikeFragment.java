/*
 * Shows a paged, pull-to-refresh list of the user's collected items, either schools or majors
 * depending on the index passed to newInstance. loadData reads the index, installs the matching
 * adapter and fetches page 1. It then attaches refresh and load-more listeners that reset or
 * advance the shared page counter before requesting again. Replies come back through success,
 * which uses the page counter to decide whether to replace the list, append to it, show the empty
 * view or mark the end of data.
 */
package com.pelretec.ui.drawer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelretec.R;
import com.pelretec.base.BaseFragment;
import com.pelretec.constant.ApiConstant;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.MajorAdapter;
import com.pelretec.ui.adapter.SchoolsAdapter;
import com.pelretec.ui.bean.CollectMajorBean;
import com.pelretec.ui.bean.CollectSchoolBean;
import com.pelretec.view.ViewI;

import java.util.List;

public class LikeFragment extends BaseFragment implements ViewI {


    @BindView(R.id.collect_rv)
    RecyclerView collectRv;
    /**
     * Returned by ButterKnife.bind in init and holds the binding for this fragment's view.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.no_date)
    LinearLayout noData;
    /**
     * Zero selects the school list, and any other value selects the major list.
     */
    private int index;
    private PresenterImpl presenter;
    private SchoolsAdapter schoolsAdapter;
    private MajorAdapter majorAdapter;
    /**
     * One-based page number shared by request building and reply handling, so a reply is read
     * against the page value current when it arrives.
     */
    int page = 1;

    public static LikeFragment newInstance(int i) {
        LikeFragment collectFragment = new LikeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    @Override
    protected void init(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void loadData() {
        index = getArguments().getInt("index");
        presenter = new PresenterImpl(this);
        // The adapter is installed before the first request so that success has an adapter to
        // fill.
        if (index == 0) {
            setSchoolData();
            schoolRequest();
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    schoolRequest();
                    // finishRefresh runs right after the request is started, so the refresh
                    // indicator stops before the reply arrives.
                    refreshLayout.finishRefresh();
                }
            });

            smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Advancing first makes the request ask for the next page, and error steps it
                    // back if that request fails.
                    page += 1;
                    schoolRequest();
                    refreshLayout.finishLoadMore();

                }
            });
        } else {
            setMajorData();
            majorRequest();
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    majorRequest();
                    refreshLayout.finishRefresh();
                }
            });

            smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page += 1;
                    majorRequest();
                    refreshLayout.finishLoadMore();

                }
            });
        }

    }

    private void schoolRequest() {
        // COLLECT_URL takes the page and a type flag, 0 for schools. With page 2, the request asks
        // for the second page of school records.
        String base = String.format(ApiConstant.COLLECT_URL, page, 0);
        presenter.onGetStartRequest(base, CollectSchoolBean.class);
    }

    private void majorRequest() {
        // Same URL with type flag 1 for majors, parsed as CollectMajorBean.
        String base = String.format(ApiConstant.COLLECT_URL, page, 1);
        presenter.onGetStartRequest(base, CollectMajorBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void success(Object response) {
        // The reply type decides which branch runs. A reply with a non-success code changes
        // nothing.
        if (response instanceof CollectSchoolBean) {
            CollectSchoolBean collectBean = (CollectSchoolBean) response;
            if (collectBean.getCode() == ApiConstant.SUCCEDCODE) {
                List<CollectSchoolBean.DataBean.RecordsBean> records = collectBean.getData().getRecords();
                if (page == 1) {
                    // An empty first page shows the empty-state view and empties the list.
                    if (records.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                        schoolsAdapter.setNewData(records);
                    } else {
                        noData.setVisibility(View.GONE);
                        schoolsAdapter.setNewData(records);
                    }
                } else {
                    // On later pages, an empty result marks the end of data so load-more stops,
                    // and a non-empty one is appended.
                    if (records.size() == 0) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        schoolsAdapter.addData(records);
                    }
                }

            }

        } else if (response instanceof CollectMajorBean) {
            CollectMajorBean collectBean = (CollectMajorBean) response;
            if (collectBean.getCode() == ApiConstant.SUCCEDCODE) {
                // Mirrors the school branch for major records: page 1 replaces the list and
                // toggles the empty view, and later pages append or end loading.
                List<CollectMajorBean.DataBean.RecordsBean> records = collectBean.getData().getRecords();
                if (page == 1) {
                    if (records.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                        majorAdapter.setNewData(records);
                    } else {
                        noData.setVisibility(View.GONE);
                        majorAdapter.setNewData(records);
                    }
                } else {
                    if (records.size() == 0) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        majorAdapter.addData(records);
                    }
                }

            }
        }

    }

    /**
     * A failed load-more gives its page back, so the next load-more asks for the same page.
     */
    @Override
    public void error(Object response) {
        // Example: a failed request for page 3 leaves page at 2, and a failed page 1 request
        // leaves it at 1.
        if (page > 1) {
            page -= 1;
        }
    }

    private void setSchoolData() {
        collectRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        schoolsAdapter = new SchoolsAdapter();
        collectRv.setAdapter(schoolsAdapter);
    }

    private void setMajorData() {
        collectRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        majorAdapter = new MajorAdapter();
        collectRv.setAdapter(majorAdapter);
    }

}
