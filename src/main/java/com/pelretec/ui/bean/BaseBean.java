package com.pelretec.ui.bean;

import java.util.List;

// 服务器回复的外壳: code, message 与 data (data 的类型由子类给出)
public class BaseBean<D> {
    private int code;
    private String message;
    private D data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public D getData() {
        return data;
    }

    // 分页回复的 data: records 是本页的条目
    public static class Page<R> {
        private List<R> records;

        public List<R> getRecords() {
            return records;
        }
    }
}
