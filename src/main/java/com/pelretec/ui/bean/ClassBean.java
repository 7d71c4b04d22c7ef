package com.pelretec.ui.bean;

/**
 * Adds no members to IdNameBean, so it only gives those fields a distinct type.
 */
public class ClassBean extends IdNameBean {
}
