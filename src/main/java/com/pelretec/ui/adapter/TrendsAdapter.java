/*
 * Binds each trend post into a list row: avatar, time, text, a flow of liker names, a nested
 * comment list, and a grid of images or a single video. Each bind builds fresh nested adapters
 * from that post's data. Taps on the avatar, comments, media, message icon and optional delete
 * icon become calls on listeners the host sets through setters. Those listener fields are read
 * only when a tap happens, so setters may run before or after rows are bound, and a null listener
 * turns that tap into a no-op. The fields holding the comment adapter, media adapter, like list
 * and media type are overwritten by whichever row was bound last.
 */
package com.pelretec.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.custom.LikeTagFlowLayout;
import com.pelretec.ui.bean.TrendsBean;
import com.pelretec.ui.space.teacher.TeacherInfoActivity;
import com.pelretec.utils.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows come from TrendsBean.DataBean items, and the flag given at construction decides whether
 * rows show and wire the delete icon.
 */
public class TrendsAdapter extends BaseQuickAdapter<TrendsBean.DataBean, BaseViewHolder> {


    private CommentAdapter commentAdapter;
    private ContentImgAdapter contentImgAdapter;
    /**
     * Holds the likes of the row bound most recently; convert reassigns it before reading it.
     */
    private List<TrendsBean.DataBean.LikesBean> trendsThumbsUpList;
    /**
     * Media kind, set to "video" or "picture" during a bind and again on each media tap, then
     * passed to ContentImgAdapter and to the picture listener.
     */
    private String type;
    //是否显示删除按钮
    private boolean del;

    public void setDelItemClickListener(TrendsAdapter.onDelItemClickListener delItemClickListener) {
        this.delItemClickListener = delItemClickListener;
    }

