/*
 * A null phone answers false before the pattern runs, so callers need no null check of their own.
 */
package com.pelretec.utils;

import java.util.regex.Pattern;

public class ValidatorUtil {
    // 大陆手机号: 1 开头, 第二位 3-9, 共 11 位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
