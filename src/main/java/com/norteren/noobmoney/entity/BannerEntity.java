package com.norteren.noobmoney.entity;

import java.util.List;

/**
 * 轮播图: the banners are under home.
 */
public class BannerEntity {

    private String code;
    private String rinfo;
    private List<HomeBean> home;

    public String getCode() {
        return code;
    }

    public String getRinfo() {
        return rinfo;
    }

    public List<HomeBean> getHome() {
        return home;
    }

    /**
     * One banner: its picture, url (a link, or a code "0".."4" that names a screen) and text
     * (the target the code works on).
     */
    public static class HomeBean {

        private String pictureurl;
        private String url;
        public String text;

        public String getPictureurl() {
            return pictureurl;
        }

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }
    }
}
