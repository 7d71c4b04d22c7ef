package com.pelretec.ui.bean;

/**
 * Holds a city's name and its adCode, which can both be read and set. The adCode is kept as a
 * string, not a number.
 */
public class CityBean {
    private String name;
    private String adCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
