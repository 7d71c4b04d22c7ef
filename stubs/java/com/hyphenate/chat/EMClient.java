/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * The chat client: logs the IM account in at the chat service and holds its token; the managers
 * read and write through {@link #call}. Blocking calls run on the caller's thread, callbacks on a
 * thread of their own.
 */
public class EMClient {
    private static final EMClient instance = new EMClient();
    static final Gson gson = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private Context context;
    private String restServer;
    private volatile String token;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        restServer = options.restServer;
    }

    public void login(String username, String password, EMCallBack callback) {
        new Thread(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("username", username);
            body.addProperty("password", password);
            try {
                JsonObject reply = call("POST", "login", body, JsonObject.class);
                token = reply.get("accessToken").getAsString();
                currentUser = reply.get("username").getAsString();
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getMessage());
                return;
            }
            callback.onSuccess();
        }).start();
    }

    /** Forgets the account and everything loaded for it. */
    public int logout(boolean unbindToken) {
        // The unbindToken argument is ignored and the service is never told of the logout. The
        // SDK's logout, given true, unbinds the device's push token at the server before it
        // returns.
        token = null;
        currentUser = null;
        chatManager.conversations.clear();
        groupManager.groups.clear();
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** A JSON call to im-service/path: the reply's data as type, or the service's refusal. */
    <T> T call(String method, String path, Object body, Type type) throws HyphenateException {
        RequestBody json = method.equals("GET") ? null
                : RequestBody.create(JSON, gson.toJson(body == null ? new JsonObject() : body));
        return send(new Request.Builder().method(method, json), path, type);
    }

    /** Uploads the file behind the uri to im-service/files and returns the url it is served at. */
    String upload(Uri uri, String fileName) throws HyphenateException {
        try (InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri)) {
            RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"),
                    Okio.buffer(Okio.source(in)).readByteArray());
            MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, file).build();
            JsonObject reply = send(new Request.Builder().post(form), "files", JsonObject.class);
            return reply.get("url").getAsString();
        } catch (java.io.IOException | RuntimeException e) {
            throw new HyphenateException(300, e.toString());
        }
    }

    private <T> T send(Request.Builder request, String path, Type type) throws HyphenateException {
        String session = token;
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.url(restServer + "im-service/" + path).build()).execute()) {
            JsonObject reply = gson.fromJson(response.body().string(), JsonObject.class);
            int code = reply.get("code").getAsInt();
            if (!response.isSuccessful() || code != 0) {
                throw new HyphenateException(code, reply.get("message").getAsString());
            }
            if (session != token) {
                throw new HyphenateException(201, "the account logged out meanwhile");
            }
            return gson.fromJson(reply.get("data"), type);
        } catch (java.io.IOException | RuntimeException e) {
            throw new HyphenateException(300, e.toString());
        }
    }
}
