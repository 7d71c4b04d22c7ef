/*
 * Lists colleges page by page, filtered by a search keyword, with pull-to-refresh and load-more.
 * The soft keyboard closes when the user touches outside the focused text field. The search box,
 * refresh and load-more all set the shared page and keyword fields and then call
 * collegesRequest(), which posts them. success() and error() read page to decide whether to
 * replace the list, extend it, or step back. initData must create the presenter before the first
 * collegesRequest(), since that method uses it.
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
import com.pelretec.ui.adapter.FindUniversityAdapter;
import com.pelretec.ui.bean.CollegesListBean;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FindUniversityActivity extends BaseActivity implements ViewI {


    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.school_recy)
    RecyclerView schoolRecy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.search)
    SearchEditText mSearch;
    private FindUniversityAdapter findUniversityAdapter;
    private Map<String, Object> map;
    private PresenterImpl presenter;
    @BindView(R.id.no_date)
    LinearLayout noData;
    int page=1;
    /**
     * Starts empty, so the first request asks for colleges with no keyword filter.
     */
    String keyword="";

    @Override
    public int initLayout() {
        return R.layout.activity_find_university;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        myActionBar.setBarCenter("找大学", 0, null);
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
                // If getText() returned null this would throw. An empty box shows a toast and
                // leaves keyword, page and the list unchanged.
                if (Objects.requireNonNull(mSearch.getText()).toString().equals("")){

                    ToastUtils.show("搜索内容不能为空");
                    return;
                }
                keyword=mSearch.getText().toString();
                page=1;
                // A search may follow a run that ended with no more data; this turns load-more
                // back on for the new keyword's pages.
                smartRefresh.setNoMoreData(false);
                collegesRequest();
            }
        });

    }

    @Override
    public void initData() {
        // The adapter must exist before the first request, because success() fills it when the
        // response arrives.
        university();
        presenter = new PresenterImpl(this);
        collegesRequest();

    }

    private void university() {


        schoolRecy.setLayoutManager(new LinearLayoutManager(this));

        findUniversityAdapter = new FindUniversityAdapter();
        schoolRecy.setAdapter(findUniversityAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current keyword and reloads from page 1; the indicator closes
                // as soon as the request is sent.
                page=1;
                collegesRequest();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so success() sees the page just
                // requested; error() lowers it again if the request fails.
                page++;
                collegesRequest();
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * college 接口
     */

    private void collegesRequest() {
        // One map is created lazily and reused; each request overwrites its single "keyword"
        // entry.
        if (map==null){
            map=new HashMap<>();
        }
        map.put("keyword",keyword);

        // Only page goes into the URL. The keyword travels in the posted body, and the reply is
        // parsed into CollegesListBean for success().
        presenter.postbody(
                String.format(ApiConstant.COLLEAGS_URL,page),map,CollegesListBean.class);
    }

    @Override
    public void success(Object data) {
        if (data instanceof CollegesListBean) {
            CollegesListBean collegesListBean= (CollegesListBean) data;
            if (collegesListBean.getCode()== ApiConstant.SUCCEDCODE){
                List<CollegesListBean.DataBean.RecordsBean> records = collegesListBean.getData().getRecords();
                // Example: a search with no matches on page 1 shows the empty view and clears the
                // old rows; an empty later page instead stops load-more.
                if (page==1){
                    if (records.size()==0){
                        noData.setVisibility(View.VISIBLE);
                        findUniversityAdapter.setNewData(records);
                    }else {
                        noData.setVisibility(View.GONE);

                        findUniversityAdapter.setNewData(records);
                    }
                }else {
                    if (records.size()==0){
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }else {
                        findUniversityAdapter.addData(records);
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. The event is always passed on, so the
        // touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // A null focus fails the instanceof test in isShouldHideKeyboard, so v is never
            // dereferenced when nothing has focus.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v     当前焦点的view
     * @param event 点击事件
     * @return 是否隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Example: a field at window position (20, 100) sized 300 by 50 spans x 20 to 320 and
            // y 100 to 150, so a touch at (400, 120) is outside and the keyboard is hidden.
            // Because the comparisons are strict, a touch exactly on an edge also counts as
            // outside.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token 焦点view所在window的token
     */
    private void hideKeyboard(IBinder token) {

        // Focus is taken from the search box whichever text field was focused, and it is cleared
        // even when the token is null.
        mSearch.clearFocus();//失去焦点
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }
}
