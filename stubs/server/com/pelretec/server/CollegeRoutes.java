package com.pelretec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.pelretec.server.ApiServer.m;
import static com.pelretec.server.ApiServer.page;
import static com.pelretec.server.Refusal.no;

/** Colleges (search, detail, recommendation, plans, scores, brochures, predictions), majors, collections, the gaokao score. */
final class CollegeRoutes {
    static void register(ApiServer s) {
        s.route("POST", "colleges", true, c -> {
            String kw = c.has("keyword") ? c.s("keyword").trim() : "";
            List<Object> r = new ArrayList<>();
            for (JsonElement e : c.store.arr("colleges")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("name").getAsString().contains(kw) || labels(o).contains(kw)) r.add(row(c.store, o));
            }
            return page(r, c.qi("p", 1), 10);
        });
        s.route("GET", "colleges/{id}", true, c -> {
            JsonObject o = college(c);
            return m("id", o.get("id"), "name", o.get("name"), "code", o.get("code"), "province", o.get("province"), "logo", c.store.url(o.get("logo").getAsString()),
                    "introduction", o.get("introduction"), "labels", o.get("labels"), "fav", c.store.collections.contains(c.user.id + "/0/" + o.get("id")));
        });
        s.route("GET", "colleges/recommend", true, c -> {
            int score = score(c.user);
            String type = type(c.user);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.store.arr("colleges")) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparingInt(o -> Math.abs(score - minScore(o, type))));
            List<Object> r = new ArrayList<>();
            for (JsonObject o : all) {
                Map<String, Object> row = row(c.store, o);
                row.put("minScore", minScore(o, type));
                r.add(row);
            }
            return page(r, c.qi("p", 1), 10);
        });
        s.route("GET", "colleges/{id}/enrollments", true, c -> {
            List<Object> r = new ArrayList<>();
            for (JsonElement e : college(c).getAsJsonArray("enrollments")) {
                JsonObject p = e.getAsJsonObject();
                r.add(m("id", p.get("id"), "collegeId", c.pi("id"), "year", p.get("year"), "title", p.get("title"), "provinceName", c.store.seed.get("scoreProvince"),
                        "planSum", planSum(p.getAsJsonArray("文科")) + planSum(p.getAsJsonArray("理科"))));
            }
            return page(r, c.qi("p", 1), 10);
        });
        s.route("GET", "colleges/{id}/enrollments/{eid}", true, c -> {
            for (JsonElement e : college(c).getAsJsonArray("enrollments"))
                if (e.getAsJsonObject().get("id").getAsInt() == c.pi("eid")) {
                    List<Object> r = new ArrayList<>();
                    for (String type : new String[]{"文科", "理科"}) {
                        List<Object> details = new ArrayList<>();
                        for (JsonElement d : e.getAsJsonObject().getAsJsonArray(type)) {
                            JsonArray a = d.getAsJsonArray();
                            JsonObject mj = major(c.store, a.get(0).getAsInt());
                            details.add(m("majorId", a.get(0), "majorName", mj.get("name"), "planSum", a.get(1), "tuition", a.get(2), "duration", mj.get("years")));
                        }
                        r.add(m("curriculum", type, "planSum", planSum(e.getAsJsonObject().getAsJsonArray(type)), "details", details));
                    }
                    return r;
                }
            throw new Refusal(404, 404, "招生计划不存在");
        });
        s.route("GET", "collegeHistoryScore/{id}", true, c -> {
            JsonObject o = college(c);
            List<Object> r = new ArrayList<>();
            for (String type : new String[]{"理科", "文科"}) {
                List<Object> details = new ArrayList<>();
                for (JsonElement e : o.getAsJsonObject("scores").getAsJsonArray(type)) {
                    JsonArray a = e.getAsJsonArray();
                    details.add(m("year", a.get(0), "planSum", a.get(1), "actualSum", a.get(2), "maxScore", a.get(3), "maxRanking", a.get(4),
                            "minScore", a.get(5), "minRanking", a.get(6), "avgScore", a.get(7)));
                }
                r.add(m("name", o.get("name"), "bachName", o.get("bachName"), "typeName", type, "provinceName", c.store.seed.get("scoreProvince"), "details", details));
            }
            return r;
        });
        s.route("GET", "colleges/{id}/enrollmentGeneralRules", true, c -> {
            List<Object> r = new ArrayList<>();
            for (JsonElement e : college(c).getAsJsonArray("rules")) {
                JsonObject o = e.getAsJsonObject();
                r.add(m("id", o.get("id"), "title", o.get("title"), "labels", o.get("labels"), "createTime", o.get("createTime")));
            }
            return page(r, c.qi("page", 1), 10);
        });
        s.route("GET", "colleges/enrollmentGeneralRule/{id}", true, c -> {
            for (JsonElement col : c.store.arr("colleges"))
                for (JsonElement e : col.getAsJsonObject().getAsJsonArray("rules"))
                    if (e.getAsJsonObject().get("id").getAsInt() == c.pi("id")) {
                        JsonObject o = e.getAsJsonObject().deepCopy();
                        o.add("collegeId", col.getAsJsonObject().get("id"));
                        o.addProperty("logo", c.store.url(col.getAsJsonObject().get("logo").getAsString()));
                        return o;
                    }
            throw new Refusal(404, 404, "招生简章不存在");
        });
        s.route("GET", "colleges/{id}/majors/predictions", true, c -> {
            JsonObject o = college(c);
            int score = score(c.user), min = minScore(o, type(c.user));
            List<Object> r = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("majors"))
                r.add(m("id", e, "name", major(c.store, e.getAsInt()).get("name"), "probability", score == 0 ? 0 : Math.max(1, Math.min(99, 50 + (score - min) * 3))));
            return r;
        });
        s.route("POST", "colleges/labels/delete-by-text", true, c -> {
            List<String> l = new ArrayList<>(Arrays.asList(c.user.labels.split(",")));
            if (!l.remove(String.valueOf(c.s("label")))) throw no("标签不存在");
            c.user.labels = String.join(",", l);
            return null;
        });
        s.route("GET", "majors/nested", true, c -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : c.store.arr("majors")) if (e.getAsJsonObject().get("eduDegree").getAsInt() == c.qi("eduDegree", 1)) r.add(e);
            return r;
        });
        s.route("GET", "major/{id}", true, c -> {
            JsonObject o = major(c.store, c.pi("id"));
            if (o == null) throw new Refusal(404, 404, "专业不存在");
            o.addProperty("fav", c.store.collections.contains(c.user.id + "/1/" + o.get("id")));
            return o;
        });
        s.route("POST", "collection", true, c -> {
            int type = c.i("type", -1), id = c.i("targetId", 0);
            if (type == 0) c.store.find("colleges", id, "院校不存在");
            else if (type != 1) throw no("收藏类型错误");
            else if (major(c.store, id) == null) throw new Refusal(404, 404, "专业不存在");
            String key = c.user.id + "/" + type + "/" + id;
            boolean fav = !c.store.collections.remove(key) && c.store.collections.add(key);
            return m("fav", fav);
        });
        s.route("GET", "collections", true, c -> {
            String prefix = c.user.id + "/" + c.qi("type", 0) + "/";
            List<Object> r = new ArrayList<>();
            for (String k : c.store.collections)
                if (k.startsWith(prefix)) {
                    int id = Integer.parseInt(k.substring(prefix.length()));
                    if (prefix.endsWith("/0/")) r.add(0, row(c.store, c.store.find("colleges", id, "院校不存在")));
                    else {
                        JsonObject o = major(c.store, id);
                        r.add(0, m("id", id, "name", o.get("name"), "mainCategoryName", o.get("mainCategoryName"), "categoryName", o.get("categoryName")));
                    }
                }
            return page(r, c.qi("p", 1), 10);
        });
        s.route("POST", "student/collegeScore", true, c -> {
            String v = String.valueOf(c.s("score")).trim();
            if (!v.matches("\\d{1,3}") || Integer.parseInt(v) > 750) throw no("请输入正确的高考成绩");
            c.user.score = Integer.parseInt(v);
            return null;
        });
    }

    static JsonObject college(Call c) {
        return c.store.find("colleges", c.pi("id"), "院校不存在");
    }

    static String labels(JsonObject college) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : college.getAsJsonArray("labels")) l.add(e.getAsString());
        return String.join(",", l);
    }

    /** A college in lists: {id, name, logo, labels (comma string)}. */
    static Map<String, Object> row(Store st, JsonObject o) {
        return m("id", o.get("id"), "name", o.get("name"), "logo", st.url(o.get("logo").getAsString()), "labels", labels(o));
    }

    /** The student's score: the gaokao score once entered, else the middle of the chosen range. */
    static int score(Store.User u) {
        return u.score > 0 ? u.score : u.maxScore > 0 ? (u.minScore + u.maxScore) / 2 : u.minScore;
    }

    static String type(Store.User u) {
        return u.curriculum == 0 ? "文科" : "理科";
    }

    /** The minimum admission score of the latest year for 文科 or 理科. */
    static int minScore(JsonObject college, String type) {
        return college.getAsJsonObject("scores").getAsJsonArray(type).get(0).getAsJsonArray().get(5).getAsInt();
    }

    static int planSum(JsonArray rows) {
        int n = 0;
        for (JsonElement e : rows) n += e.getAsJsonArray().get(1).getAsInt();
        return n;
    }

    /** A copy of the major with its mainCategoryName and categoryName, or null. */
    static JsonObject major(Store st, int id) {
        for (JsonElement main : st.arr("majors"))
            for (JsonElement cat : main.getAsJsonObject().getAsJsonArray("subMajors"))
                for (JsonElement mj : cat.getAsJsonObject().getAsJsonArray("subMajors"))
                    if (mj.getAsJsonObject().get("id").getAsInt() == id) {
                        JsonObject o = mj.getAsJsonObject().deepCopy();
                        o.add("mainCategoryName", main.getAsJsonObject().get("name"));
                        o.add("categoryName", cat.getAsJsonObject().get("name"));
                        return o;
                    }
        return null;
    }
}
