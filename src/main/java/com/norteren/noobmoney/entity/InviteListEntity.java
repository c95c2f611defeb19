package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 我的邀请列表, under userinvitelist.
 */
public class InviteListEntity {

    private String code;
    private String rinfo;
    private List<UserinvitelistBean> userinvitelist;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<UserinvitelistBean> getUserinvitelist() {
        return userinvitelist;
    }

    public static class UserinvitelistBean {

        private String avatar;
        private String nick;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
