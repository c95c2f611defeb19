package com.norteren.noobmoney.entity;

/**
 * Answer of WeChat's sns/oauth2/access_token.
 */
public class WeixinToken {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
