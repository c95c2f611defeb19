/*
 * Opens ad pages and builds their signed links. jumpToAD validates a JhlPageConfig against the
 * stored app ID and secret, then hands it to WebActivity. getADLink chooses a base URL by page
 * type and serialises device data to JSON. It hashes a field string that includes the app secret,
 * then appends the query parameters, sending the device JSON URL-encoded. Page types 1 (detail)
 * and 2 (strategy) also require and carry an advertID.
 */
package com.renritec.wall.helper;

import android.os.Build;
import android.text.TextUtils;

import com.renritec.wall.bean.DeviceBean;
import com.renritec.wall.constants.JhlConstants;
import com.renritec.wall.page.WebActivity;
import com.renritec.wall.utils.JSONUtils;
import com.renritec.wall.utils.JhlConfigManager;
import com.renritec.wall.utils.LogUtil;
import com.renritec.wall.utils.MD5Utils;
import com.renritec.wall.utils.Utils;

import java.net.URLEncoder;

public class JhlAdvertPage {
    private static final String TAG = "JhlAdvertPage";
    /**
     * 跳转到列表页面
     */
    public static void jumpToAD(String appSign, String msaOAID, String cnOAID) {
        JhlPageConfig config = new JhlPageConfig.Builder(appSign)
                .pageType(JhlPageConfig.PAGE_AD_LIST)
                .msaOAID(msaOAID)
                .cnOAID(cnOAID)
                .build();
        jumpToAD(config);
    }

    /**
     * Every check below runs before WebActivity.startActivity: the config and appSign must be
     * non-null, the stored AppID and AppSecret non-empty, and advertID non-empty when the page
     * type is 1 or 2.
     */
    public static void jumpToAD(JhlPageConfig config) {
        Utils.checkNotNull(config,"config can not be null,please check.");
        // 读取已保存的配置
        JhlConfigManager.getAppID();
        JhlConfigManager.getAppSecret();
        // These checks read the JhlConstants fields, not values returned by the two calls above.
        Utils.checkNotEmpty(JhlConstants.AppID,"appId can not be empty,please check.");
        Utils.checkNotEmpty(JhlConstants.AppSecret,"appSecret can not be empty,please check.");
        Utils.checkNotNull(config.getAppSign(),"config->appSign can not be empty,please check.");
        if(needAdvertId(config.getPageType())){
            Utils.checkNotEmpty(config.getAdvertID()," If you choose to go to the details page " +
                    " config->advertID can not be empty,please check.");
        }
        WebActivity.startActivity(config);
    }

