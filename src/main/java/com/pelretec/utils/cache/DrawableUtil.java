/*
 * Loads a drawable resource, sizes it to a fixed square and sets it on one side of a TextView. The
 * four methods differ only in the side used and the size.
 */
package com.pelretec.utils.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DrawableUtil {
    public static void setDrawableTop(Context mContext, int res, TextView tv) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        // setCompoundDrawables draws at these bounds, so they must be set first. 80 by 80 is in
        // pixels, so the icon looks smaller on denser screens.
        drawable.setBounds(0, 0, 80, 80);
        // Passing null for the other three sides clears any drawable already set there.
        tv.setCompoundDrawables(null, drawable, null, null);

    }

    public static void setDrawableBottom(Context mContext, int res, TextView tv) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        // 35 by 35 pixels, less than half the size of the top icon.
        drawable.setBounds(0, 0, 35, 35);
        tv.setCompoundDrawables(null, null, null, drawable);
    }

    public static void setDrawableLeft(Context mContext, int res, TextView tv) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, 35, 35);
        tv.setCompoundDrawables(drawable, null, null, null);

    }

    public static void setDrawableRight(Context mContext, int res, TextView tv) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, 35, 35);
        tv.setCompoundDrawables(null, null, drawable, null);
    }
}
