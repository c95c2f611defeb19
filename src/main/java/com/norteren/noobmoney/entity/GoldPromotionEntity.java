package com.norteren.noobmoney.entity;

/**
 * 金牌推广 (invite rank); the screens use its row type.
 */
public class GoldPromotionEntity {

    public static class InviteweekrankBean {

        private String u_id;
        private String avatar;
        private String invitenumber;
        private String summoney;
        private String money;

        public String getU_id() {
            return u_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getInvitenumber() {
            return invitenumber;
        }

        public String getSummoney() {
            return summoney;
        }

        public String getMoney() {
            return money;
        }
    }
}
