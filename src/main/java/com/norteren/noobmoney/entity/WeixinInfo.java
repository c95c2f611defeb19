package com.norteren.noobmoney.entity;

/**
 * Answer of WeChat's sns/userinfo.
 */
public class WeixinInfo {

    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
