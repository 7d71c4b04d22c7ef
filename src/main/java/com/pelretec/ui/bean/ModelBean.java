/*
 * Reply listing selectable options, each an int value with display text and a check flag that only
 * the client sets.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class ModelBean extends BaseBean<List<ModelBean.DataBean>> {
    public static class DataBean {
        private int value;
        private String friendlyValue;
        /**
         * Starts false; only setCheck changes it.
         */
        private boolean check;

        public int getValue() {
            return value;
        }

        public String getFriendlyValue() {
            return friendlyValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
