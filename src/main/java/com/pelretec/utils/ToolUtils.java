/*
 * Reads this app's own version code and version name from the package manager.
 */
package com.pelretec.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ToolUtils {

    // 版本号 (versionCode)
    public static int getVerCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    // 版本名 (versionName)
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns an empty string when the lookup fails.
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info. A failed lookup of the app's own name
            // is caught and turned into null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
