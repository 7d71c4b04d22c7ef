/*
 * Saves one DataBean as JSON under "userInfo" in the private preferences file named at
 * construction; each call reopens that file through the application context.
 */
package com.pelretec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelretec.app.MyApplication;
import com.pelretec.ui.bean.DataBean;

// 一份用户信息, 以 JSON 存在 SharedPreferences (文件 file) 中, 重启后仍在
public class UserInfoSava {
    private final String file;

    UserInfoSava(String file) {
        this.file = file;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public DataBean getUserInfo() {
        DataBean bean = new Gson().fromJson(prefs().getString("userInfo", null), DataBean.class);
        // With nothing saved the stored string is null, Gson returns null, and callers get an
        // empty DataBean instead.
        return bean == null ? new DataBean() : bean;
    }

    public void setUserInfo(DataBean dataBean) {
        prefs().edit().putString("userInfo", new Gson().toJson(dataBean)).apply();
    }
}
