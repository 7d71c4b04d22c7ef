/*
 * Registers the moment, notification, upload and feedback routes over the shared Store. Moments
 * are kept oldest first and listed from the end, ten at a time. A like or comment by someone other
 * than the author adds a Notice for that author. The notify routes list, count, mark read or
 * remove the caller's notices.
 */
package com.pelretec.server;


import java.util.ArrayList;
import java.util.List;

import static com.pelretec.server.ApiServer.m;
import static com.pelretec.server.ApiServer.page;
import static com.pelretec.server.Refusal.no;

/** Moments (feed, a user's moments, post, delete, like, comment), notifications, uploads, feedback. */
final class MomentRoutes {
    static void register(ApiServer s) {
        s.route("GET", "moments", true, c -> list(c, 0));
        s.route("GET", "user/{id}/moments", true, c -> list(c, c.pi("id")));
        s.route("POST", "moments", true, c -> {
            Store.Moment x = new Store.Moment();
            x.content = c.has("content") ? c.s("content") : "";
            x.urls = String.join(",", c.list("urls"));
            if (x.content.trim().isEmpty() && x.urls.isEmpty()) throw no("说说内容不能为空");
            x.id = c.store.next();
            x.userId = c.user.id;
            x.type = c.i("type", 0);
            x.createTime = Store.now();
            c.store.moments.add(x);
            return json(c, x);
        });
        s.route("DELETE", "moments/{id}", true, c -> {
            Store.Moment x = moment(c);
            if (x.userId != c.user.id) throw new Refusal(403, 403, "只能删除自己的说说");
            c.store.moments.remove(x);
            return null;
        });
        s.route("POST", "moments/{id}/like", true, c -> {
            Store.Moment x = moment(c);
            if (x.likes.contains(c.user.id)) throw no("您已经点过赞了");
            x.likes.add(c.user.id);
            notice(c, x, 1, "");
            return m("userId", c.user.id, "nickname", c.user.name);
        });
        s.route("POST", "moments/{id}/comment", true, c -> {
            Store.Moment x = moment(c);
            if (!c.has("content") || c.s("content").trim().isEmpty()) throw no("评论内容不能为空");
            Store.Comment cm = new Store.Comment();
            int reply = c.i("commentId", 0);
            for (Store.Comment o : x.comments) if (o.id == reply) cm.replyTo = o.userId;
            if (reply != 0 && cm.replyTo == 0) throw new Refusal(404, 404, "评论不存在");
            cm.id = c.store.next();
            cm.userId = c.user.id;
            cm.content = c.s("content");
            x.comments.add(cm);
            notice(c, x, 2, cm.content);
            return comment(c.store, cm);
        });
        s.route("GET", "user/notify", true, c -> {
            List<Object> r = new ArrayList<>();
            for (Store.Notice n : c.store.notices)
                if (n.userId == c.user.id) {
                    Store.User from = c.store.user(n.senderId);
                    r.add(0, m("id", n.id, "action", n.action, "momentsId", n.momentsId, "content", n.content, "targetContent", n.targetContent,
                            "targetPic", n.targetPic, "senderAvatar", c.store.url(from.avatar), "senderNickname", from.name, "createTime", n.createTime, "read", n.read));
                }
            return page(r, c.qi("p", 1), 10);
        });
        s.route("GET", "user/notify/unread-count", true, c -> {
            int n = 0;
            for (Store.Notice x : c.store.notices) if (x.userId == c.user.id && !x.read) n++;
            return n;
        });
        s.route("*", "user/notify/read-all", true, c -> {
            for (Store.Notice x : c.store.notices) if (x.userId == c.user.id) x.read = true;
            return null;
        });
        s.route("*", "payment/user/notify", true, c -> {
            c.store.notices.removeIf(x -> x.userId == c.user.id);
            return null;
        });
        s.route("POST", "qiniu/token/upload", true, c -> {
            if (!c.parts.containsKey("file")) throw no("文件不能为空");
            return m("url", c.store.save(c.parts.get("file")));
        });
        s.route("POST", "feedback", true, c -> {
            if (!c.has("content") || c.s("content").trim().isEmpty()) throw no("反馈内容不能为空");
            c.store.feedback.add(c.stamped());
            return null;
        });
    }

    /** Ten moments (of one user, or of all when uid is 0), newest first, older than lastId when given. */
    static Object list(Call c, int uid) {
        int lastId = c.qi("lastId", 0);
        List<Object> r = new ArrayList<>();
        for (int i = c.store.moments.size() - 1; i >= 0 && r.size() < 10; i--) {
            Store.Moment x = c.store.moments.get(i);
            if ((uid == 0 || x.userId == uid) && (lastId == 0 || x.id < lastId)) r.add(json(c, x));
        }
        return r;
    }

    static Object json(Call c, Store.Moment x) {
        Store.User a = c.store.user(x.userId);
        List<String> urls = new ArrayList<>();
        for (String u : x.urls.split(",")) if (!u.isEmpty()) urls.add(c.store.url(u));
        List<Object> likes = new ArrayList<>(), comments = new ArrayList<>();
        for (int id : x.likes) likes.add(m("userId", id, "nickname", c.store.user(id).name));
        for (Store.Comment cm : x.comments) comments.add(comment(c.store, cm));
        return m("id", x.id, "userId", x.userId, "avatar", c.store.url(a.avatar), "nickname", a.name, "createTime", x.createTime, "content", x.content,
                "urls", String.join(",", urls), "type", x.type, "likeCount", x.likes.size(), "hasLiked", x.likes.contains(c.user.id), "likes", likes, "comments", comments);
    }

    static Object comment(Store st, Store.Comment cm) {
        return m("id", cm.id, "userId", cm.userId, "nickname", st.user(cm.userId).name, "content", cm.content,
                "commentUserNickname", cm.replyTo == 0 ? "" : st.user(cm.replyTo).name);
    }

    static Store.Moment moment(Call c) {
        for (Store.Moment x : c.store.moments) if (x.id == c.pi("id")) return x;
        throw new Refusal(404, 404, "说说不存在");
    }

    /** Tells the moment's author of a like (action 1) or comment (action 2) by someone else. */
    static void notice(Call c, Store.Moment x, int action, String content) {
        if (x.userId == c.user.id) return;
        Store.Notice n = new Store.Notice();
        n.id = c.store.next();
        n.userId = x.userId;
        n.senderId = c.user.id;
        n.action = action;
        n.momentsId = x.id;
        n.content = content;
        n.targetContent = x.content;
        n.targetPic = x.type == 1 || x.urls.isEmpty() ? "" : c.store.url(x.urls.split(",")[0]);
        n.createTime = Store.now();
        c.store.notices.add(n);
    }
}
