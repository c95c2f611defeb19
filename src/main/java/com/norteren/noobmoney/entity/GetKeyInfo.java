package com.norteren.noobmoney.entity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Response carrying a secret key string alongside code and rinfo; the key is stored and returned
 * unchanged.
 */
public class GetKeyInfo {

    /** The key reply read from its JSON; null when the reply is empty or is not this JSON. */
    public static GetKeyInfo parse(String response) {
        try {
            return new Gson().fromJson(response, GetKeyInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private String code;
    private String rinfo;
    private String sms_secret_key;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public void setRinfo(String rinfo) {
        this.rinfo = rinfo;
    }

    public String getSms_secret_key() {
        return sms_secret_key;
    }

    public void setSms_secret_key(String sms_secret_key) {
        this.sms_secret_key = sms_secret_key;
    }
}
