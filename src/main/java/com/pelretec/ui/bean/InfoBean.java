/*
 * Reply whose data is the package-level DataBean, not a nested one.
 */
package com.pelretec.ui.bean;

public class InfoBean extends BaseBean<DataBean> {
}
