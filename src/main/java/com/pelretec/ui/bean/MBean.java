/*
 * Reply holding a three-level tree. Top-level DataBean groups contain SubMajorsBeanX groups, and
 * those contain SubMajorsBean leaves; only the leaves carry an id.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class MBean extends BaseBean<List<MBean.DataBean>> {
    public static class DataBean {
        private String name;
        private List<SubMajorsBeanX> subMajors;

        public String getName() {
            return name;
        }

        public List<SubMajorsBeanX> getSubMajors() {
            return subMajors;
        }

        /**
         * Middle level: a named group whose own subMajors list holds the id-bearing leaves. The
         * top level's subMajors holds groups like this one.
         */
        public static class SubMajorsBeanX {
            private String name;
            private List<SubMajorsBean> subMajors;

            public String getName() {
                return name;
            }

            public List<SubMajorsBean> getSubMajors() {
                return subMajors;
            }

            public static class SubMajorsBean {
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
}
