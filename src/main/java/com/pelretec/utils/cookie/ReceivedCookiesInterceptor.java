/*
 * Passes each request on unchanged and returns its response as is. When the response has
 * Set-Cookie headers, their full values are stored as one string set under "cookie", replacing
 * whatever set was stored before.
 */
package com.pelretec.utils.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelretec.app.MyApplication;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 如果返回的响应头中的cookie不为空，则将其保存在名为“config”的SharedPreferences中
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // The set keeps one copy of identical header values. Each value is the whole header,
            // attributes such as Path included.
            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.addAll(Collections.singleton(header));
            }
            SharedPreferences sharedPreferences = MyApplication.getContext()
                    .getSharedPreferences("config", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // putStringSet overwrites the stored set, so a response with one cookie drops the ones
            // saved earlier.
            editor.putStringSet("cookie", cookies);
            // apply writes asynchronously, so the network thread does not wait on disk.
            editor.apply();
        }

        return originalResponse;
    }
}
