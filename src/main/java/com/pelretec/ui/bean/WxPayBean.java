/*
 * Payment reply with two parts. WeChatPaymentInfoBean holds the string fields of a WeChat pay
 * request, and PayOrderBean holds the order subject and the int payable and payment amounts. Every
 * field is read-only and is filled from JSON.
 */
package com.pelretec.ui.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayBean extends BaseBean<WxPayBean.DataBean> {
    public static class DataBean {
        private WeChatPaymentInfoBean weChatPaymentInfo;
        private PayOrderBean payOrder;

        public WeChatPaymentInfoBean getWeChatPaymentInfo() {
            return weChatPaymentInfo;
        }

        public PayOrderBean getPayOrder() {
            return payOrder;
        }

        public static class WeChatPaymentInfoBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a string, not a number, so it can be passed on exactly as received.
             */
            private String timestamp;
            /**
             * Gson reads the JSON key package into packageX, because package is a Java keyword and
             * cannot be a field name.
             */
            @SerializedName("package")
            private String packageX;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }
        }

        public static class PayOrderBean {
            private String subject;
            /**
             * payable and payment are separate ints. Nothing here relates the two or states their
             * unit.
             */
            private int payable;
            private int payment;

            public String getSubject() {
                return subject;
            }

            public int getPayable() {
                return payable;
            }

            public int getPayment() {
                return payment;
            }
        }
    }
}
