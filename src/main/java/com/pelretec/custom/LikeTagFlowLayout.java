package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 动态里点赞人的流式布局 (tf_like).
 */
public class LikeTagFlowLayout extends TagFlowLayout1 {

    public LikeTagFlowLayout(Context context) {
        super(context);
    }

    public LikeTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
