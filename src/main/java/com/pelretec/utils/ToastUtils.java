/*
 * Shows a short toast from the application context, so callers need no activity.
 */
package com.pelretec.utils;

import android.widget.Toast;

import com.pelretec.app.MyApplication;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