    /**
     * 是否开启黑色状态栏
         * @param isBlack true 开启黑色状态栏，false 不开启
     */
    public static void darkActionbar(boolean isBlack){
        JhlConfigManager.saveActionMode(isBlack);
    }
    /**
     * 获取页面跳转的链接
     */
    public static String getADLink(JhlPageConfig config, DeviceBean deviceBean){
        return getADLink(config,deviceBean,Build.VERSION.SDK_INT);
    }
    /**
     * 获取页面跳转的链接
     */
    public static String getADLink(JhlPageConfig config, DeviceBean deviceBean,int sdkVersion){
        Utils.checkNotNull(config,"config can not be null,please check.");
        String appId = JhlConfigManager.getAppID();
        String appSecret = JhlConfigManager.getAppSecret();
        String appSign = Utils.getNotNull(config.getAppSign());
        String advertID = config.getAdvertID();
        String pType;
        String baseUrl;
        // A null deviceBean is replaced with a new one, so the JSON and the signature always cover
        // a device object after setDefaultValue fills it.
        if(deviceBean==null){
            deviceBean = new DeviceBean();
        }
        deviceBean.setDefaultValue();
        LogUtil.d(TAG,"getADLink: appID->"+appId+"\n" +
                "advertID->"+advertID);
        // The raw JSON goes into the signed string, while the alldevices parameter carries the
        // URL-encoded form.
        String deviceInfo = JSONUtils.objToJson(deviceBean);
        LogUtil.d(TAG,"getADLink: deviceInfo->"+deviceInfo);
        String uEncode = URLEncoder.encode(deviceInfo);
        LogUtil.d(TAG,"getADLink: encode(deviceInfo)->"+uEncode);
        String keycode;
        // The detail-style branch needs type 1 or 2 and a non-empty advertID. A type 1 config with
        // an empty advertID takes the else branch, hits its default case and links to the
        // gamecenter URL.
        if(needAdvertId(config.getPageType())&&!TextUtils.isEmpty(advertID)){
            pType = "2";
            // Only types 1 and 2 reach this switch, so default shares the detail case; a config
            // URL passing Utils.isHttp replaces the built-in one.
            switch (config.getPageType()) {
                case JhlPageConfig.PAGE_AD_DETAIL:
                default:
                    baseUrl = "https://h5.adwall.example/try/try_cpl_plus?";
                    if(Utils.isHttp(config.getDetailUrl())){
                        baseUrl = config.getDetailUrl();
                    }
                    break;
                case JhlPageConfig.PAGE_AD_STRATEGY:
                    baseUrl = "https://h5.adwall.example/try/try_cpl_strategy.aspx?";
                    if(Utils.isHttp(config.getStrategyUrl())){
                        baseUrl = config.getStrategyUrl();
                    }
                    break;
            }
            // Order matters for the hash. With appId "A", appSign "S", advertID "7" and sdk 30,
            // the string starts "230AS7", then comes the JSON, then the secret.
            keycode = pType+sdkVersion+appId+appSign+advertID+deviceInfo+appSecret;
        }else {
            pType = "2";
            switch (config.getPageType()){
                case JhlPageConfig.PAGE_AD_ACTIVITY:
                    baseUrl = "https://h5.adwall.example/dailybonus?";
                    if(Utils.isHttp(config.getActivityUrl())){
                        baseUrl = config.getActivityUrl();
                    }
                    break;
                case JhlPageConfig.PAGE_AD_LIST:
                    baseUrl = "https://h5.adwall.example/newlist/gamecenter?";
                    if(Utils.isHttp(config.getHomeListUrl())){
                        baseUrl = config.getHomeListUrl();
                    }
                    break;
                default:
                    baseUrl = "https://h5.adwall.example/newlist/gamecenter?";
                    break;
            }
            // Here appId leads, then sdk and a literal "2": with the same values the string starts
            // "A302S", then the JSON and secret. The secret enters only the hash, never the URL.
            keycode = appId+sdkVersion+"2"+appSign+deviceInfo+appSecret;
        }
        String mKeyCode = MD5Utils.md5(keycode).toLowerCase();
        LogUtil.d(TAG,"getADLink: keycode ->"+mKeyCode);
        boolean haveArgs = false;
        if(!baseUrl.contains("?")){
            haveArgs = false;
            baseUrl+="?";
        }else {
            String args = baseUrl.substring(baseUrl.indexOf("?"));
            if(!TextUtils.isEmpty(args)&&args.contains("=")){
                haveArgs = true;
            }
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        if(haveArgs){
            builder.append("&ptype="+pType);
        }else {
            builder.append("ptype="+pType);
        }
        // This depends only on page type. A type 1 or 2 config signed on the else branch still
        // gets adid, and a null advertID becomes the text "null".
        if(needAdvertId(config.getPageType())){
            builder.append("&adid="+advertID);
        }
        // Only the device JSON is encoded; appid, appsign and the other values are appended as
        // they are.
        builder.append("&alldevices="+uEncode);
        builder.append("&appid="+appId);
        builder.append("&androidosv="+sdkVersion);
        builder.append("&appsign="+appSign);
        builder.append("&keycode="+mKeyCode);
        builder.append("&xwversion="+2);
        LogUtil.d(TAG,"getADLink:  link ->"+builder.toString());
        return builder.toString();
    }
    /**
     * Types 1 (detail) and 2 (strategy) are the ones tied to a single advert.
     */
    private static boolean needAdvertId(int pageType){
       return  pageType ==JhlPageConfig.PAGE_AD_DETAIL||pageType==JhlPageConfig.PAGE_AD_STRATEGY;
    }
}
