package com.pelretec.app;

import android.app.Application;
import android.content.Context;

import cn.jzvd.Jzvd;

public class MyApplication extends Application {
    public static MyApplication instance;
    private static Context context;
    // 当前正在播放的视频
    public Jzvd VideoPlaying;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
