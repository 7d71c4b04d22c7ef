/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    /** A message mentions this user when its "em_at_list" attribute is "ALL" or names the user. */
    public boolean isAtMeMsg(EMMessage message) {
        String atList = message.getStringAttribute("em_at_list", "");
        String me = EMClient.getInstance().getCurrentUser();
        return atList.equals("ALL") || me != null && atList.contains(me);
    }

    /** Nothing to remove: no group is marked as mentioning this user, since no message is pushed here. */
    public void removeAtMeGroup(String groupId) {
    }
}
