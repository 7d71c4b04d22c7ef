package com.pelretec.ui.bean;

import java.util.List;

/**
 * Reply with one teacher's profile: avatar, nickname, province, city, district, signature, college
 * name, mobile and a list of recent moment pictures.
 */
public class TeacherInfoBean extends BaseBean<TeacherInfoBean.DataBean> {
    public static class DataBean {
        private String avatar;
        private String nickname;
        /**
         * Location is kept as three separate strings; joining them for display is left to the
         * caller.
         */
        private String province;
        private String city;
        private String district;
        private String signature;
        private String collegeName;
        private String mobile;
        /**
         * Pictures come as a list of strings, unlike TrendsBean.urls, which is one string. The
         * list stays null until set.
         */
        private List<String> latestMomentsPics;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getSignature() {
            return signature;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getMobile() {
            return mobile;
        }

        public List<String> getLatestMomentsPics() {
            return latestMomentsPics;
        }
    }
}
