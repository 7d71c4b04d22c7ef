package com.pelretec.ui.bean;

import java.util.List;

public class NameBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private int identity;

        public int getUserId() {
            return userId;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
