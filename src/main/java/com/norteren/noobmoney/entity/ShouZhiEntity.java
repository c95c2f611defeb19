package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 收支明细, under usermoney.
 */
public class ShouZhiEntity {

    private String code;
    private String rinfo;
    private List<UsermoneyBean> usermoney;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<UsermoneyBean> getUsermoney() {
        return usermoney;
    }

    public static class UsermoneyBean {

        private String info;
        /** kind of the entry; 5, 8, 12, 13 and 14 are spending */
        private int type;
        private String money;
        private String createtime;

        public String getInfo() {
            return info;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
