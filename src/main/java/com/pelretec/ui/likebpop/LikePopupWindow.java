/*
 * Like-and-comment popup for a list of moments. The caller builds it with the liked state, sets
 * the listener and the item position through chained setters, and then shows it beside an anchor.
 * Both taps forward the stored position, so setCurrentPosition must run before each show when one
 * popup serves several items.
 */
package com.pelretec.ui.likebpop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelretec.R;

/**
 * 点赞/评论弹窗: opens to the left of the moment's more button with 赞 (已赞 once liked) and 评论;
 * a tap reports the current position to the OnPraiseOrCommentClickListener.
 */
public class LikePopupWindow extends PopupWindow {

    private final TextView praiseView;
    private OnPraiseOrCommentClickListener mListener;
    private int mCurrentPosition;

    public LikePopupWindow(Context context, int isLiked) {
        // Wrap-content and focusable. With a background set and outside touch on, a tap elsewhere
        // closes it.
        super(View.inflate(context, R.layout.pop_like, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        praiseView = getContentView().findViewById(R.id.tv_praise);
        praiseView.setOnClickListener(v -> {
            // The listener may still be unset when a tap comes in, and the tap is then ignored.
            if (mListener != null) {
                mListener.onPraiseClick(mCurrentPosition);
            }
        });
        getContentView().findViewById(R.id.tv_comment).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCommentClick(mCurrentPosition);
            }
        });
        setTextView(isLiked);
    }

    public LikePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener listener) {
        mListener = listener;
        return this;
    }

    /** 1: the moment is already liked. */
    public LikePopupWindow setTextView(int isLiked) {
        // Any value other than 1, 0 included, shows 赞.
        praiseView.setText(isLiked == 1 ? "已赞" : "赞");
        return this;
    }

    public LikePopupWindow setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    public void showPopupWindow(View anchor) {
        View content = getContentView();
        // Measured before showing so that its size is known for the offsets.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The popup's right edge meets the anchor's left edge and the vertical centres line up.
        // For example, an anchor 40 high with a popup 100 high gives an offset of -70, which puts
        // the popup's centre 20 above the anchor's bottom.
        showAsDropDown(anchor, -content.getMeasuredWidth(),
                -(anchor.getHeight() + content.getMeasuredHeight()) / 2);
    }
}