    public void setCommentItemClickListener(TrendsAdapter.onCommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    private onDelItemClickListener delItemClickListener;
    private onCommentItemClickListener commentItemClickListener;

    /**
     * Starts with a null data list and the trends_item layout; rows appear once data is supplied
     * through the base adapter.
     */
    public TrendsAdapter(boolean del) {
        super(R.layout.trends_item, null);
        this.del = del;
    }

    /**
     * Called for each row as it is bound; it looks views up by id, then fills them from item in
     * this order: header, likes, comments, media, message icon, delete icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrendsBean.DataBean item) {
        LinearLayout likeLin = helper.getView(R.id.like_lin);
        LikeTagFlowLayout tfLike = helper.getView(R.id.tf_like);
        LinearLayout commentLin = helper.getView(R.id.comment_lin);
        RecyclerView commentRecy = helper.getView(R.id.comment_recy);
        ImageView messageImg = helper.getView(R.id.message_img);
        ImageView avatarImg = helper.getView(R.id.icon);
        RecyclerView imgRecy = helper.getView(R.id.img_recy);
        String pictures = item.getUrls();
        trendsThumbsUpList = item.getLikes();
        List<TrendsBean.DataBean.CommentsBean> comments = item.getComments();
        // Glide loads the avatar asynchronously and crops it to a circle.
        Glide.with(mContext).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImg);
        helper.setText(R.id.creat_time, item.getCreateTime()).setText(R.id.content, item.getContent()).setText(R.id.name, item.getNickname());

        // Tapping the avatar opens TeacherInfoActivity with the post author's user id under the
        // extra "tid".
        avatarImg.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, TeacherInfoActivity.class);
            intent.putExtra("tid", item.getUserId());
            mContext.startActivity(intent);
        });
        // The like row is shown only when the post has at least one like; the likers' nicknames
        // are copied into a string list for the flow layout.
        if (trendsThumbsUpList.size() != 0) {
            likeLin.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < trendsThumbsUpList.size(); i++) {
                list.add(trendsThumbsUpList.get(i).getNickname());
            }

            // With ten or more likes only the first ten names are shown, and the tenth tag also
            // carries the total from getLikeCount. For example, 15 likes give nine plain names,
            // then the tenth name followed by text with the count 15.
            if (list.size() >= 10) {
                List<String> listOnlyTen = list.subList(0, 10);
                tfLike.setAdapter(new TagAdapter<String>(listOnlyTen) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LinearLayout.inflate(mContext, R.layout.like_tv, null);
                        // Position 9 is the last of the ten tags, so the summary text goes only
                        // there.
                        if (position == 9) {
                            tv.setText(s + "等" + item.getLikeCount() + "人觉得很赞");
                        } else {
                            tv.setText(s);
                        }
                        return tv;
                    }
                });
            } else {
                // With fewer than ten likes, every name becomes a plain tag.
                tfLike.setAdapter(new TagAdapter<String>(list) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LinearLayout.inflate(mContext, R.layout.like_tv, null);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
        } else {
            likeLin.setVisibility(View.GONE);
        }
        // The comment section is shown only when the post has comments; a new CommentAdapter and
        // layout manager are set on every bind.
        if (comments.size() != 0) {
            commentLin.setVisibility(View.VISIBLE);
            commentRecy.setLayoutManager(new LinearLayoutManager(mContext));
            commentRecy.setAdapter(commentAdapter = new CommentAdapter());
            commentAdapter.setNewData(comments);
            commentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped comment is looked up in the post's own list by adapter position.
                    // The host gets the post id, this row's current layout position, the comment
                    // id and the comment author's nickname.
                    if (commentItemClickListener != null) {
                        int id = item.getComments().get(position).getId();
                        String nickname = item.getComments().get(position).getNickname();
                        commentItemClickListener.OnCommentItemClickListener(item.getId(), helper.getLayoutPosition(), id, nickname);
                    }
                }
            });
        } else {
            commentLin.setVisibility(View.GONE);
        }
        // URLs are comma separated; for example "a,b,c" yields three entries.
        String[] urlArray = pictures.split(",");
        ArrayList<String> pictureList = new ArrayList<>(Arrays.asList(urlArray));
        // The column count ends as 1 only when the split yields a single entry; every other branch
        // leaves it at 3, so "a,b" still gets a three-column grid.
        int spanCount = 3;
        if (pictureList.size() == 1) {
            spanCount = 1;
        } else if (pictures.length() == 2) {
            spanCount = 3;
        } else if (pictures.length() == 4) {
            spanCount = 3;
        } else if (pictures.length() >= 5) {
            spanCount = 3;
        }
        // The media grid appears only for a non-empty URL string. An empty string would split into
        // one blank entry, and this check keeps that entry from being displayed.
        if (!pictures.isEmpty()) {
            imgRecy.setVisibility(View.VISIBLE);
            type = "";
            imgRecy.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // Type 1 treats the whole URL string as one video entry instead of using the split
            // list; any other type shows the split pictures.
            if (item.getType() == 1) {
                type="video";
                ArrayList<String> videoList = new ArrayList<>();
                videoList.add(pictures);
                contentImgAdapter = new ContentImgAdapter(videoList,spanCount,type,"");
            }else{
                type="picture";
                contentImgAdapter = new ContentImgAdapter(pictureList,spanCount,type,"");
            }
            imgRecy.setAdapter(contentImgAdapter);
            contentImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap handler rebuilds the same list the grid was built from, so position
                    // indexes into what the user saw. A video tap passes a one-entry list holding
                    // the whole URL string.
                    if (item.getType() == 1) {
                        type="video";
                        if (pictureItemClickListener != null) {
                            ArrayList<String> videoList = new ArrayList<>();
                            videoList.add(pictures);
                            pictureItemClickListener.OnPictureItemClickListener(videoList,type, position);
                        }
                    }else{
                        type="picture";
                        if (pictureItemClickListener != null) {
                            pictureItemClickListener.OnPictureItemClickListener(pictureList,type, position);
                        }
                    }
                }
            });
        } else {
            imgRecy.setVisibility(View.GONE);
        }
        // The message icon reports the icon view itself, the post id, the row's layout position
        // and whether the post is already liked.
        messageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvItemClickListener != null) {
                    LogUtils.e(helper.getLayoutPosition() + "");
                    rvItemClickListener.OnRvItemClickListener(messageImg, item.getId(), helper.getLayoutPosition(), item.isHasLiked());
                }
            }
        });
//显示是否需要删除按钮
        if (del) {
            // The delete icon is made visible and wired only when the adapter was built with del
            // true; its callback gets the post id and the current layout position.
            ImageView delImg = helper.getView(R.id.del_img);
            delImg.setVisibility(View.VISIBLE);
            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (delItemClickListener != null) {
                        delItemClickListener.OnDelItemClickListener(item.getId(), helper.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Renders one comment line; a comment that replies to someone also shows a reply label and the
     * target's name.
     */
    private class CommentAdapter extends BaseQuickAdapter<TrendsBean.DataBean.CommentsBean, BaseViewHolder> {

        public CommentAdapter() {
            super(R.layout.comment_item, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, TrendsBean.DataBean.CommentsBean comment) {
            TextView hfView = holder.getView(R.id.hf);
            TextView hfNameView = holder.getView(R.id.hf_name);
            // A non-empty reply-target name marks a reply: the colon follows the target's name and
            // the author's name stays plain. Otherwise both reply views are hidden and the colon
            // follows the author's name.
            if (!comment.getCommentUserNickname().isEmpty()) {
                hfView.setVisibility(View.VISIBLE);
                hfNameView.setVisibility(View.VISIBLE);
                hfView.setText("回复");
                hfNameView.setText(comment.getCommentUserNickname() + ":");
                holder.setText(R.id.comment_name, comment.getNickname()).setText(R.id.comment_content, comment.getContent());
            } else {
                hfView.setVisibility(View.GONE);
                hfNameView.setVisibility(View.GONE);
                holder.setText(R.id.comment_name, comment.getNickname() + ":").setText(R.id.comment_content, comment.getContent());
            }
        }
    }

    /**
     * Receives the post id and the row's layout position at tap time, so the position matches the
     * row even after earlier rows move.
     */
    public interface onDelItemClickListener {
        void OnDelItemClickListener(int trendsId, int layoutPosition);
    }

    public interface onCommentItemClickListener {
        void OnCommentItemClickListener(int trendsId, int layoutPosition, int commentId, String name);
    }

    public interface onRvItemClickListener {
        void OnRvItemClickListener(View view, int trendsId, int layoutPosition, boolean isHasLiked);
    }

    /**
     * Receives the list behind the media grid, the media type string and the tapped index into
     * that list.
     */
    public interface onPictureItemClickListener {
        void OnPictureItemClickListener(ArrayList<String> list, String type, int position);
    }

    private onRvItemClickListener rvItemClickListener;

    public void setRvItemClickListener(onRvItemClickListener rvItemClickListener) {
        this.rvItemClickListener = rvItemClickListener;
    }

    private onPictureItemClickListener pictureItemClickListener;

    public void setPictureItemClickListener(onPictureItemClickListener pictureItemClickListener) {
        this.pictureItemClickListener = pictureItemClickListener;
    }

}
