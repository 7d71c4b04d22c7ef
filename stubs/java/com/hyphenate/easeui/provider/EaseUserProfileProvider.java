/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
