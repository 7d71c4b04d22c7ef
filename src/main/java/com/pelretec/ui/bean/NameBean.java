/*
 * Reply listing users, each with a user id and an int identity code, both read-only.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class NameBean extends BaseBean<List<NameBean.DataBean>> {
    public static class DataBean {
        private int userId;
        private int identity;

        public int getUserId() {
            return userId;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
