/*
 * Reply carrying a list of labels, each an id with display text and a check flag. Unlike most
 * beans here, every field has a setter, so entries can be built or edited in code.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class LableBean extends BaseBean<List<LableBean.DataBean>> {
    public static class DataBean {
        private int id;
        private String friendlyValue;
        // 客户端选中状态
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFriendlyValue() {
            return friendlyValue;
        }

        public void setFriendlyValue(String friendlyValue) {
            this.friendlyValue = friendlyValue;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Changes only the local selection flag; id and text stay as received.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
