/*
 * Reply with one item's labels, title and content, all plain strings with getters only.
 */
package com.pelretec.ui.bean;

public class ZsjzInfoBean extends BaseBean<ZsjzInfoBean.DataBean> {
    public static class DataBean {
        /**
         * Labels arrive as one string, as in StudentSpaceBean.
         */
        private String labels;
        private String title;
        private String content;

        public String getLabels() {
            return labels;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
