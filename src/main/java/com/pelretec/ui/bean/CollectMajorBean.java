package com.pelretec.ui.bean;

/**
 * A paged reply whose rows are read through getData().getRecords(). Each record carries an id, a
 * name and two category names, a main one and a plain one, and none of them has a setter.
 */
public class CollectMajorBean extends BaseBean<CollectMajorBean.DataBean> {
    /**
     * Extending Page types getRecords to RecordsBean, so callers get these records without
     * casting.
     */
    public static class DataBean extends Page<DataBean.RecordsBean> {
        public static class RecordsBean {
            private int id;
            private String name;
            private String mainCategoryName;
            private String categoryName;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMainCategoryName() {
                return mainCategoryName;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
