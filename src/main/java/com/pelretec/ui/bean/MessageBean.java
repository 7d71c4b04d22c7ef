/*
 * Reply whose data is a Page of message records. Each record holds an action code, content, target
 * picture and content, and the sender's avatar and nickname.
 */
package com.pelretec.ui.bean;

public class MessageBean extends BaseBean<MessageBean.DataBean> {
    public static class DataBean extends Page<DataBean.RecordsBean> {
        public static class RecordsBean {
            // 1 点赞
            private int action;
            private String content;
            private String targetPic;
            private String targetContent;
            private String senderAvatar;
            private String senderNickname;

            /**
             * Returns the raw code with no mapping, so any code other than the noted 1 passes
             * through as a plain int.
             */
            public int getAction() {
                return action;
            }

            public String getContent() {
                return content;
            }

            public String getTargetPic() {
                return targetPic;
            }

            public String getTargetContent() {
                return targetContent;
            }

            public String getSenderAvatar() {
                return senderAvatar;
            }

            public String getSenderNickname() {
                return senderNickname;
            }
        }
    }
}
