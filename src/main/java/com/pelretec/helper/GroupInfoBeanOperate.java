/*
 * Stores chat contacts' names and avatars as one JSON array under the key rows; each call reads
 * and parses the whole array, and inserts write it all back. Both public methods lock the single
 * instance, so their read-modify-write steps do not interleave.
 */
package com.pelretec.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretec.app.MyApplication;
import com.pelretec.ui.bean.GroupInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 聊天对象的名字和头像, 按环信用户名 (imUsername) 存, 以 JSON 存在 SharedPreferences 中
public class GroupInfoBeanOperate {
    private static final GroupInfoBeanOperate INSTANCE = new GroupInfoBeanOperate();

    public static GroupInfoBeanOperate getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("group_info", Context.MODE_PRIVATE);
    }

    private List<GroupInfoBean> all() {
        // Gson returns null for the null string of an absent key, so an empty store gives an empty
        // list.
        List<GroupInfoBean> list = new Gson().fromJson(prefs().getString("rows", null),
                new TypeToken<List<GroupInfoBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    // 按环信用户名查找, 没有时返回空列表
    public synchronized List<GroupInfoBean> getCidChatRecordBean(String imUsername) {
        List<GroupInfoBean> found = new ArrayList<>();
        for (GroupInfoBean bean : all()) {
            if (Objects.equals(bean.getImUsername(), imUsername)) {
                found.add(bean);
            }
        }
        return found;
    }

    // 存入, 同一环信用户名的旧记录被替换
    public synchronized void insertListChatRecord(List<GroupInfoBean> list) {
        List<GroupInfoBean> rows = all();
        for (GroupInfoBean bean : list) {
            // Walks backwards so removing an item does not shift the ones still to check; each
            // earlier match goes.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (Objects.equals(rows.get(i).getImUsername(), bean.getImUsername())) {
                    rows.remove(i);
                }
            }
            // Beans are handled one by one, so two in the same list with one imUsername leave only
            // the later.
            rows.add(bean);
        }
        // apply writes to disk in the background but updates the in-memory values at once, so the
        // next read sees the change.
        prefs().edit().putString("rows", new Gson().toJson(rows)).apply();
    }
}
