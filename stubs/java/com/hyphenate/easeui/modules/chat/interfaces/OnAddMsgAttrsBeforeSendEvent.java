/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat.interfaces;

import com.hyphenate.chat.EMMessage;

public interface OnAddMsgAttrsBeforeSendEvent {
    /** Called with each message before it is sent, to add attributes. */
    boolean addMsgAttrsBeforeSend(EMMessage message);
}
