/*
 * On process start, keeps itself and the application context in static fields so code without a
 * Context can reach them, then starts the Hyphenate chat client.
 */
package com.pelretec.app;

import android.app.Application;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.pelretec.constant.ApiConstant;

import cn.jzvd.Jzvd;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs, which happens before any activity is created.
     */
    public static MyApplication instance;
    private static Context context;
    // 当前正在播放的视频
    public Jzvd VideoPlaying;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // 环信: 聊天服务与 App 接口同一地址
        EMOptions options = new EMOptions();
        options.setRestServer(ApiConstant.BASE_URL);
        EMClient.getInstance().init(this, options);
    }

    public static Context getContext() {
        return context;
    }
}
