/*
 * A callback pair that tells a host which praise-list or comment-list item was tapped, by
 * position.
 */
package com.pelretec.ui.likebpop;

public interface OnPraiseOrCommentClickListener {

    //点赞列表的点击事件
    void onPraiseClick(int position);

    //评论列表的点击事件
    void onCommentClick(int position);
}
