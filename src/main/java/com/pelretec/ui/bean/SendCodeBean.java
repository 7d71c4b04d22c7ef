package com.pelretec.ui.bean;

// 只看 code 与 message 的回复
public class SendCodeBean extends BaseBean<Object> {
}
