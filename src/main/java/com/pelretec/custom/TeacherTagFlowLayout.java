/*
 * Only forwards its two constructors to TagFlowLayout, so its layout and tag-selection behaviour
 * come from the parent class.
 */
package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 老师/学生选标签的流式布局 (rv_lable).
 */
public class TeacherTagFlowLayout extends TagFlowLayout {

    public TeacherTagFlowLayout(Context context) {
        super(context);
    }

    public TeacherTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
