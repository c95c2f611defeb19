package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 推荐关注 users, under data. isselect (1: chosen) is kept by the list screen.
 */
public class RecommendFollowListEntity {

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

        private int user_id;
        private String avatar;
        private String nick;
        private String text;
        private String xbnumber;
        private int isselect;

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getText() {
            return text;
        }

        public String getXbnumber() {
            return xbnumber;
        }

        public int getIsselect() {
            return isselect;
        }

        public void setIsselect(int isselect) {
            this.isselect = isselect;
        }
    }
}
