package com.pelretec.ui.bean;

// 上传文件 (qiniu/token/upload) 的回复: data.url 是文件的地址
public class UploadBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
