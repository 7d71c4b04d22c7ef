package com.pelretec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelretec.app.MyApplication;
import com.pelretec.ui.bean.DataBean;

// 最新的个人资料 (user/profile), 以 JSON 存在 SharedPreferences 中, 重启后仍在
public class InfoSava {
    private static final InfoSava INSTANCE = new InfoSava();

    public static InfoSava getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("info_sava", Context.MODE_PRIVATE);
    }

    public DataBean getUserInfo() {
        DataBean bean = new Gson().fromJson(prefs().getString("userInfo", null), DataBean.class);
        return bean == null ? new DataBean() : bean;
    }

    public void setUserInfo(DataBean dataBean) {
        prefs().edit().putString("userInfo", new Gson().toJson(dataBean)).apply();
    }
}
