/*
 * Reply whose data is a Page of records. Each record carries only an int id and a name, both
 * read-only.
 */
package com.pelretec.ui.bean;

// 分页的 id 与名称 (高中, 班级同形)
public class IdNameBean extends BaseBean<IdNameBean.DataBean> {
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
