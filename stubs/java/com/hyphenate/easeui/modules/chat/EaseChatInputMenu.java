/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

/**
 * The input under the chat: a text box with "+" (opens the extend menu) and "发送" (sends the text),
 * and below it the extend menu of the registered items.
 */
public class EaseChatInputMenu extends LinearLayout implements IChatPrimaryMenu, IChatExtendMenu {
    private final EaseChatLayout chatLayout;
    private final EditText editText;
    private final LinearLayout extendMenu;

    EaseChatInputMenu(Context context, EaseChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        // No text watcher is added, so the chat listener's onTextChanged is never called here,
        // while EaseIMKit reports typing through it.
        editText = new EditText(context);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        extendMenu = new LinearLayout(context);
        extendMenu.setVisibility(GONE);
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        bar.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (text.trim().length() > 0) {
                editText.setText("");
                chatLayout.sendTextMessage(text);
            }
        });
        bar.addView(send);
        addView(bar);
        addView(extendMenu);
    }

    public IChatPrimaryMenu getPrimaryMenu() {
        return this;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return this;
    }

    public void hideExtendContainer() {
        extendMenu.setVisibility(GONE);
    }

    /**
     * The style is ignored here, while EaseIMKit uses it to choose which primary-menu buttons
     * show.
     */
    @Override
    public void setMenuShowType(EaseInputMenuStyle style) {
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void clear() {
        extendMenu.removeAllViews();
    }

    /** An item (icon over name, with the item's id); a tap goes to onChatExtendMenuItemClick. */
    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        TextView item = new TextView(getContext());
        item.setId(itemId);
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> {
            if (chatLayout.listener != null) {
                chatLayout.listener.onChatExtendMenuItemClick(v, itemId);
            }
        });
        extendMenu.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
