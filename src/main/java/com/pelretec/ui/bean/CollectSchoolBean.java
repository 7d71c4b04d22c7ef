package com.pelretec.ui.bean;

// 与 CollegesListBean 同形: 学校分页列表
public class CollectSchoolBean extends CollegesListBean {
}
