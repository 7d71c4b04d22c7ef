/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Groups, kept in memory and read from / written to the chat service. */
public class EMGroupManager {
    final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** Nothing to load: there is no local database; groups live in memory once fetched. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        List<EMGroup> list = EMClient.getInstance().call("GET", "groups", null, new TypeToken<List<EMGroup>>() {}.getType());
        for (EMGroup group : list) {
            groups.put(group.getGroupId(), group);
        }
        return list;
    }

    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        EMGroup group = EMClient.getInstance().call("GET", "groups/" + groupId, null, EMGroup.class);
        groups.put(groupId, group);
        return group;
    }

    public void muteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        mute(groupId, true, callback);
    }

    public void unmuteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        mute(groupId, false, callback);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Owner or admin only (the service refuses others); the group change listeners hear the new state. */
    private void mute(String groupId, boolean mute, EMValueCallBack<EMGroup> callback) {
        new Thread(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("mute", mute);
            EMGroup group;
            try {
                group = EMClient.getInstance().call("POST", "groups/" + groupId + "/mute", body, EMGroup.class);
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getMessage());
                return;
            }
            groups.put(groupId, group);
            for (EMGroupChangeListener listener : listeners) {
                listener.onAllMemberMuteStateChanged(groupId, group.isAllMemberMuted());
            }
            callback.onSuccess(group);
        }).start();
    }
}
