/*
 * Holds all of the server's state in memory. The constructor reads seed.json into users, groups,
 * messages and moments, and gives each seeded message a fresh id and a time, one hour apart and
 * ending now; the route classes read and change these lists directly. The counter next() supplies
 * the ids of new messages, moments, comments, notices and groups, and the prefixes of order
 * serials and saved file names. url() turns stored file names into paths under base. Tokens map to
 * user ids. A name with no upload that ends in .png or .jpg is served as a generated solid-colour
 * picture.
 */
package com.pelretec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static com.pelretec.server.ApiServer.GSON;
import static com.pelretec.server.ApiServer.m;
import static java.nio.charset.StandardCharsets.UTF_8;

/** The server stand-in's state, in memory, seeded from seed.json. Public so that tests can look and (only they) mark orders paid. */
public class Store {
    public static class User {
        public int id, identity, minScore, maxScore, score, curriculum, examMode, juniorHighSchoolId, juniorHighSchoolClassId,
                vipLevel, invitePeople, inviterCode, collegeId;
        public String mobile, pwd, name = "", idCardNo = "", avatar = "", inviteCode, collegeName = "", labels = "", easeMobUsername,
                easeMobPwd, province = "", city = "", district = "", adCode = "", signature = "", parentMobile = "";
    }

    public static class Group {
        public String groupId, groupName, owner, type;
        public int refId;
        public List<String> admins = new ArrayList<>(), members = new ArrayList<>();
        public boolean allMemberMuted;

        public boolean isAdmin(String im) {
            return im.equals(owner) || admins.contains(im);
        }

        public boolean has(String im) {
            return isAdmin(im) || members.contains(im);
        }
    }

    public static class Message {
        public String msgId, from, to, chatType, type = "txt", text, url, fileName;
        public long time;
        public JsonObject attributes = new JsonObject();
    }

    public static class Comment {
        public int id, userId, replyTo;
        public String content;
    }

    public static class Moment {
        public int id, userId, type;
        public String content = "", urls = "", createTime;
        public List<Integer> likes = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Notice {
        public int id, userId, senderId, action, momentsId;
        public String content, targetContent, targetPic, createTime;
        public boolean read;
    }

    public static class Order {
        public int userId, level, payable, payment, paymentMethod;
        public String serialNo, subject, body, createTime;
        public boolean paid;
    }

    public static class Blob {
        public final String type;
        public final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    public final JsonObject seed;
    public final List<User> users;
    public final List<Group> groups;
    public final List<Message> messages;
    public final List<Moment> moments;
    public final List<Notice> notices = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>(), applications = new ArrayList<>();
    /** "userId/type/targetId" of every collection, oldest first. */
    public final Set<String> collections = new LinkedHashSet<>();
    /** "imUsername|conversationId" -> time read up to. */
    final Map<String, Long> readUpTo = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Blob> files = new HashMap<>();
    final Random random = new Random();
    private int seq = 1000;
    String base = "";

    Store() {
        seed = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("seed.json"), UTF_8)).getAsJsonObject();
        users = GSON.fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType());
        groups = GSON.fromJson(seed.get("groups"), new TypeToken<List<Group>>() {}.getType());
        messages = GSON.fromJson(seed.get("messages"), new TypeToken<List<Message>>() {}.getType());
        moments = GSON.fromJson(seed.get("moments"), new TypeToken<List<Moment>>() {}.getType());
        long t = System.currentTimeMillis() - 3600_000L * messages.size();
        for (Message msg : messages) {
            msg.msgId = String.valueOf(next());
            msg.time = t += 3600_000L;
        }
    }

    /** The last SMS code sent to this phone (the SMS gateway's stand-in), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test code only: the payment of this order went through; the buyer gets its level. */
    public synchronized void markPaid(String serialNo) {
        for (Order o : orders)
            if (o.serialNo.equals(serialNo)) {
                o.paid = true;
                User u = user(o.userId);
                u.vipLevel = Math.max(u.vipLevel, o.level);
            }
    }

    public User user(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User imUser(String name) {
        for (User u : users) if (u.easeMobUsername.equals(name)) return u;
        return null;
    }

    User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    int next() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A stored name (seeded or uploaded file) as the URL this server serves it at; full URLs stay. */
    String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : base + "files/" + name;
    }

    /** login / register / profile data: {token, inviteCode (the inviter's code, 0 = none), profile}. */
    Map<String, Object> data(User u, String token) {
        return m("token", token, "inviteCode", u.inviterCode, "profile", m("id", u.id, "identity", u.identity, "name", u.name,
                "avatar", url(u.avatar), "mobile", u.mobile, "minScore", u.minScore, "maxScore", u.maxScore, "score", u.score,
                "inviteCode", u.inviteCode, "curriculum", u.curriculum, "collegeName", u.collegeName, "labels", u.labels,
                "examMode", u.examMode, "juniorHighSchoolClassId", u.juniorHighSchoolClassId, "vipLevel", u.vipLevel,
                "invitePeople", u.invitePeople, "easeMobUsername", u.easeMobUsername, "easeMobPwd", u.easeMobPwd));
    }

    JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    /** The seeded object of the array whose "id" is id, or a 404 refusal with the message. */
    JsonObject find(String key, int id, String missing) {
        for (JsonElement e : arr(key)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Refusal(404, 404, missing);
    }

    Group group(String id) {
        for (Group g : groups) if (g.groupId.equals(id)) return g;
        throw new Refusal(404, 404, "群组不存在");
    }

    /** Puts the user in the group of that type and refId (made if missing; a teacher joins as admin). */
    void joinGroup(String type, int refId, String name, User u) {
        String im = u.easeMobUsername;
        for (Group g : groups)
            if (g.type.equals(type) && g.refId == refId) {
                if (!g.has(im)) (u.identity == 0 ? g.members : g.admins).add(im);
                return;
            }
        Group g = new Group();
        g.groupId = String.valueOf(10000 + next());
        g.type = type;
        g.refId = refId;
        g.groupName = name;
        g.owner = im;
        if (u.identity == 0) for (User o : users) if (o.identity == 2) g.owner = o.easeMobUsername;
        if (!g.owner.equals(im)) g.members.add(im);
        groups.add(g);
    }

    String save(Call.Part p) {
        String name = next() + "-" + p.fileName.replaceAll("[^\\w.-]", "_");
        files.put(name, new Blob(p.contentType, p.data));
        return url(name);
    }

    /** A stored file, or a placeholder picture (one solid colour from the name) for any other .png/.jpg. */
    Blob file(String name) throws IOException {
        Blob b = files.get(name);
        if (b != null) return b;
        if (!name.matches(".*\\.(png|jpg)")) throw new Refusal(404, 404, "文件不存在");
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Blob("image/png", out.toByteArray());
    }
}
