package com.pelretec.ui.bean;

public class ZsjzInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String labels;
        private String title;
        private String content;

        public String getLabels() {
            return labels;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
