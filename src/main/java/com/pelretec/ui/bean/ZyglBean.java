/*
 * Reply listing entries, each a read-only int id and name, with no paging.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class ZyglBean extends BaseBean<List<ZyglBean.DataBean>> {
    public static class DataBean {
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
