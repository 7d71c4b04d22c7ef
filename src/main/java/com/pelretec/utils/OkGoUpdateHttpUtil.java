/*
 * HTTP transport for the app-update library, built on OkHttp. Both request kinds build an OkHttp
 * request from the parameter map and share enqueue, which sends it off the main thread and hands
 * the outcome back on the main thread. GET parameters go into the query string, and POST
 * parameters into a form body.
 */
package com.pelretec.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新的网络请求: the update library's HttpManager on OkHttp. Replies are handed to the callback
 * on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Callbacks are posted through this handler so that callers may update views from them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures, such as no connection, reach onError with the exception text.
                mainHandler.post(() -> callBack.onError("网络异常: " + e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on OkHttp's worker thread because reading it may block. Only
                // the resulting string crosses to the main thread.
                final String body = response.body().string();
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                mainHandler.post(() -> {
                    // A non-2xx status goes to onError, for example as "HTTP 404: " followed by
                    // the body.
                    if (ok) {
                        callBack.onResponse(body);
                    } else {
                        callBack.onError("HTTP " + code + ": " + body);
                    }
                });
            }
        });
    }
}
