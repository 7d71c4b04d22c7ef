/*
 * Generic result callback whose success and error paths both receive a value of the same type T.
 */
package com.pelretec.callback;

public interface CallBack<T> {

    // 成功
    void success(T t);

    // 失败
    void error(T t);

}
