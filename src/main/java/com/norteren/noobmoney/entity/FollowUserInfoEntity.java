package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 关注用户信息: the user is the first entry of data.
 */
public class FollowUserInfoEntity {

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
        /** 1: already followed */
        private int type;
        private int xbnumber;
        private int tasknumber;

        public int getTo_user_id() {
            return to_user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }

        public int getXbnumber() {
            return xbnumber;
        }

        public int getTasknumber() {
            return tasknumber;
        }
    }
}
