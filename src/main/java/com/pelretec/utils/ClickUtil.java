/*
 * Throttles clicks app-wide through one static timestamp shared by every caller.
 */
package com.pelretec.utils;

public class ClickUtil {
    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    // true 表示允许这次点击: 距上次允许的点击已超过 MIN_CLICK_DELAY 毫秒
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // For example, a click is allowed at 5000 ms, refused at 5600 and allowed again at 6000.
        // Because the timestamp starts at 0, the first call always passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
