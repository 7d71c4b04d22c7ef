/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.modules.chat.interfaces.OnAddMsgAttrsBeforeSendEvent;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnMenuChangeListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.pelretec.R;

/**
 * A chat: the message list above the input menu. Sends and recalls through the chat manager; a long
 * press on a message opens its menu (recall, for this user's sent messages).
 */
public class EaseChatLayout extends RelativeLayout {
    private final EaseChatMessageListLayout messageList;
    private final EaseChatInputMenu inputMenu;
    private final EasePopupWindowHelper menuHelper = new EasePopupWindowHelper();
    OnChatLayoutListener listener;
    private OnMenuChangeListener menuChangeListener;
    private OnAddMsgAttrsBeforeSendEvent addMsgAttrsEvent;
    private String conversationId;
    private EMMessage.ChatType chatType;

    public EaseChatLayout(Context context) {
        this(context, null);
    }

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMenu = new EaseChatInputMenu(context, this);
        inputMenu.setId(View.generateViewId());
        LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(inputMenu, bottom);
        messageList = new EaseChatMessageListLayout(context, this);
        LayoutParams above = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        above.addRule(ABOVE, inputMenu.getId());
        addView(messageList, above);
        // Recall is the only menu item here, while EaseIMKit's message menu also has items such as
        // copy and delete.
        menuHelper.addItemMenu(R.id.action_chat_recall, "撤回");
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageList;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public void init(String conversationId, int chatType) {
        init(EaseChatMessageListLayout.LoadDataType.LOCAL, conversationId, chatType);
    }

    /** chatType 1: single chat, else group chat. */
    public void init(EaseChatMessageListLayout.LoadDataType loadDataType, String conversationId, int chatType) {
        // loadDataType is ignored here, while EaseIMKit uses it to load local, roaming or server
        // history; a chatType of 3, which is a chat room in EaseIMKit, is treated as a group here.
        this.conversationId = conversationId;
        this.chatType = chatType == 1 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat;
        messageList.conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
    }

    public void loadDefaultData() {
        messageList.load(null);
    }

    /** Loads the messages and scrolls to this one. */
    public void loadData(String msgId) {
        messageList.load(msgId);
    }

    public void sendTextMessage(String text) {
        send(EMMessage.Type.TXT, new EMTextMessageBody(text));
    }

    public void sendImageMessage(Uri imageUri) {
        send(EMMessage.Type.IMAGE, new EMFileMessageBody(imageUri));
    }

    public void sendFileMessage(Uri fileUri) {
        send(EMMessage.Type.FILE, new EMFileMessageBody(fileUri));
    }

    /** The video's file as the message's file (its length, in seconds, is not kept here). */
    public void sendVideoMessage(Uri videoUri, int videoLength) {
        send(EMMessage.Type.VIDEO, new EMFileMessageBody(videoUri));
    }

    /** Recalls on a worker thread; the message listeners hear it, then the list shows what is left. */
    public void recallMessage(EMMessage message) {
        new Thread(() -> {
            try {
                EMClient.getInstance().chatManager().recallMessage(message);
                post(() -> messageList.show(null));
            } catch (HyphenateException e) {
                post(() -> chatError(e));
            }
        }).start();
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public void setOnPopupWindowItemClickListener(OnMenuChangeListener listener) {
        menuChangeListener = listener;
    }

    public void setOnAddMsgAttrsBeforeSendEvent(OnAddMsgAttrsBeforeSendEvent event) {
        addMsgAttrsEvent = event;
    }

    private void send(EMMessage.Type type, EMMessageBody body) {
        EMMessage message = EMMessage.createSendMessage(type);
        message.addBody(body);
        message.setTo(conversationId);
        message.setChatType(chatType);
        if (addMsgAttrsEvent != null) {
            addMsgAttrsEvent.addMsgAttrsBeforeSend(message);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                post(() -> {
                    messageList.show(null);
                    if (listener != null) {
                        listener.onChatSuccess(message);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                post(() -> chatError(new HyphenateException(code, error)));
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.show(null);
    }

    void chatError(HyphenateException e) {
        if (listener != null) {
            listener.onChatError(e.getErrorCode(), e.getMessage());
        }
    }

    /** The menu of a message: recall only for this user's sent messages, then onPreMenu may change it. */
    void showMenu(View anchor, EMMessage message) {
        menuHelper.findItemVisible(R.id.action_chat_recall, message.getMsgId() != null
                && message.getFrom().equals(EMClient.getInstance().getCurrentUser()));
        if (menuChangeListener != null) {
            menuChangeListener.onPreMenu(menuHelper, message);
        }
        menuHelper.show(anchor, item -> {
            if ((menuChangeListener == null || !menuChangeListener.onMenuItemClick(item, message))
                    && item.getItemId() == R.id.action_chat_recall) {
                recallMessage(message);
            }
        });
    }
}
