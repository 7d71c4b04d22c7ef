/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
