/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** A conversation as the chat service lists it, with the messages last fetched for it. */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private String conversationId;
    private EMMessage.ChatType chatType;
    private int unread;
    private EMMessage lastMessage;
    private transient List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        chatType = type == EMConversationType.GroupChat ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return chatType == EMMessage.ChatType.GroupChat ? EMConversationType.GroupChat : EMConversationType.Chat;
    }

    /** The later of the service's last message and the last one held here. */
    public synchronized EMMessage getLastMessage() {
        EMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        return last == null || lastMessage != null && lastMessage.time > last.time ? lastMessage : last;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public void markAllMessagesAsRead() {
        unread = 0;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void update(EMConversation fetched) {
        unread = fetched.unread;
        lastMessage = fetched.lastMessage;
    }

    /**
     * Takes the service's messages, keeping the ones held only here (saved, not yet sent, or sent from here after
     * the fetch began); fetching reads them.
     */
    synchronized void fetched(List<EMMessage> fetched) {
        Set<String> ids = new HashSet<>();
        for (EMMessage message : fetched) {
            ids.add(message.msgId);
        }
        String me = EMClient.getInstance().getCurrentUser();
        for (EMMessage message : messages) {
            if (message.local || message.msgId == null || !ids.contains(message.msgId) && message.getFrom().equals(me)) {
                fetched.add(message);
            }
        }
        messages = fetched;
        sort();
        unread = 0;
    }

    synchronized void insert(EMMessage message) {
        messages.add(message);
        sort();
    }

    synchronized void remove(EMMessage message) {
        for (Iterator<EMMessage> i = messages.iterator(); i.hasNext(); ) {
            if (message.msgId.equals(i.next().msgId)) {
                i.remove();
            }
        }
        if (lastMessage != null && message.msgId.equals(lastMessage.msgId)) {
            lastMessage = null;
        }
    }

    private void sort() {
        Collections.sort(messages, (a, b) -> Long.compare(a.time, b.time));
    }
}
