package com.pelretec.ui.bean;

/**
 * A reply with app settings: a tip string for the user center, an int year, and an application
 * window given by a title and start and end dates.
 */
public class ConfigBean extends BaseBean<ConfigBean.DataBean> {
    public static class DataBean {
        private String userCenterTip;
        private int year;
        private String applicationTitle;
        /**
         * Both dates stay strings and nothing here parses them, so their format is whatever the
         * reply holds.
         */
        private String applicationStartDate;
        private String applicationEndDate;

        public String getUserCenterTip() {
            return userCenterTip;
        }

        public int getYear() {
            return year;
        }

        public String getApplicationTitle() {
            return applicationTitle;
        }

        public String getApplicationStartDate() {
            return applicationStartDate;
        }

        public String getApplicationEndDate() {
            return applicationEndDate;
        }
    }
}
