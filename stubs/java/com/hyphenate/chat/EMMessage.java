/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/** A message; its fields are the chat service's message JSON. */
public class EMMessage {
    /**
     * The SDK also has voice, location, command and custom message types.
     */
    public enum Type {
        @SerializedName("txt") TXT,
        @SerializedName("image") IMAGE,
        @SerializedName("file") FILE,
        @SerializedName("video") VIDEO
    }

    public enum ChatType {
        @SerializedName("chat") Chat,
        @SerializedName("groupchat") GroupChat
    }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    String msgId;
    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    Type type;
    String text;
    String url;
    String fileName;
    long time;
    Map<String, Object> attributes = new HashMap<>();
    transient Uri localUri;
    transient Status status = Status.CREATE;
    transient boolean unread;
    transient boolean local;
    transient long localTime;
    transient EMCallBack callback;

    public static EMMessage createSendMessage(Type type) {
        // Here msgId stays null and time stays 0, while the SDK gives a new message its own id and
        // the current time.
        EMMessage message = new EMMessage();
        message.type = type;
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage();
        message.type = type;
        message.unread = true;
        return message;
    }

    public void addBody(EMMessageBody body) {
        if (body instanceof EMTextMessageBody) {
            text = ((EMTextMessageBody) body).getMessage();
        } else {
            // Any body that is not a text body is cast to a file body, so other kinds throw
            // ClassCastException here, while the SDK also takes location and command bodies.
            EMFileMessageBody file = (EMFileMessageBody) body;
            localUri = file.localUri;
            fileName = file.fileName;
            url = file.remoteUrl;
        }
    }

    public EMMessageBody getBody() {
        if (type == Type.TXT) {
            return new EMTextMessageBody(text);
        }
        EMFileMessageBody body = new EMFileMessageBody(localUri);
        body.fileName = fileName;
        body.remoteUrl = url;
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public long getMsgTime() {
        return time;
    }

    public void setMsgTime(long time) {
        this.time = time;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Type getType() {
        return type;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** Told when sending succeeds or fails. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    /** A single chat's conversation is the other party's; a group's is the group id. */
    String conversationId() {
        return chatType == ChatType.GroupChat || from == null || from.equals(EMClient.getInstance().getCurrentUser())
                ? to : from;
    }
}
