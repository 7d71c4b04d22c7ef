package com.pelretec.ui.bean;

import java.util.List;

public class ImgNameBean {
    private int code;
    private List<GroupInfoBean> data;

    public int getCode() {
        return code;
    }

    public List<GroupInfoBean> getData() {
        return data;
    }
}
