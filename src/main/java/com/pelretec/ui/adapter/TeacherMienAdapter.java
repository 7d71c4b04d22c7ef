package com.pelretec.ui.adapter;

/**
 * The teacher's mien (风采) pictures: ImgAdapter starting with no rows.
 */
public class TeacherMienAdapter extends ImgAdapter {
    public TeacherMienAdapter() {
        super(null);
    }
}
