/*
 * Login reply whose data is the package-level DataBean, as in InfoBean.
 */
package com.pelretec.ui.bean;

public class LoginBean extends BaseBean<DataBean> {
}
