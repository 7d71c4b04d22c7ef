/*
 * Serves a user's space with up to eight picture URLs from their newest moments not of type 1,
 * sets the caller's signature, and serves a student space.
 */
package com.pelretec.server;

import java.util.ArrayList;
import java.util.List;

import static com.pelretec.server.ApiServer.m;

/** A teacher's space (with the pictures of their latest moments), the signature, a student's space. */
final class SpaceRoutes {
    static void register(ApiServer s) {
        s.route("GET", "user/{id}/space", true, c -> {
            Store.User u = user(c);
            List<String> pics = new ArrayList<>();
            for (int i = c.store.moments.size() - 1; i >= 0 && pics.size() < 8; i--) {
                Store.Moment x = c.store.moments.get(i);
                if (x.userId == u.id && x.type != 1) for (String p : x.urls.split(",")) if (!p.isEmpty() && pics.size() < 8) pics.add(c.store.url(p));
            }
            return m("id", u.id, "identity", u.identity, "avatar", c.store.url(u.avatar), "nickname", u.name, "province", u.province, "city", u.city,
                    "district", u.district, "signature", u.signature, "collegeName", u.collegeName, "mobile", u.mobile, "latestMomentsPics", pics);
        });
        s.route("POST", "user/space", true, c -> {
            c.user.signature = c.has("signature") ? c.s("signature") : "";
            return null;
        });
        s.route("GET", "user/{id}/studentSpace", true, c -> {
            Store.User u = user(c);
            String mode = u.examMode == 1 ? "普招" : u.examMode == 2 ? "单招" : u.examMode == 4 ? "艺体生" : "";
            return m("id", u.id, "imUsername", u.easeMobUsername, "avatar", c.store.url(u.avatar), "nickname", u.name, "minScore", u.minScore,
                    "maxScore", u.maxScore, "curriculum", u.curriculum == 0 ? "文科" : "理科", "examMode", mode, "labels", u.labels);
        });
    }

    static Store.User user(Call c) {
        Store.User u = c.store.user(c.pi("id"));
        if (u == null) throw new Refusal(404, 404, "用户不存在");
        return u;
    }
}
