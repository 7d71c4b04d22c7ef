/*
 * Carries a named event with an optional flag; val has no setter and no constructor argument, so
 * it stays null unless the public field is written directly.
 */
package com.pelretec.ui.bean;

public class EventBusMsg {
    public  String val;
    public  boolean val2;
    public  String name;
    public EventBusMsg(String name){
        this.name = name;
    }
    public EventBusMsg(String name,boolean val2){
        this.name = name;
        this.val2= val2;
    }
    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    public boolean isVal2() {
        return val2;
    }
}
