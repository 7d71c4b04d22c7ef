/*
 * Holds a token, an int inviteCode and a ProfileBean with one user's details. No field in either
 * class has a setter, so other code only reads these values. An identity of 0, 1 or 2 in the
 * profile separates student, teacher and school.
 */
package com.pelretec.ui.bean;

public class DataBean {
    private String token;
    /**
     * This is an int, while ProfileBean.inviteCode is a String. They are separate fields, and
     * nothing here keeps them in step.
     */
    private int inviteCode;
    private ProfileBean profile;

    public String getToken() {
        return token;
    }

    public int getInviteCode() {
        return inviteCode;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * Fields missing from the reply keep Java defaults: 0 for the ints and null for the strings.
     */
    public static class ProfileBean {
        private int id;
        // 0 学生, 1 老师, 2 学校
        private int identity;
        private String name;
        private String avatar;
        private String mobile;
        /**
         * minScore and maxScore are two independent ints; nothing here checks that minScore is at
         * most maxScore.
         */
        private int minScore;
        private int maxScore;
        private String inviteCode;
        private int curriculum;
        private String collegeName;
        private String labels;
        private int examMode;
        private int juniorHighSchoolClassId;
        private int vipLevel;
        private int invitePeople;
        /**
         * A username and password pair for the chat account, stored as plain string fields of the
         * profile.
         */
        private String easeMobUsername;
        private String easeMobPwd;

        public int getId() {
            return id;
        }

        public int getIdentity() {
            return identity;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMinScore() {
            return minScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getCurriculum() {
            return curriculum;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getLabels() {
            return labels;
        }

        public int getExamMode() {
            return examMode;
        }

        public int getJuniorHighSchoolClassId() {
            return juniorHighSchoolClassId;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getInvitePeople() {
            return invitePeople;
        }

        public String getEaseMobUsername() {
            return easeMobUsername;
        }

        public String getEaseMobPwd() {
            return easeMobPwd;
        }
    }
}
