package com.norteren.noobmoney.contants;

/**
 * Server addresses. Each one is a setting: a Java system property, with the example host as the
 * default. BASEURL has no trailing slash, since callers append paths that start with "/"
 * (Retrofit accepts a bare host as its base URL).
 */
public class ConstantValue {

    /** 接口地址 */
    public static final String BASEURL = System.getProperty("noobmoney.baseurl", "https://api.example");

    /** 任务图片前缀 (task pictures, step pictures, avatars in rank lists) */
    public static final String IMG_BASEURL = System.getProperty("noobmoney.img_baseurl", BASEURL + "/");

    /** 头像图片前缀 (uploaded avatars, game logos) */
    public static final String TX_IMG_BASEURL = System.getProperty("noobmoney.tx_img_baseurl", BASEURL + "/");

    /** 二维码图片前缀 */
    public static final String IMG_BASEURL_QR_CODE = System.getProperty("noobmoney.img_baseurl_qr_code", BASEURL + "/");

    /** 水印图片前缀 */
    public static final String IMG_BASEURL_MARK = System.getProperty("noobmoney.img_baseurl_mark", BASEURL + "/");

    /** 公益图片前缀 */
    public static final String PUBLIC_WELFARE_IMAGE = System.getProperty("noobmoney.public_welfare_image", BASEURL + "/");

    /** 邀请链接前缀, the invite code is appended */
    public static final String COMMENTURLCOPY = System.getProperty("noobmoney.commenturlcopy", BASEURL + "/renwu/shareregister?recode=");

    /** 公众号二维码图片 */
    public static final String WXURL = System.getProperty("noobmoney.wxurl", BASEURL + "/wxqrcode.png");
}
