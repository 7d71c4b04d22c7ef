/*
 * assistActivity hangs a global layout listener on the first child of the activity's content
 * frame, and the view tree observer keeps the instance alive. Each layout pass resizes that child
 * when the visible frame's bottom has changed.
 */
package com.pelretec.utils.sofkeyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

// 软键盘弹出时把内容高度缩到键盘之上, 以免输入框被挡住
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // requestLayout below causes another layout pass, and this early return ends that loop
        // once the height settles.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int rootHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // 可见高度少了四分之一以上即认为键盘已弹出
        if (rootHeight - usableHeightNow > rootHeight / 4) {
            int[] location = new int[2];
            mChildOfContent.getLocationInWindow(location);
            // E.g. root 2000, visible bottom 1200, child top 100: 800 exceeds 500, so the height
            // becomes 1100 and the child ends at the visible bottom.
            params.height = usableHeightNow - location[1];
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
    }
}
