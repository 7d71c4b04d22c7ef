/*
 * Shows a paged list of recommended schools, with pull-to-refresh and load-more. initData sets up
 * the list and both listeners, then asks the presenter for the page held in the page field.
 * success either replaces the list (page 1) or appends to it, and error steps the page back after
 * a failed load-more. The page counter is the one piece of state shared by the listeners, the
 * request and both callbacks.
 */
package com.pelretec.ui.stu;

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
import com.pelretec.ui.adapter.SchoolRecommendAdapter;
import com.pelretec.ui.bean.SChoolRecBean;
import com.pelretec.view.ViewI;

import java.util.List;

public class SchoolRecommendActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.school_recy)
    RecyclerView schoolRecy;
    /**
     * Created in setData; success calls setNewData or addData on it, so setData must run before
     * any response arrives.
     */
    private SchoolRecommendAdapter schoolRecommendAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based page number formatted into the request URL; refresh resets it to 1 and load-more
     * raises it.
     */
    private int page=1;
    /**
     * Built with this activity as its ViewI, so results come back through success and error.
     */
    private PresenterImpl presenter;
    @BindView(R.id.no_date)
    LinearLayout noData;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("院校推荐", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Runs before the first request so the adapter exists when success fills it; it also needs
        // initView to have bound schoolRecy and smartRefresh.
        setData();
        presenter = new PresenterImpl(this);
        YxtjRequest();
    }

    private void YxtjRequest() {
        // Formats the current page into the list URL, so page 3 asks for the third page, and names
        // SChoolRecBean as the type to parse.
        presenter.onGetStartRequest(String.format(ApiConstant.YXTJ_URL,page), SChoolRecBean.class);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_school_recommend;
    }

    //院校推荐数据填充
    private void setData() {
        schoolRecy.setLayoutManager(new LinearLayoutManager(this));
        schoolRecommendAdapter = new SchoolRecommendAdapter();
        schoolRecy.setAdapter(schoolRecommendAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page so the response replaces the whole list rather than being
                // appended to it.
                page=1;
                YxtjRequest();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the query asks for the next page; error() lowers
                // it again if the request fails.
                page++;
                YxtjRequest();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void success(Object data) {
        // Other object types and non-success codes are ignored, leaving the list as it was.
        if (data instanceof SChoolRecBean){
            SChoolRecBean sChoolRecBean= (SChoolRecBean) data ;
            if (sChoolRecBean.getCode()== ApiConstant.SUCCEDCODE){
                List<SChoolRecBean.DataBean.RecordsBean> records = sChoolRecBean.getData().getRecords();
                // On page 1 the list is replaced even when empty, which clears rows from an
                // earlier load; the empty view shows only for zero records.
                if (page==1){
                    if (records.size()==0){
                        noData.setVisibility(View.VISIBLE);
                        schoolRecommendAdapter.setNewData(records);
                    }else {
                        noData.setVisibility(View.GONE);
                        schoolRecommendAdapter.setNewData(records);
                    }
                }else {
                    // An empty later page means the list has ended, so load-more switches to its
                    // no-more-data state while page keeps the raised value.
                    if (records.size()==0){
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }else {
                        schoolRecommendAdapter.addData(records);
                    }
                }

            }
        }
    }

    @Override
    public void error(Object data) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page>1){
            page--;
        }
    }
}
