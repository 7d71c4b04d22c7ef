/* Stand-in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, by URL or resource. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }
}
