package com.norteren.noobmoney.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻/公告列表, under message. An item is handed to the detail screen as an extra.
 */
public class NewEntity {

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

    public static class MessageBean implements Serializable {

        private String title;
        private String text;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
