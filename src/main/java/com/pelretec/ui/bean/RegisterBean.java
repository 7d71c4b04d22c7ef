/*
 * Register reply using the package-level DataBean, as LoginBean and InfoBean do.
 */
package com.pelretec.ui.bean;

public class RegisterBean extends BaseBean<DataBean> {
}
