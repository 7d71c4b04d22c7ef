/*
 * Registers the chat routes over the shared Store. Login gives a token to a chat user, and later
 * routes use the caller's chat username to list groups, build conversations, send, fetch and
 * recall messages, and change a group's muting or membership. Conversations and threads are
 * rebuilt on each call by scanning Store.messages. Unread counts are measured against the readUpTo
 * entry, which fetching a thread or sending a message moves forward.
 */
package com.pelretec.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.pelretec.server.ApiServer.m;
import static com.pelretec.server.Refusal.no;

/** The chat service (im-service/*, spoken by the Hyphenate stand-in) and the app's IM paths on the same groups. */
final class ImRoutes {
    static void register(ApiServer s) {
        s.route("POST", "im-service/login", false, c -> {
            Store.User u = c.store.imUser(String.valueOf(c.s("username")));
            if (u == null || !u.easeMobPwd.equals(c.s("password"))) throw no("用户名或密码错误");
            return m("accessToken", c.store.newToken(u), "username", u.easeMobUsername);
        });
        s.route("GET", "im-service/groups", true, c -> {
            List<Store.Group> r = new ArrayList<>();
            for (Store.Group g : c.store.groups) if (g.has(c.user.easeMobUsername)) r.add(g);
            return r;
        });
        s.route("GET", "im-service/groups/{groupId}", true, c -> c.store.group(c.p("groupId")));
        s.route("POST", "im-service/groups/{groupId}/mute", true, c -> {
            Store.Group g = c.store.group(c.p("groupId"));
            if (!g.isAdmin(c.user.easeMobUsername)) throw new Refusal(403, 403, "只有群主或管理员可以禁言");
            g.allMemberMuted = "true".equals(c.s("mute"));
            return g;
        });
        s.route("GET", "im-service/conversations", true, c -> {
            String me = c.user.easeMobUsername;
            List<String> ids = new ArrayList<>();
            List<Map<String, Object>> r = new ArrayList<>();
            for (Store.Group g : c.store.groups)
                if (g.has(me)) r.add(conversation(c.store, me, g.groupId, "groupchat"));
            for (int i = c.store.messages.size() - 1; i >= 0; i--) {
                Store.Message x = c.store.messages.get(i);
                String other = x.from.equals(me) ? x.to : x.to.equals(me) ? x.from : null;
                if (x.chatType.equals("chat") && other != null && !ids.contains(other)) {
                    ids.add(other);
                    r.add(conversation(c.store, me, other, "chat"));
                }
            }
            r.sort(Comparator.comparingLong(v -> v.get("lastMessage") == null ? 0 : -Long.parseLong(((Store.Message) v.get("lastMessage")).msgId)));
            return r;
        });
        s.route("GET", "im-service/conversations/{conversationId}/messages", true, c -> {
            String me = c.user.easeMobUsername, id = c.p("conversationId");
            List<Store.Message> r = thread(c.store, me, id, "groupchat".equals(c.q("chatType")) ? "groupchat" : "chat");
            if (!r.isEmpty()) c.store.readUpTo.put(me + "|" + id, Long.parseLong(r.get(r.size() - 1).msgId));
            return r;
        });
        s.route("POST", "im-service/messages", true, c -> {
            String me = c.user.easeMobUsername, to = String.valueOf(c.s("to"));
            Store.Message x = new Store.Message();
            x.chatType = "groupchat".equals(c.s("chatType")) ? "groupchat" : "chat";
            if (x.chatType.equals("groupchat")) {
                Store.Group g = c.store.group(to);
                if (!g.has(me)) throw new Refusal(403, 403, "您不在该群组中");
                if (g.allMemberMuted && !g.isAdmin(me)) throw new Refusal(403, 403, "全员禁言中");
            } else if (c.store.imUser(to) == null) throw new Refusal(404, 404, "用户不存在");
            x.msgId = String.valueOf(c.store.next());
            x.from = me;
            x.to = to;
            if (c.has("type")) x.type = c.s("type");
            x.text = c.s("text");
            x.url = c.s("url");
            x.fileName = c.s("fileName");
            x.time = System.currentTimeMillis();
            if (c.has("attributes") && c.body.get("attributes").isJsonObject()) x.attributes = c.body.getAsJsonObject("attributes");
            c.store.messages.add(x);
            c.store.readUpTo.put(me + "|" + to, Long.parseLong(x.msgId));
            return x;
        });
        s.route("POST", "im-service/files", true, c -> {
            if (!c.parts.containsKey("file")) throw no("文件不能为空");
            return m("url", c.store.save(c.parts.get("file")));
        });
        s.route("POST", "im-service/messages/{msgId}/recall", true, c -> {
            for (Store.Message x : c.store.messages)
                if (x.msgId.equals(c.p("msgId"))) {
                    if (!x.from.equals(c.user.easeMobUsername)) throw new Refusal(403, 403, "只能撤回自己发送的消息");
                    c.store.messages.remove(x);
                    return x;
                }
            throw new Refusal(404, 404, "消息不存在");
        });
        s.route("*", "im/user/info/fetch", true, c -> {
            List<String> ids = c.has("ids") ? c.list("ids") : Arrays.asList(String.valueOf(c.q("ids")).split(","));
            boolean group = "group".equals(c.has("type") ? c.s("type") : c.q("type"));
            List<Object> r = new ArrayList<>();
            for (String id : ids) {
                if (group) {
                    for (Store.Group g : c.store.groups)
                        if (g.groupId.equals(id)) r.add(m("groupId", g.groupId, "name", g.groupName, "type", g.type, "refId", g.refId));
                } else {
                    Store.User u = c.store.imUser(id);
                    if (u != null) r.add(m("id", u.id, "userId", u.id, "imUsername", u.easeMobUsername, "name", u.name,
                            "avatar", c.store.url(u.avatar), "identity", u.identity, "type", u.identity));
                }
            }
            return r;
        });
        s.route("DELETE", "im/group/{groupId}/users/{ids}", true, c -> {
            Store.Group g = c.store.group(c.p("groupId"));
            if (!g.isAdmin(c.user.easeMobUsername)) throw new Refusal(403, 403, "只有群主或管理员可以删除群成员");
            List<String> gone = new ArrayList<>();
            for (String id : c.p("ids").split(",")) {
                Store.User u = id.trim().matches("\\d+") ? c.store.user(Integer.parseInt(id.trim())) : null;
                if (u == null || !g.has(u.easeMobUsername)) throw no("群成员不存在");
                if (u.easeMobUsername.equals(g.owner)) throw no("不能删除群主");
                gone.add(u.easeMobUsername);
            }
            g.members.removeAll(gone);
            g.admins.removeAll(gone);
            return null;
        });
    }

    /** The messages of one conversation of this user, oldest first (group members only for a group). */
    static List<Store.Message> thread(Store st, String me, String id, String chatType) {
        if (chatType.equals("groupchat") && !st.group(id).has(me)) throw new Refusal(403, 403, "您不在该群组中");
        List<Store.Message> r = new ArrayList<>();
        for (Store.Message x : st.messages)
            if (x.chatType.equals(chatType) && (chatType.equals("groupchat") ? x.to.equals(id)
                    : x.from.equals(me) && x.to.equals(id) || x.from.equals(id) && x.to.equals(me))) r.add(x);
        return r;
    }

    static Map<String, Object> conversation(Store st, String me, String id, String chatType) {
        List<Store.Message> msgs = thread(st, me, id, chatType);
        long read = st.readUpTo.getOrDefault(me + "|" + id, 0L);
        int unread = 0;
        for (Store.Message x : msgs) if (!x.from.equals(me) && Long.parseLong(x.msgId) > read) unread++;
        return m("conversationId", id, "chatType", chatType, "unread", unread, "lastMessage", msgs.isEmpty() ? null : msgs.get(msgs.size() - 1));
    }
}
