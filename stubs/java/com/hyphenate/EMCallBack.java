/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
