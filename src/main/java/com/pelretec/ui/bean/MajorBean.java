/*
 * Reply with one major's details: id, name, note, main category name, guide text and a fav flag,
 * all read-only.
 */
package com.pelretec.ui.bean;

public class MajorBean extends BaseBean<MajorBean.DataBean> {
    public static class DataBean {
        private int id;
        private String name;
        private String note;
        private String mainCategoryName;
        private String guide;
        /**
         * There is no setter, so this object cannot record a later change to the flag.
         */
        private boolean fav;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public String getMainCategoryName() {
            return mainCategoryName;
        }

        public String getGuide() {
            return guide;
        }

        public boolean isFav() {
            return fav;
        }
    }
}
