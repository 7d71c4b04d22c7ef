/*
 * Paged reply whose records hold only an int id and a title. No body text is carried here.
 */
package com.pelretec.ui.bean;

public class ZsjzBean extends BaseBean<ZsjzBean.DataBean> {
    public static class DataBean extends Page<DataBean.RecordsBean> {
        public static class RecordsBean {
            // 招生简章 id
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
