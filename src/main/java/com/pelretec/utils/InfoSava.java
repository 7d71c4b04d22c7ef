package com.pelretec.utils;

// 最新的个人资料 (user/profile), 以 JSON 存在 SharedPreferences 中, 重启后仍在
public class InfoSava extends UserInfoSava {
    private static final InfoSava INSTANCE = new InfoSava();

    public InfoSava() {
        super("info_sava");
    }

    public static InfoSava getInstance() {
        return INSTANCE;
    }
}
