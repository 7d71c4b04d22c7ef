/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {
    public static boolean isTargetQ(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
