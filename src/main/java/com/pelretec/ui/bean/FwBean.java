package com.pelretec.ui.bean;

import java.util.List;

public class FwBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        // 服务名称与价格(元)
        private String name;
        private int payment;

        public String getName() {
            return name;
        }

        public int getPayment() {
            return payment;
        }
    }
}
