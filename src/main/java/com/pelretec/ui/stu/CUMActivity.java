/*
 * Shows a paged list of records for one college, chosen by the "collegeId" intent extra, with
 * pull-to-refresh and load-more. initView binds the views and sets up the bar; initData then
 * starts the presenter, wires the list and sends the first request. Every request reads the shared
 * page counter. success() and error() use that same counter to decide whether a response replaces
 * the list, extends it, or ends loading.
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
import com.pelretec.ui.adapter.CUMAdapter;
import com.pelretec.ui.bean.ZsjzBean;
import com.pelretec.view.ViewI;

import java.util.List;

public class CUMActivity extends BaseActivity implements ViewI {


    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.cum_recy)
    RecyclerView cumRecy;
    private int page=1;
    private int collegeId;
    private CUMAdapter cumAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private PresenterImpl presenter;
    @BindView(R.id.no_date)
    LinearLayout noData;
    @Override
    public int initLayout() {
        return R.layout.activity_cum;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("招生简章",0,null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
         // The empty-state view shows until a first page with records arrives, and it stays
         // visible if that request fails; this relies on initView having bound the views already.
         noData.setVisibility(View.VISIBLE);
         // Without the extra, collegeId is 0 and is still put into the URL.
         collegeId = getIntent().getIntExtra("collegeId", 0);
         presenter = new PresenterImpl(this);
         setData();
         cumRequest();

    }

    /**
     *Cum 接口
     */

    private void cumRequest(){
        // The URL template is filled with collegeId and then page, and the response is parsed into
        // ZsjzBean for success().
        presenter.onGetStartRequest(
                String.format(ApiConstant.ZSJZ_URL,collegeId,page),
                ZsjzBean.class);
    }
    private void setData() {

        cumRecy.setLayoutManager(new LinearLayoutManager(this));
        cumAdapter = new CUMAdapter();
        cumRecy.setAdapter(cumAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, which makes success() replace the list instead
                // of appending to it.
                page=1;
                cumRequest();

                // The indicator is closed as soon as the request is sent, not when its response
                // arrives.
                refreshLayout.finishRefresh();

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // The counter is raised before the request, so success() sees the number of the
               // page just asked for; error() lowers it again if the request fails.
               page++;
               cumRequest();
                refreshLayout.finishLoadMore();

            }
        });
    }

    @Override
    public void success(Object data) {
        if (data instanceof ZsjzBean){
            ZsjzBean zsjzBean= (ZsjzBean) data;
            // Responses whose code differs from SUCCEDCODE change nothing on screen.
            if (zsjzBean.getCode()== ApiConstant.SUCCEDCODE){
                List<ZsjzBean.DataBean.RecordsBean> records = zsjzBean.getData().getRecords();
                // Example: after a refresh page is 1, so five records replace the list and hide
                // the empty view; on page 3 an empty list instead marks loading as finished with
                // no more data.
                if (page==1){
                    if (records.size()==0){
                        noData.setVisibility(View.VISIBLE);
                        // Passing the empty list still clears rows left from an earlier load.
                        cumAdapter.setNewData(records);
                    }else {
                        noData.setVisibility(View.GONE);

                        cumAdapter.setNewData(records);
                    }
                }else {
                    if (records.size()==0){
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }else {
                        cumAdapter.addData(records);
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
