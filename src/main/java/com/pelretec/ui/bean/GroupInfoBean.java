package com.pelretec.ui.bean;

/**
 * One group member, as DelAdapter and GroupMembersAdapter bind it. setAvatar and setIsCheck are
 * the only setters, so the avatar and the selection are all that client code can change.
 */
public class GroupInfoBean {
    // 用户 id
    private int id;
    private String name;
    /**
     * A null avatar makes GroupMembersAdapter draw the delete action cell instead of a member.
     */
    private String avatar;
    // 0 学生, 其他为老师
    private int type;
    // 环信用户名, 本地按它查找
    private String imUsername;
    // 客户端选中状态
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public String getImUsername() {
        return imUsername;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
