/*
 * Reply carrying version data: an int version code and minimum version code, a version string, a
 * url and a log text, all read-only.
 */
package com.pelretec.ui.bean;

public class PlatformBean extends BaseBean<PlatformBean.DataBean> {
    public static class DataBean {
        private int versionCode;
        /**
         * No comparison happens here. Callers decide how versionCode and minVersionCode relate to
         * the installed build.
         */
        private int minVersionCode;
        private String version;
        private String url;
        private String log;

        public int getVersionCode() {
            return versionCode;
        }

        public int getMinVersionCode() {
            return minVersionCode;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getLog() {
            return log;
        }
    }
}
