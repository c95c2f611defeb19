package com.norteren.noobmoney.entity;

/**
 * 余额: money (普通余额) and rwmoney (任务余额) of the user, with the bound name and id card.
 */
public class MoneyEntity {

    private String code;
    private String rinfo;
    private UserBean user;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private double money;
        private double rwmoney;
        private String name;
        private String idcard;

        public double getMoney() {
            return money;
        }

        public double getRwmoney() {
            return rwmoney;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
