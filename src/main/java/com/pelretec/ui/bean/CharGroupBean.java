package com.pelretec.ui.bean;

import java.util.List;

public class CharGroupBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private int refId;

        public String getType() {
            return type;
        }

        public int getRefId() {
            return refId;
        }
    }
}
