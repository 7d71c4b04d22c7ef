package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 动态列表里的视频播放器 (id jzvideo in a moment's video row); the lists read its state and press its
 * start button to play the row in view.
 */
public class CustomJZVideo extends JzvdStd {

    public CustomJZVideo(Context context) {
        super(context);
    }

    public CustomJZVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
