/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui;

import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM instance = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return instance;
    }

    /** Names and avatars shown in the chat rows come from this provider. */
    public EaseIM setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
        return this;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }
}
