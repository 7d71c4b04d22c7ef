/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.util;

import android.content.Context;
import android.net.Uri;

public class UriUtils {
    public static String getFilePath(Context context, String path) {
        return getFilePath(context, Uri.parse(path));
    }

    /** The file path of a file uri or plain path; null for a content uri, which is read through the resolver. */
    public static String getFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        return scheme == null || "file".equals(scheme) ? uri.getPath() : null;
    }
}
