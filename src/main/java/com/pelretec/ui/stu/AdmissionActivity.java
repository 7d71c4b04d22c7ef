/*
 * Searches colleges by keyword and lists the results page by page. initData sets up the list with
 * its refresh and load-more listeners and posts the first request. The search button, refresh and
 * load-more all change the shared page and keyword fields, then call collegesRequest, which posts
 * the keyword with the page in the URL. success replaces the list when page is 1 and appends
 * otherwise, and error steps page back after a failed load-more. Touches outside a focused text
 * field hide the soft keyboard.
 */
package com.pelretec.ui.stu;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.pelretec.custom.SearchEditText;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.LqsjAdapter;
import com.pelretec.ui.bean.CollegesListBean;
import com.pelretec.ui.bean.DynamicBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdmissionActivity extends BaseActivity implements ViewI {
    ArrayList<DynamicBean> mList = new ArrayList<>();
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.search)
    SearchEditText mSearch;
    @BindView(R.id.school_recy)
    RecyclerView schoolRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.no_date)
    LinearLayout noData;
    private LqsjAdapter lqsjAdapter;
    private PresenterImpl presenter;
    /**
     * Request body, created on first use and then reused; each request overwrites its single
     * keyword entry.
     */
    private Map<String, Object> map;
    /**
     * Page to request next; success reads it again to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Kept between requests, so refresh and load-more repeat the last searched keyword.
     */
    String keyword = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("录取数据", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearch.setHint("搜大学");
        mSearch.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // requireNonNull throws if the field has no text object. An empty query only shows
                // a toast and leaves keyword and page unchanged.
                if (Objects.requireNonNull(mSearch.getText()).toString().equals("")) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    keyword = mSearch.getText().toString();
                    // A new search restarts at page 1 so its results replace the list, and may load
                    // more again.
                    page = 1;
                    // Clears the end-of-data state that a previous search's empty page may have
                    // set.
                    smartRefresh.setNoMoreData(false);
                    collegesRequest();
                }
            }
        });

    }

    @Override
    public void initData() {
        // The adapter and listeners are set before the first request so that success can fill the
        // list.
        university();
        presenter = new PresenterImpl(this);
        collegesRequest();
    }

    private void collegesRequest() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("keyword", keyword);
        // The page goes into the URL, while the keyword travels in the posted body.
        presenter.postbody(String.format(ApiConstant.COLLEAGS_URL, page), map, CollegesListBean.class);
    }

    private void university() {
        schoolRecy.setLayoutManager(new LinearLayoutManager(this));
        lqsjAdapter = new LqsjAdapter();
        schoolRecy.setAdapter(lqsjAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                collegesRequest();
                // The indicator stops as soon as the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the response arrives; error() takes it back on failure, an
                // empty page leaves it advanced.
                page += 1;
                collegesRequest();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void success(Object o) {
        if (o instanceof CollegesListBean) {
            CollegesListBean collegesListBean = (CollegesListBean) o;

            if (collegesListBean.getCode() == ApiConstant.SUCCEDCODE) {

                List<CollegesListBean.DataBean.RecordsBean> records = collegesListBean.getData().getRecords();
                // A page-1 response replaces the list; an empty one also shows the no-data view,
                // and a non-empty one hides it.
                if (page == 1) {
                    if (records.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                        lqsjAdapter.setNewData(records);
                    } else {
                        noData.setVisibility(View.GONE);
                        lqsjAdapter.setNewData(records);
                    }
                } else {
                    // An empty later page ends load-more; otherwise the results are appended to
                    // what is shown.
                    if (records.size() == 0) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        lqsjAdapter.addData(records);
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked. The event is always passed on to super, so the
        // touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            // v is null when nothing has focus; null is not an EditText, so the check returns
            // false and the token call is never reached.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle, using the view's window position from getLocationInWindow. For an EditText at
     * left 40, top 100, 600 wide and 80 high, the inside is x between 40 and 640 and y between 100
     * and 180. A touch at (300, 250) therefore returns true. Edges count as outside because the
     * comparisons are strict.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Always clears focus from the search field, even if another EditText held it. It then hides
     * the keyboard only when a window token exists and the input method service is available.
     */
    private void hideKeyboard(IBinder token) {
        //清除掉焦点
        mSearch.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }


    @Override
    public int initLayout() {
        return R.layout.activity_find_university;
    }
}
