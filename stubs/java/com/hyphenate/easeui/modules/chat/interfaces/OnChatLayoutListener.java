/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {
    /** Returns true when it handled the tap. */
    boolean onBubbleClick(EMMessage message);

    /** Returns true when it handled the long press; else the message menu opens. */
    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onChatExtendMenuItemClick(View view, int itemId);

    void onTextChanged(CharSequence s, int start, int before, int count);

    default void onChatSuccess(EMMessage message) {
    }

    void onChatError(int code, String errorMsg);
}
