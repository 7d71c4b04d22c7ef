/*
 * Divides pixels by the display density and adds 0.5 before truncating: at density 3.0, 47 px
 * gives 16.
 */
package com.pelretec.utils.screen;

import android.content.Context;

public class DensityUtil {

    // px 转 dp
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
