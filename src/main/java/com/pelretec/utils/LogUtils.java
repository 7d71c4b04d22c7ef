/*
 * Writes error-level log messages under one fixed tag.
 */
package com.pelretec.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "pelretec";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
