package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 表格: the SmartTable view, whose vertical scrolling can be turned off so that a table inside a list
 * row leaves vertical drags to the list.
 */
public class SmartTable<T> extends com.bin.david.form.core.SmartTable<T> {

    private boolean canVerticalScroll = true;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return canVerticalScroll && super.canScrollVertically(direction);
    }
}
