package com.pelretec.ui.bean;

public class ClassBean extends BaseBean<ClassBean.DataBean> {
    public static class DataBean extends Page<DataBean.RecordsBean> {
        public static class RecordsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
