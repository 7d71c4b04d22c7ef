package com.pelretec.utils;

// 登录/注册返回的用户信息 (token, 环信账号), 以 JSON 存在 SharedPreferences 中, 重启后仍在
public class MySettingSava extends UserInfoSava {
    private static final MySettingSava INSTANCE = new MySettingSava();

    public MySettingSava() {
        super("my_setting_sava");
    }

    public static MySettingSava getInstance() {
        return INSTANCE;
    }
}
