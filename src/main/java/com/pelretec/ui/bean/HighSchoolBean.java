/*
 * Reply type for a paged id-and-name list, reusing IdNameBean unchanged.
 */
package com.pelretec.ui.bean;

public class HighSchoolBean extends IdNameBean {
}
