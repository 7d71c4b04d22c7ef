/*
 * Every Activity passed to addActivity stays in one static list until finishAllActivity finishes
 * those not already finishing and then clears the list.
 */
package com.pelretec.utils.activitymanger;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// 记录打开过的 Activity, 以便一次全部关闭
public class ActivityCollectorUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
