package com.pelretec.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static com.pelretec.server.ApiServer.m;
import static com.pelretec.server.Refusal.no;

/** Account paths: SMS codes, register, login, passwords, profile, dictionaries, high schools and classes, config, update. */
final class AccountRoutes {
    static void register(ApiServer s) {
        s.route("POST", "sms/code", false, c -> {
            String mobile = c.s("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw no("请输入正确的手机号");
            String code = String.format("%06d", c.store.random.nextInt(1000000));
            c.store.smsCodes.put(mobile, code);
            // The code is printed to standard output for whoever runs the server. The real service
            // sends it by text message.
            System.out.println("[SMS stand-in] " + mobile + " 验证码 " + code);
            return null;
        });
        s.route("POST", "user/register", false, c -> {
            JsonObject school = c.store.find("highSchools", c.i("juniorHighSchoolId", 0), "高中不存在");
            Store.User inviter = inviter(c.store, c.s("inviterCode"));
            Store.User u = newUser(c, 0, inviter);
            u.idCardNo = c.s("idCardNo");
            u.curriculum = c.i("curriculum", 0);
            u.juniorHighSchoolId = school.get("id").getAsInt();
            for (String k : new String[]{"province", "city", "district", "adCode"}) if (c.has(k)) Store.User.class.getField(k).set(u, c.s(k));
            c.store.joinGroup("highSchoolGroup", u.juniorHighSchoolId, school.get("name").getAsString() + "交流群", u);
            return c.store.data(u, c.store.newToken(u));
        });
        s.route("POST", "user/register/teacher", false, c -> {
            JsonObject college = null;
            for (JsonElement e : c.store.arr("colleges"))
                if (e.getAsJsonObject().get("code").getAsString().equals(c.s("universityCode"))) college = e.getAsJsonObject();
            if (college == null) throw no("院校代码不存在");
            JsonPrimitive code = new JsonPrimitive(String.valueOf(c.s("teacherRegisterCode")));
            if (!c.store.arr("registerCodes").contains(code)) throw no("注册码无效");
            Store.User u = newUser(c, c.i("identity", 2) == 1 ? 1 : 2, null);
            c.store.arr("registerCodes").remove(code);
            u.collegeId = college.get("id").getAsInt();
            u.collegeName = college.get("name").getAsString();
            c.store.joinGroup("collegeGroup", u.collegeId, u.collegeName + "招生咨询群", u);
            return c.store.data(u, c.store.newToken(u));
        });
        s.route("POST", "user/login", false, c -> {
            Store.User u = c.store.user(String.valueOf(c.s("mobile")).trim());
            if (u == null || !u.pwd.equals(c.s("pwd"))) throw no("手机号或密码错误");
            return c.store.data(u, c.store.newToken(u));
        });
        s.route("POST", "user/login/sms", false, c -> {
            checkCode(c);
            Store.User u = registered(c);
            return c.store.data(u, c.store.newToken(u));
        });
        s.route("POST", "user/password/reset", false, c -> {
            checkCode(c);
            registered(c).pwd = checkPwd(c.s("pwd"));
            return null;
        });
        s.route("PUT", "user/password", true, c -> {
            if (!c.user.pwd.equals(c.s("oldPwd"))) throw no("原密码错误");
            if (!String.valueOf(c.s("newPwd")).equals(c.s("repeatPwd"))) throw no("两次新密码不一致");
            c.user.pwd = checkPwd(c.s("newPwd"));
            return null;
        });
        s.route("GET", "user/profile", true, c -> c.store.data(c.user, c.token));
        s.route("POST", "user/profile", true, c -> {
            Store.User u = c.user;
            if (c.has("inviterCode")) {
                if (u.inviterCode != 0) throw no("您已经填写过邀请码");
                Store.User inviter = inviter(c.store, c.s("inviterCode"));
                if (inviter == null || inviter == u) throw no("邀请码不存在");
                invitedBy(u, inviter);
            }
            for (String k : new String[]{"name", "avatar", "curriculum", "examMode", "minScore", "maxScore", "juniorHighSchoolClassId"})
                if (c.has(k)) {
                    java.lang.reflect.Field f = Store.User.class.getField(k);
                    f.set(u, f.getType() == int.class ? (Object) c.i(k, 0) : c.s(k));
                }
            if (c.has("minScore") && !c.has("maxScore")) u.maxScore = 0;
            if (c.has("labelIds") || c.has("customLabels")) {
                List<String> labels = new ArrayList<>();
                for (String id : c.list("labelIds"))
                    for (JsonElement e : c.store.seed.getAsJsonObject("dict").getAsJsonArray("student-label"))
                        if (e.getAsJsonObject().get("id").getAsString().equals(id)) labels.add(e.getAsJsonObject().get("friendlyValue").getAsString());
                labels.addAll(c.list("customLabels"));
                u.labels = String.join(",", labels);
            }
            return c.store.data(u, c.token);
        });
        s.route("POST", "user/highSchool", true, c -> {
            JsonObject school = c.store.find("highSchools", c.i("highSchoolId", 0), "高中不存在"), cls = null;
            for (JsonElement e : school.getAsJsonArray("classes"))
                if (e.getAsJsonObject().get("id").getAsInt() == c.i("highSchoolClassId", 0)) cls = e.getAsJsonObject();
            if (cls == null) throw no("班级不存在");
            if (!c.has("parentMobile") || c.s("parentMobile").isEmpty()) throw no("家长手机号不能为空");
            Store.User u = c.user;
            u.juniorHighSchoolId = school.get("id").getAsInt();
            u.juniorHighSchoolClassId = cls.get("id").getAsInt();
            u.parentMobile = c.s("parentMobile");
            String name = school.get("name").getAsString();
            c.store.joinGroup("highSchoolGroup", u.juniorHighSchoolId, name + "交流群", u);
            c.store.joinGroup("classGroup", u.juniorHighSchoolClassId, name + cls.get("name").getAsString() + "群", u);
            return null;
        });
        s.route("GET", "dict/values", false, c -> {
            JsonElement d = c.store.seed.getAsJsonObject("dict").get(String.valueOf(c.q("dict")));
            if (d == null) throw no("字典不存在");
            return d;
        });
        s.route("GET", "highSchools", false, c -> {
            List<Object> r = new ArrayList<>();
            for (JsonElement e : c.store.arr("highSchools"))
                if (e.getAsJsonObject().get("adCode").getAsString().equals(c.q("adCode"))) r.add(idName(e));
            return m("records", r);
        });
        s.route("POST", "highSchoolClass", false, c -> {
            List<Object> r = new ArrayList<>();
            int year = c.i("year", 0);
            for (JsonElement e : c.store.find("highSchools", c.i("id", 0), "高中不存在").getAsJsonArray("classes"))
                if (year == 0 || e.getAsJsonObject().get("year").getAsInt() == year) r.add(idName(e));
            return m("records", r);
        });
        s.route("GET", "system/config", false, c -> {
            JsonObject cf = c.store.seed.getAsJsonObject("config").deepCopy();
            int year = cf.get("year").getAsInt();
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(year, 6, 7));
            cf.addProperty("userCenterTip", days > 0 ? "距离" + year + "年高考还有" + days + "天" : year + "年高考已结束");
            return cf;
        });
        s.route("GET", "app/update", false, c -> {
            JsonObject a = c.store.seed.getAsJsonObject("app").deepCopy();
            a.addProperty("url", c.store.url(a.get("url").getAsString()));
            return a;
        });
    }

