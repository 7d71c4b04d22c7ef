package com.pelretec.ui.bean;

import java.util.List;

public class MessageBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            // 1 点赞
            private int action;
            private String content;
            private String targetPic;
            private String targetContent;
            private String senderAvatar;
            private String senderNickname;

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
