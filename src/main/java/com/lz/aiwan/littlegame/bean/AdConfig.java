/*
 * Holds the user's avatar URL, nickname and user id, a flag for hiding the finish-game dialog, and
 * ad-slot code strings for the "tt" and "gdt" ad networks, all in one Serializable object that can
 * be passed whole. Every field is public and also has a getter and setter that only read or write
 * it, with no validation. Unset strings stay null and the flag stays false. Several accessor names
 * use a different spelling from the field they touch, so a rename has to be searched under both
 * spellings.
 */
package com.lz.aiwan.littlegame.bean;

import java.io.Serializable;

/**
 * 描述: 广告配置
 */
public class AdConfig implements Serializable {
    /**
     * Defaults to false. Its accessors are named isBooleanhideFnishGameDialog and
     * setBooleanhideFnishGameDialog, not after the field.
     */
    public boolean hideFinishGameDialog;
    public String headUrl;
    public String nickName;
    public String userid;
    /**
     * Has no doc comment of its own. Its getter and setter match its name.
     */
    public String ttNativeExpressAd;
    /*** 今日头条全屏视频广告code */
    public String ttFullVideoHCode;
    /**
     * Paired with ttFullVideoHCode above. The two are read and written by separate accessors,
     * getTtFullVideo_v_code and getTtFullVideo_h_code.
     */
    public String ttFullVideoVCode;
    /** 头条插屏广告code */
    public String ttNativeCode;
    /** 头条新版插屏广告code */
    public String ttNativeCodeNew;
    /** 头条激励视频 */
    public String ttRewardVideoHCode;
    /**
     * Paired with ttRewardVideoHCode. Its accessors use the _v_code spelling.
     */
    public String ttRewardVideoVCode;
    /** gdt插屏code */
    public String gdtNativeCode;
    /** gdt激励视频code */
    public String gdtRewardVideoCode;
    /** gdt全屏视频code */
    public String gdtFullVideoCode;
    /** gdt banner广告code */
    public String gdtBannerCode;

    public String getGdtBannerCode() {
        return gdtBannerCode;
    }

    /**
     * Returns gdtFullVideoCode even though the accessor is named with an underscore.
     * gdtRewardVideoCode follows the same pattern.
     */
    public String getGdtFullVideo_code() {
        return gdtFullVideoCode;
    }

    public String getGdtNativeCode() {
        return gdtNativeCode;
    }

    public String getGdtRewardVideo_code() {
        return gdtRewardVideoCode;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTtFullVideo_h_code() {
        return ttFullVideoHCode;
    }

    public String getTtFullVideo_v_code() {
        return ttFullVideoVCode;
    }

    public String getTtNativeCode() {
        return ttNativeCode;
    }

    /**
     * Reads ttNativeCodeNew, the field documented above as the newer interstitial code.
     * ttNativeCode is a separate value.
     */
    public String getTtNativeCode_New() {
        return ttNativeCodeNew;
    }

    public String getTtNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public String getTtRewardVideo_h_code() {
        return ttRewardVideoHCode;
    }

    public String getTtRewardVideo_v_code() {
        return ttRewardVideoVCode;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isBooleanhideFnishGameDialog() {
        return hideFinishGameDialog;
    }

    /**
     * Overwrites the flag directly, so a later call replaces an earlier one.
     */
    public void setBooleanhideFnishGameDialog(boolean hideFinishGameDialog) {
        this.hideFinishGameDialog = hideFinishGameDialog;
    }

    public void setGdtBannerCode(String gdtBannerCode) {
        this.gdtBannerCode = gdtBannerCode;
    }

    public void setGdtFullVideo_code(String gdtFullVideoCode) {
        this.gdtFullVideoCode = gdtFullVideoCode;
    }

    public void setGdtNativeCode(String gdtNativeCode) {
        this.gdtNativeCode = gdtNativeCode;
    }

    public void setGdtRewardVideo_code(String gdtRewardVideoCode) {
        this.gdtRewardVideoCode = gdtRewardVideoCode;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTtFullVideo_h_code(String ttFullVideoHCode) {
        this.ttFullVideoHCode = ttFullVideoHCode;
    }

    public void setTtFullVideo_v_code(String ttFullVideoVCode) {
        this.ttFullVideoVCode = ttFullVideoVCode;
    }

    public void setTtNativeCode(String ttNativeCode) {
        this.ttNativeCode = ttNativeCode;
    }

    public void setTtNativeCode_New(String ttNativeCodeNew) {
        this.ttNativeCodeNew = ttNativeCodeNew;
    }

    public void setTtNativeExpressAd(String ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }

    public void setTtRewardVideo_h_code(String ttRewardVideoHCode) {
        this.ttRewardVideoHCode = ttRewardVideoHCode;
    }

    public void setTtRewardVideo_v_code(String ttRewardVideoVCode) {
        this.ttRewardVideoVCode = ttRewardVideoVCode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
