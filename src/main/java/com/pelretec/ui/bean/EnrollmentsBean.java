package com.pelretec.ui.bean;

import java.util.List;

public class EnrollmentsBean {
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
            // 招生计划 id (AdDetailsActivity 的 eid)
            private int id;
            private int collegeId;
            private String title;

            public int getId() {
                return id;
            }

            public int getCollegeId() {
                return collegeId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
