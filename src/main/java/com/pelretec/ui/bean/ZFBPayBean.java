package com.pelretec.ui.bean;

public class ZFBPayBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aliPaymentInfo;

        public String getAliPaymentInfo() {
            return aliPaymentInfo;
        }
    }
}
