/*
 * Reply whose data is a single like: the liking user's id and nickname, both read-only.
 */
package com.pelretec.ui.bean;

public class LikeBean extends BaseBean<LikeBean.DataBean> {
    public static class DataBean {
        private int userId;
        private String nickname;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
