package com.pelretec.ui.bean;

import java.util.List;

/**
 * The reply's data is a list of users, and only their names are readable.
 */
public class ChatUserBean extends BaseBean<List<ChatUserBean.DataBean>> {
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
