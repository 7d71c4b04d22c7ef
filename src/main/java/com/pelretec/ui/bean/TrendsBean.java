package com.pelretec.ui.bean;

import java.util.List;

/**
 * Reply listing feed posts. Each DataBean carries the author, time, text, a urls string, a type
 * code, a like count and a liked flag, plus nested lists of likes and comments. On the post itself
 * only hasLiked has a setter. The nested beans have setters, so a screen can flip its own liked
 * state or build a like or comment locally without touching the other fields.
 */
public class TrendsBean extends BaseBean<List<TrendsBean.DataBean>> {
    public static class DataBean {
        private int id;
        private int userId;
        private String avatar;
        private String nickname;
        private String createTime;
        private String content;
        /**
         * All media addresses come in one string; how they are split is up to the caller.
         */
        private String urls;
        // 1 视频
        private int type;
        /**
         * likeCount has no setter, so changing hasLiked leaves this count as received.
         */
        private int likeCount;
        private boolean hasLiked;
        private List<LikesBean> likes;
        /**
         * Both lists stay null until set, and the getters return these same lists, not copies.
         */
        private List<CommentsBean> comments;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getUrls() {
            return urls;
        }

        public int getType() {
            return type;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public boolean isHasLiked() {
            return hasLiked;
        }

        public void setHasLiked(boolean hasLiked) {
            this.hasLiked = hasLiked;
        }

        public List<LikesBean> getLikes() {
            return likes;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * userId can be set but has no getter here, so only the nickname can be read back.
         */
        public static class LikesBean {
            private int userId;
            private String nickname;

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * userId is again write-only. commentUserNickname is a second nickname kept apart from the
         * commenter's own nickname.
         */
        public static class CommentsBean {
            private int id;
            private int userId;
            private String nickname;
            private String content;
            private String commentUserNickname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentUserNickname() {
                return commentUserNickname;
            }

            public void setCommentUserNickname(String commentUserNickname) {
                this.commentUserNickname = commentUserNickname;
            }
        }
    }
}
