package com.norteren.noobmoney.entity;

/**
 * 登录: the user and the session key cachekey that later requests send as a header.
 */
public class LoginUserEntity {

    private String code;
    private String rinfo;
    private String cachekey;
    private UserBean user;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public String getCachekey() {
        return cachekey;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private int u_id;
        /** own invite code */
        private String recode;
        private String nick;
        private String avatar;
        /** id of the inviter */
        private String refer;
        private String mobile;
        /** member type, 0: no member */
        private int m_id;
        /** "1": the phone number still has to be bound */
        private String mobilebdtype;

        public int getU_id() {
            return u_id;
        }

        public String getRecode() {
            return recode;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRefer() {
            return refer;
        }

        public String getMobile() {
            return mobile;
        }

        public int getM_id() {
            return m_id;
        }

        public String getMobilebdtype() {
            return mobilebdtype;
        }
    }
}
