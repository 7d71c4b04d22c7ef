/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.menu;

public class MenuItemBean {
    private final int itemId;
    final String title;
    boolean visible = true;

    public MenuItemBean(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }
}
