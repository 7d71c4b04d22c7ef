package com.pelretec.ui.bean;

public class LikeBean {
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
        private int userId;
        private String nickname;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
