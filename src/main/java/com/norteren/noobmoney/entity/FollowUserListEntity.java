package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 关注用户列表, under data.
 */
public class FollowUserListEntity {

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

        private int to_user_id;
        private String nick;
        private String avatar;

        public int getTo_user_id() {
            return to_user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
