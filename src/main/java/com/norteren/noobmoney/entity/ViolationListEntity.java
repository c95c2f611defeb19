package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 违规名单, under data.
 */
public class ViolationListEntity {

    private String code;
    private String rinfo;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String user_id;
        private String text;
        private String createtime;

        public String getUser_id() {
            return user_id;
        }

        public String getText() {
            return text;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