    static Object idName(JsonElement e) {
        return m("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"));
    }

    /** A new user (in the store) from the common register fields, with an invite code and an IM account. */
    private static Store.User newUser(Call c, int identity, Store.User inviter) {
        Store st = c.store;
        String mobile = c.s("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw no("请输入正确的手机号");
        if (st.user(mobile) != null) throw no("该手机号已注册");
        checkCode(c);
        if (!c.has("name") || c.s("name").trim().isEmpty()) throw no("姓名不能为空");
        Store.User u = new Store.User();
        u.pwd = checkPwd(c.s("pwd"));
        u.id = st.next();
        u.identity = identity;
        u.mobile = mobile;
        u.name = c.s("name").trim();
        u.avatar = "avatar-" + u.id + ".png";
        do u.inviteCode = String.valueOf(100000 + st.random.nextInt(900000)); while (byCode(st, u.inviteCode) != null);
        u.easeMobUsername = "im" + u.id;
        u.easeMobPwd = Integer.toHexString(st.random.nextInt() | 0x10000000);
        st.users.add(u);
        if (inviter != null) invitedBy(u, inviter);
        return u;
    }

    /** The user whose own invite code this is; null for a blank code; refused when no one has it. */
    private static Store.User inviter(Store st, String code) {
        if (code == null || code.trim().isEmpty()) return null;
        Store.User u = byCode(st, code.trim());
        if (u == null) throw no("邀请码不存在");
        return u;
    }

    private static Store.User byCode(Store st, String code) {
        for (Store.User u : st.users) if (code.equals(u.inviteCode)) return u;
        return null;
    }

    private static void invitedBy(Store.User u, Store.User inviter) {
        u.inviterCode = Integer.parseInt(inviter.inviteCode);
        inviter.invitePeople++;
    }

    private static void checkCode(Call c) {
        String code = c.s("smsCode");
        if (code == null || !code.trim().equals(c.store.smsCode(String.valueOf(c.s("mobile")).trim()))) throw no("验证码错误");
    }

    private static Store.User registered(Call c) {
        Store.User u = c.store.user(c.s("mobile").trim());
        if (u == null) throw no("该手机号未注册");
        return u;
    }

    private static String checkPwd(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) throw no("请输入6~16位密码");
        return pwd;
    }
}
