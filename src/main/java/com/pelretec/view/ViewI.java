package com.pelretec.view;

// MVP 视图: 请求结果回调
public interface ViewI {
    void success(Object data);

    void error(Object data);
}
