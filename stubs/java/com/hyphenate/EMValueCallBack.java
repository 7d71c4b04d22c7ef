/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
