/*
 * Reply whose data is one aliPaymentInfo string, read-only and not parsed here.
 */
package com.pelretec.ui.bean;

public class ZFBPayBean extends BaseBean<ZFBPayBean.DataBean> {
    public static class DataBean {
        private String aliPaymentInfo;

        public String getAliPaymentInfo() {
            return aliPaymentInfo;
        }
    }
}
