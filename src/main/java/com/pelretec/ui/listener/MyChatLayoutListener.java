/*
 * Extends OnChatLayoutListener with empty default bodies for text changes, avatar clicks,
 * extend-menu clicks and chat errors, so an implementer overrides only what it needs. The two
 * bubble callbacks return false by default.
 */
package com.pelretec.ui.listener;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;

public interface MyChatLayoutListener extends OnChatLayoutListener {
    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    default void onUserAvatarClick(String userId) {

    }

    @Override
    default void onUserAvatarLongClick(String userId) {

    }

    @Override
    default void onChatExtendMenuItemClick(View v, int itemId) {

    }

    @Override
    default void onChatError(int code, String errorMsg) {

    }

    @Override
    default boolean onBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    default boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }
}
