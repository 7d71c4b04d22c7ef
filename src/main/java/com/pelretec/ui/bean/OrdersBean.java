/*
 * Reply whose data is a Page of order records: creation time, serial number, subject, body and an
 * int payment amount.
 */
package com.pelretec.ui.bean;

public class OrdersBean extends BaseBean<OrdersBean.DataBean> {
    public static class DataBean extends Page<DataBean.RecordsBean> {
        public static class RecordsBean {
            /**
             * The time is kept as the reply's string and is never parsed here.
             */
            private String createTime;
            private String serialNo;
            private String subject;
            private String body;
            /**
             * A plain int; any unit conversion or formatting happens outside this class.
             */
            private int payment;

            public String getCreateTime() {
                return createTime;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getSubject() {
                return subject;
            }

            public String getBody() {
                return body;
            }

            public int getPayment() {
                return payment;
            }
        }
    }
}
