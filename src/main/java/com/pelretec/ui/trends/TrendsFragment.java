/*
 * Shows a feed of moments in a RecyclerView under a header of shortcut links, pages through it,
 * and lets the user like or comment on items. loadData creates the presenter, builds the list in
 * setTrends and asks for the first page. Every server reply comes back through success, which
 * dispatches on the reply's class to fill the list, add a like or comment to one item, or fill the
 * header's title and dates. Adapter click callbacks store the picked moment id, list index and
 * reply target in shared fields (tid, pos, cid, replyNickname), which the popup and the input
 * dialog read later. lastId is both the paging cursor and the flag telling success whether a page
 * replaces or extends the list. A nested scroll listener starts the first fully visible video when
 * scrolling stops.
 */
package com.pelretec.ui.trends;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelretec.R;
import com.pelretec.app.MyApplication;
import com.pelretec.base.BaseFragment;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomJZVideo;
import com.pelretec.custom.InputTextMsgDialog;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.TrendsAdapter;
import com.pelretec.ui.bean.CommentBean;
import com.pelretec.ui.bean.ConfigBean;
import com.pelretec.ui.bean.DataBean;
import com.pelretec.ui.bean.LikeBean;
import com.pelretec.ui.bean.TrendsBean;
import com.pelretec.ui.drawer.EVPIActivity;
import com.pelretec.ui.fss.PhotoViewActivity;
import com.pelretec.ui.likebpop.LikePopupWindow;
import com.pelretec.ui.likebpop.OnPraiseOrCommentClickListener;
import com.pelretec.ui.pay.FwActivity;
import com.pelretec.ui.stu.AdmissionActivity;
import com.pelretec.ui.stu.FindUniversityActivity;
import com.pelretec.ui.stu.QueryMajorActivity;
import com.pelretec.ui.stu.SchoolRecommendActivity;
import com.pelretec.utils.ClickUtil;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 动态界面
 */
public class TrendsFragment extends BaseFragment implements ViewI {

    /**
     * Shown when the first page comes back empty and hidden when it has items.
     */
    @BindView(R.id.no_news)
    LinearLayout noNews;
    @BindView(R.id.recy_trends)
    RecyclerView recyTrends;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the binding returned by ButterKnife.bind in init.
     */
    Unbinder unbinder;


    private TrendsAdapter trendsAdapter;

    private LikePopupWindow likePopupWindow;

    private PresenterImpl presenter;

    /**
     * Only the most recent page received, not the whole list; onLoadMore takes its last element's
     * id as the next cursor.
     */
    private List<TrendsBean.DataBean> trendsList;

    /**
     * 0 makes the next TrendsBean reply replace the adapter data; any other value makes it append.
     */
    private int lastId = 0; //最后一条数据ID
    /**
     * Moment id of the row last picked; it goes into the like and comment URLs and the momentsId
     * parameter.
     */
    private int tid;
    private TextView tbTv;
    private TextView tbTime;

    /**
     * Data index of the row last picked: the adapter position minus 1 for the header row.
     */
    private int pos;
    /**
     * pos (and cid) as they were when the like or the comment was sent; its reply lands there.
     */
    private int likePos, commentPos, commentCid;
    /**
     * 1 if the picked item was already liked, else 0; passed to the popup to choose its text.
     */
    private int islike;

