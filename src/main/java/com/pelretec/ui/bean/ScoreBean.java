package com.pelretec.ui.bean;

import java.util.List;

/**
 * Reply listing selectable score ranges. Each has a min and max bound, display text and a check
 * flag that the client sets.
 */
public class ScoreBean extends BaseBean<List<ScoreBean.DataBean>> {
    public static class DataBean {
        /**
         * Bounds are kept as received. Nothing here checks their order or says whether the ends
         * are inclusive.
         */
        private int minValue;
        private int maxValue;
        private String friendlyValue;
        private boolean check;

        public int getMinValue() {
            return minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public String getFriendlyValue() {
            return friendlyValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
