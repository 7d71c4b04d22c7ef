package com.pelretec.ui.bean;

import java.util.List;

public class OrdersBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String createTime;
            private String serialNo;
            private String subject;
            private String body;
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
