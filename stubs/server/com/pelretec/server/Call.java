package com.pelretec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request as the handlers see it: method, path and query parameters, JSON body, multipart parts, user. */
public class Call {
    public String method, path;
    public final Map<String, String> params = new HashMap<>(), query = new HashMap<>();
    public JsonObject body = new JsonObject();
    public final Map<String, Part> parts = new HashMap<>();
    /** The user of the bearer token, or null. */
    public Store.User user;
    public String token;
    public Store store;

    public static class Part {
        public String fileName, contentType;
        public byte[] data;
    }

    public String p(String name) {
        return params.get(name);
    }

    public int pi(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw new Refusal(404, 404, "资源不存在");
        }
    }

    public String q(String k) {
        return query.get(k);
    }

    public int qi(String k, int def) {
        try {
            return Integer.parseInt(query.get(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The body as sent, stamped with the caller's userId and the time (a form kept as received). */
    public JsonObject stamped() {
        JsonObject f = body.deepCopy();
        f.addProperty("userId", user.id);
        f.addProperty("createTime", Store.now());
        return f;
    }

    public boolean has(String k) {
        return body.has(k) && !body.get(k).isJsonNull();
    }

    public String s(String k) {
        if (!has(k)) return null;
        JsonElement e = body.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body value as int: numbers and numeric strings; def when absent or not a number. */
    public int i(String k, int def) {
        try {
            return has(k) ? (int) Double.parseDouble(s(k).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A body array of strings (a comma string is split too). */
    public List<String> list(String k) {
        List<String> out = new ArrayList<>();
        if (!has(k)) return out;
        if (body.get(k).isJsonArray()) {
            for (JsonElement e : (JsonArray) body.get(k)) out.add(e.getAsString());
        } else {
            for (String s : s(k).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
