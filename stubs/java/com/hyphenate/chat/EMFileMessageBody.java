/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import android.net.Uri;

/** The body of a file or image message: the local file until sent, then the url it is served at. */
public class EMFileMessageBody extends EMMessageBody {
    final Uri localUri;
    String fileName;
    String remoteUrl;

    public EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
        fileName = localUri == null ? null : localUri.getLastPathSegment();
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
