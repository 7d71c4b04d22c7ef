/*
 * Shows a pageable list of moments for the uid extra, titled 我的动态 when the space extra is 0 and 空间
 * otherwise, fetched through PresenterImpl. initView picks one of two list setups and wires one
 * shared comment dialog, and initData creates the presenter and requests the first page. Click
 * handlers store the target moment id in tid, its row index in pos and a reply id in cid, then
 * send a request. success dispatches on the response type and edits the row at that pos. A scroll
 * listener starts the first fully visible video, and detached video rows release playback.
 */
package com.pelretec.ui.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelretec.R;
import com.pelretec.app.MyApplication;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.CustomJZVideo;
import com.pelretec.custom.InputTextMsgDialog;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.TrendsAdapter;
import com.pelretec.ui.bean.CommentBean;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.LikeBean;
import com.pelretec.ui.bean.TrendsBean;
import com.pelretec.ui.fss.MessageActivity;
import com.pelretec.ui.fss.PhotoViewActivity;
import com.pelretec.ui.likebpop.LikePopupWindow;
import com.pelretec.ui.likebpop.OnPraiseOrCommentClickListener;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的动态与他人动态
 */

public class TeacherTrendsActivity extends BaseActivity implements ViewI {
    /**
     * ButterKnife.bind in initView fills these six view fields by id; they are null before that
     * call.
     */
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recy_trends)
    RecyclerView mineTrendsRecy;
    @BindView(R.id.no_news)
    LinearLayout noNews;
    @BindView(R.id.wd_img)
    ImageView wdImg;
    @BindView(R.id.rr)
    RelativeLayout rr;

    private TrendsAdapter trendsAdapter;
    /**
     * Holds only the most recently received page, not the whole list: success overwrites it on
     * every list response, and onLoadMore reads its last id.
     */
    private List<TrendsBean.DataBean> trendsList;
    private LikePopupWindow likePopupWindow;
    private InputTextMsgDialog inputTextMsgDialog;
    private PresenterImpl presenter;
    /**
     * Cursor for the next page. A value of 0 means first page, and success uses that to choose
     * between replacing rows and appending them.
     */
    private int lastId = 0;
    private int tid;//点赞评论的说说的id
    /**
     * Sent as commentId when non-zero. A comment click sets it, and commenting from the like popup
     * resets it to 0.
     */
    private int cid = 0;
    /**
     * success reads pos to find the row to remove or update, so it must still point at the same
     * row when the response arrives.
     */
    private int pos;//点赞评论的是第几个item
    /**
     * Nickname being replied to. It sets the dialog hint and is cleared on every dismiss.
     */
    private String ne = "";
    private int uid;//查看某人
    /**
     * 1 when the tapped moment was already liked, else 0; passed to the like popup.
     */
    private int islike;//是否已经点赞
    private AutoPlayScrollListener mAutoPlayScrollListener; //视频自动播放监听器

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing space extra counts as 0, which gives the 我的动态 mode with the MessageActivity
        // button; any other value gives the 空间 mode.
        int space = intent.getIntExtra("space", 0);
        // uid defaults to 0 and is formatted into both list URLs.
        uid = intent.getIntExtra("uid", 0);
        if (space == 0) {
            myActionBar.setVisibility(View.VISIBLE);
            setMyTrends();
            myActionBar.setBarCenter("我的动态", 0, null);
            myActionBar.setBarRightImage("more", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TeacherTrendsActivity.this, MessageActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            myActionBar.setVisibility(View.VISIBLE);
            setMyTrendsNoDel();
            myActionBar.setBarCenter("空间", 0, null);
        }
        rr.setVisibility(View.VISIBLE);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One dialog is reused for every comment, so tid, cid and ne must be set before show() for
        // a comment to target the right moment.
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

            @Override
            public void onTextSend(String msg) {
                // An empty message only shows a toast. Otherwise the body carries momentsId and
                // content, plus commentId when cid is non-zero, and tid is also formatted into the
                // URL; for example tid 12 with cid 0 sends a top-level comment on moment 12.
                if (!msg.isEmpty()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("momentsId", tid);
                    map.put("content", msg);
                    if (cid != 0) {
                        map.put("commentId", cid);
                    }
                    // presenter is assigned in initData; this callback reads it only when the user
                    // sends text.
                    presenter.postbody(String.format(ApiConstant.COMMENT_URL, tid), map, CommentBean.class);

                } else {
                    ToastUtils.show("评论内容不能为空");
                }

            }
        });
        inputTextMsgDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (!ne.isEmpty()) {
                    inputTextMsgDialog.setHint("回复" + ne);
                } else {
                    inputTextMsgDialog.setHint("说点什么");
                }
            }
        });
        inputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing ne means the next show falls back to the 说点什么 hint unless a comment
                // click sets a name again.
                ne = "";
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    // The keyboard is hidden only when a focused view is attached to a window,
                    // because hideSoftInputFromWindow needs its token.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        // Must exist before trendsRequest, which sends through it.
        presenter = new PresenterImpl(this);

        trendsRequest();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_trends;
    }

    //是否删除按钮
    private void setMyTrends() {
        mineTrendsRecy.setLayoutManager(new LinearLayoutManager(this));
        // Passing true is one of two differences from setMyTrendsNoDel; the other is the
        // confirmation text set on the delete dialog below.
        trendsAdapter = new TrendsAdapter(true);
        mineTrendsRecy.setAdapter(trendsAdapter);
        //监听recyclerview item 状态
        mineTrendsRecy.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows holding a video trigger this, but detaching any such row releases
                // every video, unless the current player's screen is SCREEN_FULLSCREEN.
                Jzvd videoView = view.findViewById(R.id.jzvideo);
                if (videoView != null) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        // 非全屏时释放视频
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        //添加视频自动播放监听器
        mAutoPlayScrollListener = new AutoPlayScrollListener(this);
        // The instance is kept in mAutoPlayScrollListener so that success can call autoPlayVideo
        // after data loads.
        mineTrendsRecy.addOnScrollListener(mAutoPlayScrollListener);
        //动态条目删除监听
        trendsAdapter.setDelItemClickListener(new TrendsAdapter.onDelItemClickListener() {
            @Override
            public void OnDelItemClickListener(int trendsId, int position) {
                // pos is stored now because the delete response, handled in success, removes the
                // row at pos.
                pos = position;
                View layout = getLayoutInflater().inflate(R.layout.clear_pop, null);
                ((TextView) layout.findViewById(R.id.hint)).setText("确定要删除这个说说吗？");
                Dialog dialog = new Dialog(TeacherTrendsActivity.this);
                dialog.setContentView(layout);
                dialog.show();
                layout.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The row is not removed here. success removes it only when the GmBean
                        // response reports success.
                        presenter.onDeleteStartRequest(String.format(ApiConstant.TRENDS_DELETE_URL, trendsId), GmBean.class);

                    }
                });

            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request starts, not when success receives the
                // page.
                trendsRequest();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the last index is kept, so lastId becomes the id of the final item in the
                // latest page; for example, a page with ids 30, 29 and 28 gives 28. On a null or
                // empty page lastId keeps its value, and a value of 0 makes success treat the
                // reply as a first page.
                if (trendsList != null) {
                    for (int i = 0; i < trendsList.size(); i++) {
                        if (i == trendsList.size() - 1) {
                            lastId = trendsList.get(i).getId();
                        }
                    }
                }
                moreRequest(lastId);
                refreshLayout.finishLoadMore();
            }
        });
        trendsAdapter.setRvItemClickListener(new TrendsAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(View view, int tids, int pos, boolean isLike) {
                // showLikePopupWindow records tids and pos for the like or comment that follows.
                showLikePopupWindow(view, tids, pos, isLike);
            }
        });
        trendsAdapter.setPictureItemClickListener(new TrendsAdapter.onPictureItemClickListener() {
            @Override
            public void OnPictureItemClickListener(ArrayList<String> list, String type, int pos) {
                Intent intent = new Intent(TeacherTrendsActivity.this, PhotoViewActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("tag", "string_photo");
                intent.putStringArrayListExtra("string_photo_list", list);
                intent.putExtra("string_photo_id", pos);// 被选中的ImageView的下标值
                startActivity(intent);
            }
        });
        trendsAdapter.setCommentItemClickListener(new TrendsAdapter.onCommentItemClickListener() {
            @Override
            public void OnCommentItemClickListener(int trendsId, int pos, int uid, String nickName) {
                // The uid argument of the clicked comment becomes cid and is therefore sent as
                // commentId, and nickName becomes the reply hint.
                TeacherTrendsActivity.this.pos = pos;
                cid = uid;
                ne = nickName;
                tid = trendsId;
                inputTextMsgDialog.show();

            }
        });

    }


    //是否删除按钮
    private void setMyTrendsNoDel() {
        mineTrendsRecy.setLayoutManager(new LinearLayoutManager(this));
        // Same wiring as setMyTrends, except the adapter gets false and the delete dialog keeps
        // the layout's own hint text.
        trendsAdapter = new TrendsAdapter(false);
        mineTrendsRecy.setAdapter(trendsAdapter);
        //监听recyclerview item 状态
        mineTrendsRecy.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd videoView = view.findViewById(R.id.jzvideo);
                if (videoView != null) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        // 非全屏时释放视频
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        //添加视频自动播放监听器
        mAutoPlayScrollListener = new AutoPlayScrollListener(this);
        mineTrendsRecy.addOnScrollListener(mAutoPlayScrollListener);
        //动态条目删除监听
        trendsAdapter.setDelItemClickListener(new TrendsAdapter.onDelItemClickListener() {
            @Override
            public void OnDelItemClickListener(int trendsId, int position) {
                // pos is kept for success, which removes that row once the deletion succeeds.
                pos = position;
                View layout = getLayoutInflater().inflate(R.layout.clear_pop, null);
                Dialog dialog = new Dialog(TeacherTrendsActivity.this);
                dialog.setContentView(layout);
                dialog.show();
                layout.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        presenter.onDeleteStartRequest(String.format(ApiConstant.TRENDS_DELETE_URL, trendsId), GmBean.class);

                    }
                });

            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                trendsRequest();
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // As in setMyTrends, lastId comes from the last item of the latest page only.
                if (trendsList != null) {
                    for (int i = 0; i < trendsList.size(); i++) {
                        if (i == trendsList.size() - 1) {
                            lastId = trendsList.get(i).getId();
                        }
                    }
                }
                moreRequest(lastId);
                refreshLayout.finishLoadMore();
            }
        });
        trendsAdapter.setRvItemClickListener(new TrendsAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(View view, int tids, int pos, boolean isLike) {
                showLikePopupWindow(view, tids, pos, isLike);
            }
        });
        trendsAdapter.setPictureItemClickListener(new TrendsAdapter.onPictureItemClickListener() {
            @Override
            public void OnPictureItemClickListener(ArrayList<String> list, String type, int pos) {
                Intent intent = new Intent(TeacherTrendsActivity.this, PhotoViewActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("tag", "string_photo");
                intent.putStringArrayListExtra("string_photo_list", list);
                intent.putExtra("string_photo_id", pos);// 被选中的ImageView的下标值
                startActivity(intent);
            }
        });
        trendsAdapter.setCommentItemClickListener(new TrendsAdapter.onCommentItemClickListener() {
            @Override
            public void OnCommentItemClickListener(int trendsId, int pos, int uid, String nickName) {
                // Stores the target for the shared dialog; the comment's uid is what gets sent as
                // commentId.
                TeacherTrendsActivity.this.pos = pos;
                cid = uid;
                ne = nickName;
                tid = trendsId;
                inputTextMsgDialog.show();

            }
        });

    }

    /**
     * 显示点赞评论弹窗
     */
    private void showLikePopupWindow(View anchor, int tids, int pos, boolean islike) {
        // tid and pos are shared with the dialog and success, so a like or comment sent from this
        // popup targets this moment and row.
        tid = tids;
        this.pos = pos;
        getCoordinateY(anchor);
        anchor.getHeight();
        if (islike) {
            this.islike = 1;
        } else {
            this.islike = 0;
        }
        // The popup is built once with the first islike value; later calls refresh it through
        // setTextView below.
        if (likePopupWindow == null) {
            likePopupWindow = new LikePopupWindow(this, this.islike);
        }
        // The listener is set again on every call because the popup instance is reused.
        likePopupWindow.setOnPraiseOrCommentClickListener(new OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int pos) {
                // An already-liked row only shows a toast. Otherwise a like with a null body is
                // posted for tid. The popup closes in both cases.
                if (trendsAdapter.getData().get(TeacherTrendsActivity.this.pos).isHasLiked()) {
                    ToastUtils.show("您已经点过赞了");
                } else {
                    presenter.postbody(String.format(ApiConstant.LIKE_URL, tid), null, LikeBean.class);

                }
                likePopupWindow.dismiss();
            }

            @Override
            public void onCommentClick(int pos) {
                // Resetting cid makes the dialog send a top-level comment with no commentId; ne is
                // not set on this path.
                cid = 0;
                inputTextMsgDialog.show();
                likePopupWindow.dismiss();
            }
        }).setTextView(this.islike).setCurrentPosition(pos);
        // Tapping while the popup is showing closes it instead of reopening it.
        if (likePopupWindow.isShowing()) {
            likePopupWindow.dismiss();
        } else {
            likePopupWindow.showPopupWindow(anchor);
        }
    }

    /**
     * 获取点击view的坐标
     */
    private int getCoordinateY(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // location[1] is the view's top edge in screen pixels.
        return location[1];
    }

    /**
     * 动态请求网络
     */
    private void trendsRequest() {
        // 刷新时从第一页重新加载
        lastId = 0;
        // success relies on lastId being 0 to replace the rows; this URL takes only uid.
        presenter.onGetStartRequest(String.format(ApiConstant.MOMENTS_MINE_URL, uid), TrendsBean.class);
    }

    /**
     * 加载更多网络数据
     */
    private void moreRequest(int lastId) {
        // lastId is formatted after uid. An empty reply ends paging in success.
        presenter.onGetStartRequest(String.format(ApiConstant.MOMENTS_MINE_MORE_URL, uid, lastId), TrendsBean.class);
    }

    @Override
    public void success(Object data) {
        // Every response, including failures and non-list types, schedules autoPlayVideo one
        // second later on a Handler tied to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAutoPlayScrollListener.autoPlayVideo(mineTrendsRecy);
            }
        }, 1000);
        if (data instanceof TrendsBean) {
            TrendsBean bean = (TrendsBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                // trendsList is replaced by this page even on load-more, which is why onLoadMore
                // reads the cursor from it.
                trendsList = bean.getData();
                if (lastId == 0) {
                    // A first page replaces the rows; an empty one shows noNews, a non-empty one
                    // hides it.
                    if (trendsList.size() == 0) {
                        noNews.setVisibility(View.VISIBLE);
                    } else {
                        noNews.setVisibility(View.GONE);
                    }
                    trendsAdapter.setNewData(trendsList);
                } else {
                    // An empty later page stops further load-more; a non-empty one is appended
                    // after the existing rows.
                    if (trendsList.size() == 0) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        trendsAdapter.addData(trendsList);
                    }
                }
            } else {
                // A non-success code only shows the server's message, and the list is left
                // unchanged.
                ToastUtils.show(bean.getMessage());
            }
        } else if (data instanceof GmBean) {
            GmBean bean = (GmBean) data;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                ToastUtils.show("删除说说成功");
                trendsAdapter.remove(pos);
            }
        } else if (data instanceof LikeBean) {
            LikeBean bean = (LikeBean) data;
            // The response code is not checked here; a non-null nickname alone appends a like
            // entry to the row at pos. The row is then marked liked so that the popup refuses a
            // second like, and it is redrawn.
            if (bean.getData().getNickname() != null) {
                TrendsBean.DataBean.LikesBean likesBean = new TrendsBean.DataBean.LikesBean();
                likesBean.setNickname(bean.getData().getNickname());
                likesBean.setUserId(bean.getData().getUserId());
                List<TrendsBean.DataBean.LikesBean> likes = trendsAdapter.getItem(pos).getLikes();
                likes.add(likes.size(), likesBean);
                trendsAdapter.getData().get(pos).setHasLiked(true);
                trendsAdapter.notifyItemChanged(pos);
            }

        } else if (data instanceof CommentBean) {
            CommentBean bean = (CommentBean) data;
            // cid is read again here, so it must be unchanged since sending. A reply then keeps
            // the server's replied-to nickname, and a top-level comment stores an empty one.
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                TrendsBean.DataBean.CommentsBean commentsBean = new TrendsBean.DataBean.CommentsBean();
                commentsBean.setNickname(bean.getData().getNickname());
                commentsBean.setContent(bean.getData().getContent());
                commentsBean.setUserId(bean.getData().getUserId());
                commentsBean.setId(bean.getData().getId());
                if (cid != 0) {
                    commentsBean.setCommentUserNickname(bean.getData().getCommentUserNickname());
                } else {
                    commentsBean.setCommentUserNickname("");
                }
                List<TrendsBean.DataBean.CommentsBean> comments = trendsAdapter.getItem(pos).getComments();
                comments.add(comments.size(), commentsBean);
                trendsAdapter.notifyItemChanged(pos);
            }
        }
    }

    @Override
    public void error(Object error) {

    }

    /**
     * 视频列表滑动监听
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
        /**
         * visibleCount is updated only in onScrolled, so until the first onScrolled call it is 0
         * and autoPlayVideo does nothing.
         */
        private int firstVisibleItem = 0, lastVisibleItem = 0, visibleCount = 0;
        private Context context;

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Autoplay is checked only when scrolling stops, not on every scroll step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVideo(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only a LinearLayoutManager updates the counts; any other manager leaves the previous
            // values.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Last minus first, plus one: for example, first 2 and last 4 give 3, and
                // autoPlayVideo then visits child indices 0 to 2.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;

            }

        }

        private void autoPlayVideo(RecyclerView recyclerView) {
            // Indices are child positions inside the RecyclerView, not adapter positions. Children
            // without a jzvideo view are skipped.
            for (int i = 0; i < visibleCount; i++) {
                if ((recyclerView == null) || (recyclerView.getChildAt(i)) == null || (recyclerView.getChildAt(i).findViewById(R.id.jzvideo) == null)) {
                    continue;
                }
                CustomJZVideo jzVideo = recyclerView.getChildAt(i).findViewById(R.id.jzvideo);
                Rect rect = new Rect();
                jzVideo.getLocalVisibleRect(rect);  //获取view在当前屏幕的局部可见范围
                int videoHeight = jzVideo.getHeight();
                // Only a video whose visible rect spans its full height counts. For example,
                // height 400 needs top 0 and bottom 400, so a player cut off with top 50 is
                // skipped.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    // 仅在未播放或出错状态时开始播放
                    if (jzVideo.state == Jzvd.STATE_NORMAL || jzVideo.state == Jzvd.STATE_ERROR) {
                        Log.e("videoTest", jzVideo.state + "======================performClick======================");
                        jzVideo.startButton.performClick();
                        // The started player is recorded in the application-wide VideoPlaying
                        // field.
                        MyApplication.instance.VideoPlaying = jzVideo;
                    }
                    // The loop stops at the first fully visible video whether or not it was
                    // started, so at most one video starts per call.
                    return;
                }
            }
        }


    }
}
