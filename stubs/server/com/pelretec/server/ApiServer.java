package com.pelretec.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's REST backend and its chat service (the real server can't be had): JDK HttpServer on
 * 127.0.0.1, every path under /api/v1/, state in memory ({@link Store}, seeded from seed.json). Replies are
 * {code:0, message:"操作成功", data}; refusals are HTTP 4xx {code, message}.
 */
public class ApiServer {
    static final Gson GSON = new Gson();
    static final String PREFIX = "/api/v1/";
    private final HttpServer http;
    private volatile Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger busy = new AtomicInteger();

    private static class Route {
        String method;
        String[] segs;
        boolean auth;
        Handler h;
    }

    private ApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the stand-in on the given port (0 = a free one) with every route group registered. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.route("GET", "files/{name}", false, c -> c.store.file(c.p("name")));
            AccountRoutes.register(s);
            ImRoutes.register(s);
            CollegeRoutes.register(s);
            MomentRoutes.register(s);
            PayRoutes.register(s);
            SpaceRoutes.register(s);
            s.http.createContext(PREFIX, s::serve);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            s.store.base = s.baseUrl();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seeded state (tests start each case from it). */
    public void reset() {
        Store fresh = new Store();
        fresh.base = baseUrl();
        store = fresh;
    }

    /** How many requests it is answering now (tests wait for 0, so that no reply lands in the next test). */
    public int busy() {
        return busy.get();
    }

    public Store store() {
        return store;
    }

    /** Adds a path (relative to the base, {name} segments); method "*" takes any method. */
    public void route(String method, String pattern, boolean auth, Handler h) {
        Route r = new Route();
        r.method = method;
        r.segs = pattern.split("/", -1);
        r.auth = auth;
        r.h = h;
        routes.add(r);
    }

    /** A JSON object from key, value pairs (keeps their order). */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page p (from 1) of the list as {records, total, current, size}. */
    public static Map<String, Object> page(List<?> all, int p, int size) {
        int from = Math.min(Math.max(p - 1, 0) * size, all.size());
        return m("records", all.subList(from, Math.min(from + size, all.size())), "total", all.size(), "current", Math.max(p, 1), "size", size);
    }

    private void serve(HttpExchange x) throws IOException {
        busy.incrementAndGet();
        try {
            answer(x);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange x) throws IOException {
        int status = 200;
        JsonObject out = new JsonObject();
        try {
            Call c = new Call();
            c.store = store;
            c.method = x.getRequestMethod();
            c.path = x.getRequestURI().getPath().substring(PREFIX.length());
            String rq = x.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int e = kv.indexOf('=');
                c.query.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
            Route r = match(c);
            byte[] raw = x.getRequestBody().readAllBytes();
            String text = new String(raw, ISO_8859_1);
            if (text.startsWith("--") && text.contains("Content-Disposition")) multipart(c, text);
            else if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(new String(raw, UTF_8));
                if (e.isJsonObject()) c.body = e.getAsJsonObject();
            }
            String auth = x.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) c.user = store.byToken(c.token = auth.substring(7).trim());
            if (r.auth && c.user == null) throw new Refusal(401, 401, "身份认证信息过期,请重新登录");
            Object data;
            synchronized (store) {
                data = r.h.handle(c);
            }
            if (data instanceof Store.Blob) {
                Store.Blob b = (Store.Blob) data;
                x.getResponseHeaders().set("Content-Type", b.type);
                x.sendResponseHeaders(200, b.data.length);
                x.getResponseBody().write(b.data);
                x.close();
                return;
            }
            out.addProperty("code", 0);
            out.addProperty("message", "操作成功");
            out.add("data", GSON.toJsonTree(data));
        } catch (Refusal f) {
            status = f.status;
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out.addProperty("code", 500);
            out.addProperty("message", "服务器错误");
        }
        byte[] b = GSON.toJson(out).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** The route whose pattern fits the path with the most literal segments; fills the path parameters. */
    private Route match(Call c) {
        String[] segs = c.path.split("/", -1);
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (r.segs.length != segs.length || !(r.method.equals("*") || r.method.equals(c.method))) continue;
            int score = 0;
            for (int i = 0; i < segs.length && score >= 0; i++) {
                if (r.segs[i].equals(segs[i])) score++;
                else if (!r.segs[i].startsWith("{")) score = -1;
            }
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) throw new Refusal(404, 404, "接口不存在");
        for (int i = 0; i < segs.length; i++)
            if (best.segs[i].startsWith("{")) c.params.put(best.segs[i].substring(1, best.segs[i].length() - 1), dec(segs[i]));
        return best;
    }

    /** multipart/form-data: file parts go to c.parts, plain fields into c.body. */
    private static void multipart(Call c, String text) {
        String boundary = text.substring(0, text.indexOf("\r\n"));
        for (String part : text.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            if (file == null) {
                c.body.addProperty(name, new String(data.getBytes(ISO_8859_1), UTF_8));
            } else {
                Call.Part p = new Call.Part();
                p.fileName = new String(file.getBytes(ISO_8859_1), UTF_8);
                Matcher m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                p.contentType = m.find() ? m.group(1) : "application/octet-stream";
                p.data = data.getBytes(ISO_8859_1);
                c.parts.put(name, p);
            }
        }
    }

    private static String attr(String head, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, UTF_8);
    }
}
