package com.pelretec.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单: its one child is a horizontal LinearLayout holding the menu, then the content. The menu
 * takes most of the screen width and the content all of it; the menu starts closed (scrolled to the
 * content), a drag snaps open or closed, and openMenu/closeMenu scroll.
 */
public class SlidingMenu extends HorizontalScrollView {

    private int menuWidth;
    private boolean isOpen;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup wrapper = (ViewGroup) getChildAt(0);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        menuWidth = screenWidth * 4 / 5;
        wrapper.getChildAt(0).getLayoutParams().width = menuWidth;
        wrapper.getChildAt(1).getLayoutParams().width = screenWidth;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(isOpen ? 0 : menuWidth, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getScrollX() < menuWidth / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        isOpen = true;
        smoothScrollTo(0, 0);
    }

    public void closeMenu() {
        isOpen = false;
        smoothScrollTo(menuWidth, 0);
    }
}