    @Override
    protected void init(View view) {
        // Fills noNews, recyTrends and smartRefresh, which setTrends and success use.
        unbinder = ButterKnife.bind(this, view);

        // One dialog serves both new comments and replies; what it sends depends on tid, pos and
        // cid at the moment the text is sent.
        inputTextMsgDialog = new InputTextMsgDialog(_mActivity, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Empty text only shows a toast and nothing is sent; text of spaces passes, since
                // only isEmpty is checked.
                if (!msg.isEmpty()) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("momentsId", tid);
                    param.put("content", msg);
                    // cid 0 means a top-level comment on the moment; a non-zero cid adds
                    // commentId, making it a reply to that comment.
                    if (cid != 0) {
                        param.put("commentId", cid);
                    }
                    commentPos = pos;
                    commentCid = cid;
                    // The server's answer arrives in success as a CommentBean.
                    presenter.postbody(String.format(ApiConstant.COMMENT_URL, tid), param, CommentBean.class);
                } else {
                    ToastUtils.show("评论内容不能为空");
                }
            }

        });
        inputTextMsgDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The hint is chosen at each show, so it reflects a nickname set by a comment-item
                // click just before; opened from the popup, the name is empty and the plain hint
                // appears.
                if(!replyNickname.isEmpty()){
                    inputTextMsgDialog.setHint("回复"+replyNickname);
                }else{
                    inputTextMsgDialog.setHint("说点什么");
                }
            }

        });
        //输入法消失监听
        inputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing here means the next dialog opened from the popup starts as a plain
                // comment prompt; cid is reset separately in onCommentClick.
                replyNickname = "";
                // Hides the keyboard using the window token of the root view passed to init;
                // getActivity() must be non-null when the dialog closes.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    @Override
    protected void loadData() {
        // The presenter must exist before setTrends, because setTrends may call configRequest,
        // which uses it.
        presenter = new PresenterImpl(this);
        // The adapter is built before the first request so it exists when the reply reaches
        // success.
        setTrends();
        trendsRequest();
    }
    /**
     * 系统配置
     */
    private void configRequest() {
        // The answer fills tbTv and tbTime in success.
        presenter.onGetStartRequest(ApiConstant.CONFIG_URL, ConfigBean.class);
    }
    /**
     * 动态列表
     */
    private void trendsRequest() {
        // No cursor; the reply replaces the list as long as lastId is 0.
        presenter.onGetStartRequest(ApiConstant.MOMENTS_URL, TrendsBean.class);
    }

    /**
     * 动态更多
     *
     * @param lastId 最后显示动态id
     */
    private void moreRequest(int lastId) {
        // lastId is substituted into MOMENTS_MORE_URL by String.format.
        presenter.onGetStartRequest(String.format(ApiConstant.MOMENTS_MORE_URL, lastId), TrendsBean.class);
    }

    private InputTextMsgDialog inputTextMsgDialog;

    // LikePopupWindow 弹出
    private void showLikePopupWindow(View view, int tid, int position, boolean hasLiked) {
        // Kept in fields because the popup callbacks and the comment dialog read them later.
        this.tid = tid;
        // position counts the header row, so adapter position 3 becomes data index 2.
        this.pos = position - 1;
        getCoordinateY(view);
        view.getHeight();
        if (hasLiked) {
            islike = 1;
        } else {
            islike = 0;
        }

        // The popup is built once and reused; later calls update it through setTextView and
        // setCurrentPosition.
        if (likePopupWindow == null) {
            likePopupWindow = new LikePopupWindow(_mActivity, islike);
        }
        // The listener is replaced on each call, and its callbacks read the fields pos and tid
        // rather than values captured here.
        likePopupWindow.setOnPraiseOrCommentClickListener(new OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int mCurrentPosition) {
                // Checks the adapter data, which success sets to liked after a like succeeds, so a
                // second like on the same item only shows a toast.
                if (trendsAdapter.getData().get(pos).isHasLiked()) {
                    ToastUtils.show("您已经点过赞了");
                } else {
                    likePos = pos;
                    presenter.postbody(String.format(ApiConstant.LIKE_URL, TrendsFragment.this.tid), null, LikeBean.class);
                }

                likePopupWindow.dismiss();

            }

            @Override
            public void onCommentClick(int mCurrentPosition) {
                // cid 0 makes the dialog send a top-level comment instead of a reply.
                cid = 0;
                inputTextMsgDialog.show();
                likePopupWindow.dismiss();

            }

        }).setTextView(islike).setCurrentPosition(position);

        // The same trigger toggles the popup: a tap while it is open closes it.
        if (likePopupWindow.isShowing()) {
            likePopupWindow.dismiss();
        } else {
            likePopupWindow.showPopupWindow(view);
        }
    }


    /**
     * Returns the view's y coordinate on screen; location[0] would be x.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }


    @Override
    public void success(Object t) {

        // Every reply, whatever its type, schedules an autoplay check one second later on the
        // looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAutoPlayScrollListener.autoPlayVideo(recyTrends);
            }
        }, 1000);

        if (t instanceof TrendsBean) {
            TrendsBean bean = (TrendsBean) t;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                // Holds only this page, so the next onLoadMore cursor comes from it.
                trendsList = bean.getData();
                // lastId 0 means the initial load or a pull to refresh; any other value means a
                // further page.
                switch (lastId) {
                    case 0: //首次加载数据
                        // An empty first page shows noNews and still sets the empty list, so rows
                        // from before a refresh disappear.
                        if (trendsList.size() == 0) {
                            noNews.setVisibility(View.VISIBLE);
                            trendsAdapter.setNewData(trendsList);
                        } else {
                            noNews.setVisibility(View.GONE);
                            trendsAdapter.setNewData(trendsList);
                        }
                        break;
                    default:
                        // An empty further page marks the footer as having no more data instead of
                        // adding rows.
                        if (trendsList.size() == 0) {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            trendsAdapter.addData(trendsList);
                        }
                        break;
                }
            } else {
                ToastUtils.show(bean.getMessage());
            }
        } else if (t instanceof LikeBean) {
            LikeBean bean = (LikeBean) t;
            // The server's answer is applied to the existing item locally instead of reloading the
            // list.
            if (bean.getCode() == 0) {
                // A like entry is built from the nickname and userId in the reply.
                TrendsBean.DataBean.LikesBean likesBean = new TrendsBean.DataBean.LikesBean();
                likesBean.setNickname(bean.getData().getNickname());
                likesBean.setUserId(bean.getData().getUserId());
                // likePos is the item the like was sent for, even if another item was picked
                // since. The new like is appended at the end of that item's likes.
                List<TrendsBean.DataBean.LikesBean> temp = trendsAdapter.getItem(likePos).getLikes();
                temp.add(temp.size(), likesBean);
                // Setting hasLiked makes the popup refuse a second like on this item.
                trendsAdapter.getData().get(likePos).setHasLiked(true);
                // likePos + 1 turns the data index back into the adapter position past the header.
                trendsAdapter.notifyItemChanged(likePos + 1);
            } else {
                ToastUtils.show(bean.getMessage());
            }
        } else if (t instanceof CommentBean) {
            CommentBean bean = (CommentBean) t;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                // The comment entry copies nickname, content, userId and id from the reply.
                TrendsBean.DataBean.CommentsBean commentsBean = new TrendsBean.DataBean.CommentsBean();
                commentsBean.setNickname(bean.getData().getNickname());
                commentsBean.setContent(bean.getData().getContent());
                commentsBean.setUserId(bean.getData().getUserId());
                commentsBean.setId(bean.getData().getId());
                // A non-zero commentCid means the comment was a reply, so the replied-to nickname
                // is kept; a top-level comment gets an empty string.
                if(commentCid != 0){
                    commentsBean.setCommentUserNickname(bean.getData().getCommentUserNickname());
                }else{
                    commentsBean.setCommentUserNickname("");
                }

                // As with likes, pos and cid at sending time decide which item and which kind of
                // comment are updated.
                List<TrendsBean.DataBean.CommentsBean> temp = trendsAdapter.getItem(commentPos).getComments();
                temp.add(temp.size(), commentsBean);
                trendsAdapter.notifyItemChanged(commentPos + 1);
            }
        }  else if (t instanceof ConfigBean) {
            // Fills the header texts: the title, and the start and end values joined by a hyphen.
            ConfigBean bean = (ConfigBean) t;
            if (bean.getCode() == ApiConstant.SUCCEDCODE) {
                // tbTv and tbTime are assigned in setTrends, which loadData runs before any
                // request is sent.
                tbTv.setText(bean.getData().getApplicationTitle());
                tbTime.setText(bean.getData().getApplicationStartDate()+"-"+bean.getData().getApplicationEndDate());
            }
        }
    }

    /**
     * Failed requests change nothing on screen and show no message.
     */
    @Override
    public void error(Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trends;
    }

    /**
     * Created in setTrends and kept so success can call autoPlayVideo directly.
     */
    private AutoPlayScrollListener mAutoPlayScrollListener;

    /**
     * Id of the comment being replied to; 0 means the next comment is top-level.
     */
    private int cid = 0;
    /**
     * Nickname shown in the dialog hint; empty means a plain comment.
     */
    private String replyNickname = "";

    /**
     * Builds the adapter with its header, then wires scrolling, video release, refresh, paging and
     * the row, picture and comment click handlers.
     */
    private void setTrends() {
        recyTrends.setLayoutManager(new LinearLayoutManager(getActivity()));
        trendsAdapter = new TrendsAdapter(false);

        // Inflated with no parent; which parts are visible depends on the stored user's identity.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_header_view, null);
        DataBean dataBean = MySettingSava.getInstance().getUserInfo();
        // Identity 0 shows studetn_header and fetches the config; 1 and 2 hide it; any other value
        // leaves the layout's default visibility.
        if (dataBean.getProfile().getIdentity() == 0) {
            inflate.findViewById(R.id.studetn_header).setVisibility(View.VISIBLE);
             configRequest();   //查询系统配置
        } else if (dataBean.getProfile().getIdentity() == 1) {
            inflate.findViewById(R.id.studetn_header).setVisibility(View.GONE);
        } else if (dataBean.getProfile().getIdentity() == 2) {
            inflate.findViewById(R.id.studetn_header).setVisibility(View.GONE);
        }
        // Kept as fields so success can fill them when the ConfigBean arrives.
        tbTv = inflate.findViewById(R.id.tb_tv);
        tbTime = inflate.findViewById(R.id.tb_time);


        inflate.findViewById(R.id.zjfd_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads InfoSava, not the MySettingSava used above; a non-zero class id opens
                // FwActivity, 0 opens EVPIActivity.
                if(InfoSava.getInstance().getUserInfo().getProfile().getJuniorHighSchoolClassId() != 0){
                    startActivity(new Intent(_mActivity, FwActivity.class));
                }else{
                    Intent intent = new Intent(_mActivity, EVPIActivity.class);
                    startActivity(intent);
                }
            }
        });
        inflate.findViewById(R.id.zdx_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FindUniversityActivity.class));
            }
        });
        inflate.findViewById(R.id.czy_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), QueryMajorActivity.class));
            }
        });
        inflate.findViewById(R.id.lqsj_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AdmissionActivity.class));
            }
        });
        inflate.findViewById(R.id.yxtj_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SchoolRecommendActivity.class));
            }
        });
        // The header takes adapter position 0, which is why positions coming from the adapter are
        // reduced by 1 and data indexes raised by 1 when notifying.
        trendsAdapter.addHeaderView(inflate);


        recyTrends.setAdapter(trendsAdapter);

        recyTrends.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only rows holding a jzvideo view count; all videos are released when such a row
                // leaves the window, unless the current player is full screen.
                Jzvd jzvd = view.findViewById(R.id.jzvideo);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        // The same instance is kept in the field so success can trigger a check without a scroll.
        mAutoPlayScrollListener = new AutoPlayScrollListener(getActivity());
        recyTrends.addOnScrollListener(mAutoPlayScrollListener);

        trendsAdapter.setRvItemClickListener(new TrendsAdapter.onRvItemClickListener() {

            @Override
            public void OnRvItemClickListener(View view, int id, int position, boolean hasLiked) {
                showLikePopupWindow(view, id, position, hasLiked);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor makes the next TrendsBean reply replace the list.
                lastId = 0;
                trendsRequest();
                // The refresh indicator is stopped at once, not when the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (trendsList != null) {
                    // Only the last index sets lastId: for a page of 10 items it takes
                    // trendsList.get(9).getId(); a null or empty page leaves lastId unchanged.
                    for (int i = 0; i < trendsList.size(); i++) {
                        if (i == trendsList.size() - 1) {
                            lastId = trendsList.get(i).getId();
                        }
                    }
                }
                // If lastId is still 0 here, success treats the reply as a first page and replaces
                // the list.
                moreRequest(lastId);
                refreshLayout.finishLoadMore();
            }
        });
        trendsAdapter.setPictureItemClickListener(new TrendsAdapter.onPictureItemClickListener() {
            @Override
            public void OnPictureItemClickListener(ArrayList<String> urls, String id, int pos) {
                // The activity opens only when isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    // Passes the url list and the tapped index, which the viewer reads as
                    // string_photo_id.
                    Intent intent = new Intent(_mActivity, PhotoViewActivity.class);
                    intent.putExtra("type", id);
                    intent.putExtra("tag", "string_photo");
                    intent.putStringArrayListExtra("string_photo_list", urls);
                    intent.putExtra("string_photo_id", pos);
                    _mActivity.startActivity(intent);
                }
            }
        });

        trendsAdapter.setCommentItemClickListener(new TrendsAdapter.onCommentItemClickListener() {
            @Override
            public void OnCommentItemClickListener(int momentsId, int pos, int commentId, String nickname) {
                ///评论item  回复
                TrendsFragment.this.pos=pos-1;
                // A non-zero cid and the nickname make the dialog send a reply and show a reply
                // hint; pos was already reduced by 1 for the header.
                TrendsFragment.this.cid = commentId;
                TrendsFragment.this.replyNickname = nickname;
                TrendsFragment.this.tid = momentsId;

                // show triggers onShow, which reads the replyNickname set just above.
                inputTextMsgDialog.show();

            }
        });
    }

    /**
     * Records the visible range while scrolling and, once scrolling stops, starts the first player
     * that is fully on screen.
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
        private enum VideoTagEnum {
            TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO
        }

        private Context context;
        /**
         * Updated in onScrolled; all stay 0 until the first scroll event.
         */
        private int firstVisibleItem = 0;
        private int lastVisibleItem = 0;
        private int visibleCount = 0;

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The check runs only when scrolling stops, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVideo(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // For visible positions 3 to 5 this gives 3. Before the first onScrolled it stays
                // 0, so autoPlayVideo does nothing.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }
        }

        /**
         * 判断RecyclerView里ItemView显示的高度，并滚动到整个视频可见时播放
         */
        private void autoPlayVideo(RecyclerView recyclerView) {
            // i indexes the RecyclerView's attached child views from 0 up to visibleCount, not
            // adapter positions.
            for (int i = 0; i < visibleCount; i++) {
                if(recyclerView!=null&&recyclerView.getChildAt(i)!=null&&recyclerView.getChildAt(i).findViewById(R.id.jzvideo)!=null)
                {
                    CustomJZVideo jzVideoPlayer = recyclerView.getChildAt(i).findViewById(R.id.jzvideo);

                    Rect rect = new Rect();

                    // getLocalVisibleRect gives the visible part in the view's own coordinates;
                    // for a 400 px player, 0 to 400 means fully visible, while 120 to 400 means
                    // its top is cut off.
                    jzVideoPlayer.getLocalVisibleRect(rect);
                    int videoheight = jzVideoPlayer.getHeight();
                    if (rect.top == 0 && rect.bottom == videoheight) {
                        {
                            // Only idle or errored players are started; one already playing or
                            // paused is left alone.
                            if (jzVideoPlayer.state == Jzvd.STATE_NORMAL
                                    || jzVideoPlayer.state == Jzvd.STATE_ERROR) {
                                Log.e("videoTest", "" + ""+jzVideoPlayer.state+"======================performClick======================");
                                // Playback starts through a click on the start button, so the
                                // player's own click logic runs.
                                jzVideoPlayer.startButton.performClick();
                                // Records the started player in the application-wide VideoPlaying
                                // field.
                                MyApplication.instance.VideoPlaying=jzVideoPlayer;
                            }
                            // The loop stops at the first fully visible player whether or not it
                            // started it, so at most one video starts per check.
                            return;
                        }
                    }

                }

                }

        }
    }

}
