/*
 * Notification list for likes and comments. initData creates the presenter, asks for page 1 and
 * marks every message read, scrolling to the bottom asks for the next page, and the clear button
 * asks the server to delete them all. Every reply comes back through success, which tells the
 * kinds apart by bean type. It appends non-empty pages, stops paging on an empty one, and empties
 * the list after a confirmed clear.
 */
package com.pelretec.ui.fss;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.MessageAdapter;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.MessageBean;
import com.pelretec.view.ViewI;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 消息 (点赞和评论的通知): 分页列出, 打开即全部标为已读, 右上角清空.
 */
public class MessageActivity extends BaseActivity implements ViewI {
    private PresenterImpl presenter;
    private MessageAdapter messageAdapter;
    private SmartRefreshLayout smartRefresh;
    /**
     * Last page requested. It starts at 1 and rises by one on each load-more.
     */
    private int page = 1;
    /**
     * Set only by the clear button, so the read-all reply, which is also a GmBean, doesn't empty
     * the list.
     */
    private boolean clear;

    @Override
    public int initLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        CustomActionBar myActionBar = findViewById(R.id.myActionBar);
        myActionBar.setBarCenter("消息", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myActionBar.setBarRightText("clear", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear = true;
                presenter.onDeleteStartRequest(ApiConstant.MESSAGE_CLEAR_URL, GmBean.class);
            }
        });
        RecyclerView recy = findViewById(R.id.message_recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        recy.setAdapter(messageAdapter);
        smartRefresh = findViewById(R.id.smart_refresh);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the reply arrives, so successive scrolls ask for 2,
                // then 3, and so on.
                page++;
                presenter.onGetStartRequest(String.format(ApiConstant.MESSAGE_LIST_URL, page), MessageBean.class);
                // The loading footer is closed right away, not when the reply arrives.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(String.format(ApiConstant.MESSAGE_LIST_URL, page), MessageBean.class);
        // No map is passed for this call.
        presenter.postbody(ApiConstant.READALL_URL, null, GmBean.class);
    }

    @Override
    public void success(Object data) {
        if (data instanceof MessageBean && ((MessageBean) data).getCode() == ApiConstant.SUCCEDCODE) {
            List<MessageBean.DataBean.RecordsBean> records = ((MessageBean) data).getData().getRecords();
            if (records.isEmpty()) {
                // An empty page means the end. The footer switches to no-more-data and further
                // load-more stops.
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                messageAdapter.addData(records);
            }
        } else if (data instanceof GmBean && ((GmBean) data).getCode() == ApiConstant.SUCCEDCODE && clear) {
            messageAdapter.cleatList();
        }
    }

    @Override
    public void error(Object data) {

    }
}
