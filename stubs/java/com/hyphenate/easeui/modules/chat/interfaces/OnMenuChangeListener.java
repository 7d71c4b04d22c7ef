/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat.interfaces;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;

public interface OnMenuChangeListener {
    /** Before the message menu shows: may hide or show its items. */
    void onPreMenu(EasePopupWindowHelper helper, EMMessage message);

    /** Returns true when it handled the item; else the layout does its default. */
    boolean onMenuItemClick(MenuItemBean item, EMMessage message);
}
