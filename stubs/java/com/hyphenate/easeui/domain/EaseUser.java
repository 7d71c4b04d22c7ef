/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private String username;
    private String nickname;
    private String avatar;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
