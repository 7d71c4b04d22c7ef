/*
 * Holds nothing but that url. It has no setter, so it is read-only.
 */
package com.pelretec.ui.bean;

// 上传文件 (qiniu/token/upload) 的回复: data.url 是文件的地址
public class UploadBean extends BaseBean<UploadBean.DataBean> {
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
