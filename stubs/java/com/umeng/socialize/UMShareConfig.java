/* Stand-in for Umeng share (com.umeng.socialize.UMShareConfig): sign-in options. */
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
