/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.menu;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The long-press menu of a message: its items, each shown or hidden, in a popup window. */
public class EasePopupWindowHelper {
    private final List<MenuItemBean> items = new ArrayList<>();

    public void addItemMenu(int itemId, String title) {
        items.add(new MenuItemBean(itemId, title));
    }

    /** Shows or hides the item with this id; an id not in the menu changes nothing. */
    public void findItemVisible(int itemId, boolean visible) {
        for (MenuItemBean item : items) {
            if (item.getItemId() == itemId) {
                item.visible = visible;
            }
        }
    }

    /** Pops up the visible items (each a view with the item's id) under the anchor; a tap hands the item on. */
    public void show(View anchor, OnItemClickListener listener) {
        LinearLayout box = new LinearLayout(anchor.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        PopupWindow window = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (MenuItemBean item : items) {
            if (item.visible) {
                TextView view = new TextView(anchor.getContext());
                view.setId(item.getItemId());
                view.setText(item.title);
                view.setPadding(40, 24, 40, 24);
                view.setOnClickListener(v -> {
                    window.dismiss();
                    listener.onItemClick(item);
                });
                box.addView(view);
            }
        }
        if (box.getChildCount() > 0) {
            window.showAsDropDown(anchor);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItemBean item);
    }
}
