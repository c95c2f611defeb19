package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 消息列表, under message.
 */
public class MessageEntity {

    private String code;
    private String rinfo;
    private List<MessageBean> message;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private int msg_id;
        private String title;
        private String text;
        private String createtime;
        /** 0: not read yet */
        private int see;

        public int getMsg_id() {
            return msg_id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getSee() {
            return see;
        }
    }
}
