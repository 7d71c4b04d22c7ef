/*
 * A paged list of colleges, read through getData().getRecords(). Each record carries an id, a
 * name, a logo and labels. CollectSchoolBean reuses this shape unchanged.
 */
package com.pelretec.ui.bean;

public class CollegesListBean extends BaseBean<CollegesListBean.DataBean> {
    public static class DataBean extends Page<DataBean.RecordsBean> {
        public static class RecordsBean {
            /**
             * FindUniversityAdapter passes this id under the key "id" when it opens the school
             * info screen.
             */
            private int id;
            private String name;
            private String logo;
            private String labels;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getLabels() {
                return labels;
            }
        }
    }
}
