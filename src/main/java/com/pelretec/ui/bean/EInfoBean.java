/*
 * The reply's data is a list of entries, and each entry holds a list of details. AdDetailsAdapter
 * shows one row per detail with its major name and planned count.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class EInfoBean extends BaseBean<List<EInfoBean.DataBean>> {
    public static class DataBean {
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            // 专业名称与计划人数
            private String majorName;
            /**
             * Shown as 计划招生 + planSum + 人, so a planSum of 0 shows as 计划招生0人.
             */
            private int planSum;

            public String getMajorName() {
                return majorName;
            }

            public int getPlanSum() {
                return planSum;
            }
        }
    }
}
