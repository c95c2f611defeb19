package com.norteren.noobmoney.entity;

/**
 * 关于我们 / 合作: contact data under about.
 */
public class AboutUsEntity {

    private String code;
    private String rinfo;
    private AboutBean about;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public AboutBean getAbout() {
        return about;
    }

    public static class AboutBean {

        private String mobile;
        private String mail;

        public String getMobile() {
            return mobile;
        }

        public String getMail() {
            return mail;
        }
    }
}
