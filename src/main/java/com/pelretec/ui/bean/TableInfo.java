/*
 * Holds one table row as strings: a label in textInfo and three per-year cells, all set together
 * by the constructor and each changeable through its setter.
 */
package com.pelretec.ui.bean;

public class TableInfo {
    private String textInfo;
    private String yearOne;
    private String yearTwo;
    private String yearThree;

    /**
     * Arguments are stored in the order label, first, second, third year, with no checks, so a
     * null cell stays null.
     */
    public TableInfo(String textInfo, String yearOne, String yearTwo, String yearThree) {
        this.textInfo = textInfo;
        this.yearOne = yearOne;
        this.yearTwo = yearTwo;
        this.yearThree = yearThree;
    }

    public String getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo;
    }

    public String getYearOne() {
        return yearOne;
    }

    public void setYearOne(String yearOne) {
        this.yearOne = yearOne;
    }

    public String getYearTwo() {
        return yearTwo;
    }

    public void setYearTwo(String yearTwo) {
        this.yearTwo = yearTwo;
    }

    public String getYearThree() {
        return yearThree;
    }

    public void setYearThree(String yearThree) {
        this.yearThree = yearThree;
    }
}
