/*
 * Keeps one Activity per key in a static map, so adding under a used key replaces the earlier one;
 * destoryActivity removes the entry first, so an unknown key does nothing.
 */
package com.pelretec.utils.activitymanger;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

// 按名字记录 Activity, 以便在别处关闭它
public class ActivityManagerApplication {
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    public static void addDestoryActivity(Activity activity, String key) {
        destoryMap.put(key, activity);
    }

    public static void destoryActivity(String key) {
        Activity activity = destoryMap.remove(key);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
