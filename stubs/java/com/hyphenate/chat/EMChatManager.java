/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Conversations and messages, kept in memory and read from / written to the chat service. */
public class EMChatManager {
    private static final Type MESSAGES = new TypeToken<List<EMMessage>>() {}.getType();
    final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Nothing to load: there is no local database; conversations live in memory once fetched. */
    public void loadAllConversations() {
    }

    /** The conversations held here (fetched, opened, sent to). */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public Map<String, EMConversation> fetchConversationsFromServer() throws HyphenateException {
        List<EMConversation> list = EMClient.getInstance().call("GET", "conversations", null,
                new TypeToken<List<EMConversation>>() {}.getType());
        Map<String, EMConversation> fetched = new HashMap<>();
        for (EMConversation c : list) {
            EMConversation held = getConversation(c.conversationId(), c.getType(), true);
            held.update(c);
            fetched.put(c.conversationId(), held);
        }
        return fetched;
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Fetches a conversation's messages, oldest first (the service marks them read). Blocking. */
    public List<EMMessage> fetchHistoryMessages(String id, EMConversation.EMConversationType type) throws HyphenateException {
        String chatType = type == EMConversation.EMConversationType.GroupChat ? "groupchat" : "chat";
        List<EMMessage> messages = EMClient.getInstance().call("GET",
                "conversations/" + id + "/messages?chatType=" + chatType, null, MESSAGES);
        getConversation(id, type, true).fetched(messages);
        return messages;
    }

    /** Adds the message to its conversation here only. */
    public void saveMessage(EMMessage message) {
        message.local = true;
        conversationOf(message).insert(message);
    }

    /** Adds the message to its conversation, then uploads its file if any and sends it; the message's status callback hears the result. */
    public void sendMessage(EMMessage message) {
        message.time = System.currentTimeMillis();
        message.status = EMMessage.Status.INPROGRESS;
        conversationOf(message).insert(message);
        new Thread(() -> {
            try {
                if (message.localUri != null) {
                    message.url = EMClient.getInstance().upload(message.localUri, message.fileName);
                }
                EMMessage sent = EMClient.getInstance().call("POST", "messages", message, EMMessage.class);
                message.time = sent.time;
                message.msgId = sent.msgId;
            } catch (HyphenateException e) {
                message.status = EMMessage.Status.FAIL;
                if (message.callback != null) {
                    message.callback.onError(e.getErrorCode(), e.getMessage());
                }
                return;
            }
            message.status = EMMessage.Status.SUCCESS;
            if (message.callback != null) {
                message.callback.onSuccess();
            }
        }).start();
    }

    /** Recalls a message this user sent; the message listeners hear it. Blocking. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        EMClient.getInstance().call("POST", "messages/" + message.msgId + "/recall", null, EMMessage.class);
        conversationOf(message).remove(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageRecalled(Collections.singletonList(message));
        }
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversation(message.conversationId(), message.chatType == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }
}
