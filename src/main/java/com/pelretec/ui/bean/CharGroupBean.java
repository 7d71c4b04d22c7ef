package com.pelretec.ui.bean;

import java.util.List;

/**
 * The reply's data is a list of entries, and each entry pairs a type string with an integer refId.
 * Neither field has a setter.
 */
public class CharGroupBean extends BaseBean<List<CharGroupBean.DataBean>> {
    public static class DataBean {
        private String type;
        private int refId;

        public String getType() {
            return type;
        }

        public int getRefId() {
            return refId;
        }
    }
}
