/*
 * Reply holding a list of records. Each entry carries name, bachName, type and province strings,
 * plus a details list with one DetailsBean per year. Each DetailsBean holds plan and actual counts
 * and the highest, lowest and average scores and rankings. Every field is a read-only int or
 * String, so a number that is never set reads as 0, not null.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class LqdataBean extends BaseBean<List<LqdataBean.DataBean>> {
    public static class DataBean {
        private String name;
        private String bachName;
        private String typeName;
        private String provinceName;
        /**
         * Null until set; the getter returns this same list, not a copy.
         */
        private List<DetailsBean> details;

        public String getName() {
            return name;
        }

        public String getBachName() {
            return bachName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * One year's figures. Because these are ints, an unset value reads as 0 and cannot be told
         * apart from a real 0.
         */
        public static class DetailsBean {
            private int year;
            private int planSum;
            private int actualSum;
            private int maxScore;
            private int maxRanking;
            private int minScore;
            private int minRanking;
            private int avgScore;

            public int getYear() {
                return year;
            }

            public int getPlanSum() {
                return planSum;
            }

            public int getActualSum() {
                return actualSum;
            }

            public int getMaxScore() {
                return maxScore;
            }

            public int getMaxRanking() {
                return maxRanking;
            }

            public int getMinScore() {
                return minScore;
            }

            public int getMinRanking() {
                return minRanking;
            }

            public int getAvgScore() {
                return avgScore;
            }
        }
    }
}
