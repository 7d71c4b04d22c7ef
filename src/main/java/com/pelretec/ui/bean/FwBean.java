package com.pelretec.ui.bean;

import java.util.List;

/**
 * The reply's data is a list of service tiers. FwAdapter shows each tier's name and its payment
 * followed by ￥, so 98 shows as 98￥.
 */
public class FwBean extends BaseBean<List<FwBean.DataBean>> {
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
