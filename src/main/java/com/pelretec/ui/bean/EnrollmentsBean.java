package com.pelretec.ui.bean;

/**
 * A paged reply of enrollment plans. AdPlaneAdapter titles each row with title and passes
 * collegeId as "cid" and id as "eid" when it opens the details screen.
 */
public class EnrollmentsBean extends BaseBean<EnrollmentsBean.DataBean> {
    public static class DataBean extends Page<DataBean.RecordsBean> {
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
