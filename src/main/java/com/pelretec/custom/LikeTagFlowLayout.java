/*
 * Adds nothing to TagFlowLayout: both constructors pass straight to it, so tags lay out and select
 * as in the parent.
 */
package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 动态里点赞人的流式布局 (tf_like).
 */
public class LikeTagFlowLayout extends TagFlowLayout {

    public LikeTagFlowLayout(Context context) {
        super(context);
    }

    public LikeTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
