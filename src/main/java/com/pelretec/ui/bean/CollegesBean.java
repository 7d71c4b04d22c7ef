package com.pelretec.ui.bean;

import java.util.List;

/**
 * A reply for one college, not a page. Its data holds the college's id, name, logo and
 * introduction, a list of label strings and a fav flag, all read-only.
 */
public class CollegesBean extends BaseBean<CollegesBean.DataBean> {
    public static class DataBean {
        private int id;
        private String name;
        private String logo;
        private String introduction;
        /**
         * Labels come as a list here, while CollegesListBean's records carry them as a single
         * string.
         */
        private List<String> labels;
        private boolean fav;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<String> getLabels() {
            return labels;
        }

        public boolean isFav() {
            return fav;
        }
    }
}
