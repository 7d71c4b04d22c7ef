/*
 * Carries an id and a name. Only the id has a getter, so the name can be set but not read back
 * here.
 */
package com.pelretec.ui.bean;

public class BBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
