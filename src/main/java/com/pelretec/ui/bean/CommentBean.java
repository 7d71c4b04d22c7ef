package com.pelretec.ui.bean;

/**
 * A reply carrying one comment. It holds the comment's id, its author's userId and nickname, and
 * the text. commentUserNickname is a second nickname, kept apart from the author's. All fields are
 * read-only.
 */
public class CommentBean extends BaseBean<CommentBean.DataBean> {
    public static class DataBean {
        private int id;
        private int userId;
        private String nickname;
        private String content;
        private String commentUserNickname;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCommentUserNickname() {
            return commentUserNickname;
        }
    }
}
