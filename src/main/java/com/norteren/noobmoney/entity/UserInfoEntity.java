package com.norteren.noobmoney.entity;

/**
 * 用户信息, under user.
 */
public class UserInfoEntity {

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

        private String nick;
        private String avatar;
        private String mobile;
        /** real name */
        private String name;
        private String idcard;
        private String alipayaccount;
        private String openid;
        /** 0: no WeChat account bound */
        private int openidtype;
        private String wxnick;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getAlipayaccount() {
            return alipayaccount;
        }

        public String getOpenid() {
            return openid;
        }

        public int getOpenidtype() {
            return openidtype;
        }

        public String getWxnick() {
            return wxnick;
        }
    }
}
