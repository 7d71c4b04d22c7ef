package com.pelretec.ui.bean;

/**
 * Reply with one student's profile: chat username, avatar, nickname, a min and max score, and
 * labels, curriculum and exam mode as strings.
 */
public class StudentSpaceBean extends BaseBean<StudentSpaceBean.DataBean> {
    public static class DataBean {
        private String imUsername;
        private String avatar;
        private String nickname;
        /**
         * Plain ints, so an unset score reads as 0.
         */
        private int minScore;
        private int maxScore;
        /**
         * Labels arrive as one string, not a list; any splitting into separate labels happens in
         * the caller.
         */
        private String labels;
        private String curriculum;
        private String examMode;

        public String getImUsername() {
            return imUsername;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getMinScore() {
            return minScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public String getLabels() {
            return labels;
        }

        public String getCurriculum() {
            return curriculum;
        }

        public String getExamMode() {
            return examMode;
        }
    }
}
