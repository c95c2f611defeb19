/*
 * Builds the URL strings the SDK uses for its task pages and ad-server endpoints. Most builders
 * read cid, cuid, token and the secret from the shared ConfigStore, pick a test or production host
 * from AdManager.isTestMode, and add device data from DeviceInfo plus AdManager.sdkVersion. Signed
 * URLs carry a sign derived from a parameter string in one of two ways: SignUtils.encrypt of the
 * string, then URL-encoded, or an MD5 of the string with the stored secret appended.
 * getCommonParams supplies that string for several builders. Nothing here keeps state of its own,
 * so ConfigStore should already hold cid, cuid and token before the signed builders run, or toasts
 * appear and the values go into the URL as read.
 */
package com.drabevia.sdk.mduisdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.AdManager;
import com.drabevia.sdk.mduisdk.ConfigKeys;
import com.drabevia.sdk.mduisdk.HostConfig;
import com.drabevia.sdk.mduisdk.common.AdData;
import com.drabevia.sdk.mduisdk.model.ScreenShotBean;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.DeviceInfo;
import com.drabevia.sdk.mduisdk.net.LogUtils;
import com.drabevia.sdk.mduisdk.net.Md5Util;
import com.drabevia.sdk.mduisdk.net.SignUtils;
import com.drabevia.sdk.mduisdk.net.ToastUtil2;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUrls {

    public static boolean enabled;
    public static String getNewsUrl(Context mContext) {


        // The stored URL is expected to already contain a query, because the parameters below are
        // joined with '&' and no '?' is ever added.
        String newsUrl = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_NEWS_URL);
        // An empty URL only triggers a toast. The build continues and the parameters are still
        // appended to the value that was read.
        if (TextUtils.isEmpty(newsUrl)) {
            ToastUtil2.show(mContext, "看看赚任务未配置");
        }
        String cid = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_CUID);
        // The common params travel only inside the sign, which is encrypted and URL-encoded. cid,
        // cuid, imei and token are sent in plain text next to it. getCommonParams stamps the
        // current time, so each call produces a different sign.
        newsUrl = newsUrl + "&sign=" + URLEncoder.encode(SignUtils.encrypt(getCommonParams(mContext, cid, cuid))) + "&token=" + ConfigStore.getInstance(mContext)
                .get("token") + "&cid=" + cid + "&imei=" + DeviceInfo.getImei(mContext) +
                "&cuid=" + cuid + "&sdkversion=" + AdManager.sdkVersion;
        // The log writes the encrypted form of the finished URL, not the readable URL.
        LogUtils.e("UrlConstant", "News:" + SignUtils.encrypt(newsUrl));

        return newsUrl;
    }

    public static String getWeChatUrl(Activity mContext) {
        String weChatUrl = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_WECHAT_URL);
        // With no stored URL, a built-in test or production default is used, chosen by
        // AdManager.isTestMode.
        if (TextUtils.isEmpty(weChatUrl)) {
            if (AdManager.isTestMode) {
                weChatUrl = "http://test.minih5.adserver.example/#/?api_host=http://testad.adserver.example/api/&";
            } else {
                weChatUrl = "http://minih5.adserver.example/#/?api_host=http://ad.adserver.example/api/&";
            }
        }
        String cid = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_CUID);
        String secret = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_SECRET);
        String commonParams = getCommonParams(mContext, cid, cuid);
        // This sign is an MD5 of the exact common-parameter string with the stored secret
        // appended. That same string is then sent in plain text, so the timestamp in the query is
        // the one that was hashed. The two must be built from the single commonParams value, as
        // here.
        String sign = Md5Util.md5(commonParams + secret);
        String sdkVersion = AdManager.sdkVersion;
        weChatUrl = weChatUrl + "&";
        weChatUrl = weChatUrl + commonParams + "&sign=" + sign + "&sdkversion=" + sdkVersion;
        LogUtils.e("UrlConstant", "WeChat:" + SignUtils.encrypt(weChatUrl));
        return weChatUrl;
    }

    public static String getNovelUrl(Activity context) {
        String novelUrl = ConfigStore.getInstance(context).get(ConfigKeys.KEY_NOVEL_URL);
        // As in getNewsUrl, an empty value only shows a toast and the URL is still built from it.
        if (TextUtils.isEmpty(novelUrl)) {
            ToastUtil2.show(context, "小说任务未配置");
        }
        String cid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        // Uses the same scheme as getNewsUrl, plus an isX5Success flag that is 1 when
        // AdManager.isX5Success is true and 0 otherwise.
        novelUrl = novelUrl + "&sign=" + URLEncoder.encode(SignUtils.encrypt(getCommonParams(context, cid, cuid))) + "&token=" + ConfigStore.getInstance(context)
                .get("token") + "&cid=" + cid + "&imei=" + DeviceInfo.getImei(context) + "&cuid=" + cuid + "&sdkversion="
                + AdManager.sdkVersion + "&isX5Success=" + (AdManager.isX5Success == true ? 1 : 0);
        LogUtils.e("UrlConstant", "Novel:" + SignUtils.encrypt(novelUrl));
        return novelUrl;
    }

    public static String getAppListUrl(Context context, int isTask) {
        // The token is inserted raw after token=, without URL encoding.
        String token = ConfigStore.getInstance(context).get("token");
        String adListUrl;
        // Only isTask equal to 1 selects the app list endpoint. Any other value, for example 0 or
        // -1, selects the sign list endpoint.
        if (isTask == 1) {
            if (AdManager.isTestMode) {
                adListUrl = "http://testad.adserver.example/api/ads/applist?token=";
            } else {
                adListUrl = "http://ad.adserver.example/api/ads/applist?token=";
            }
            adListUrl = adListUrl + token;
        } else {
            if (AdManager.isTestMode) {
                adListUrl = "http://testad.adserver.example/api/ads/getsignlist?token=";
            } else {
                adListUrl = "http://ad.adserver.example/api/ads/getsignlist?token=";
            }
            adListUrl = adListUrl + token;
        }
        // Device details are gathered into a JSON object that is used only inside the sign string
        // below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bright", "" + DeviceInfo.getBrightness(context));
            jsonObject.put("connectionType", DeviceInfo.getConnectionType(context));
            jsonObject.put("operatorType", DeviceInfo.getOperatorType(context));
            jsonObject.put("screenWidth", DeviceInfo.getScreenWidth(context));
            jsonObject.put("screenHeight", DeviceInfo.getScreenHeight(context));
            jsonObject.put("density", DeviceInfo.getDensity(context));
            jsonObject.put("userAgent", DeviceInfo.getUserAgent(context));
            jsonObject.put("vendor", DeviceInfo.getVendor());
            jsonObject.put("model", android.os.Build.MODEL);
            jsonObject.put("osVersion", android.os.Build.VERSION.RELEASE);
        } catch (JSONException e) {
            // A failed put is printed and skipped, so the sign then covers whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        // The signed string fixes paging at 50 items on page 1 and carries cid, cuid, time, the
        // JSON extra, sdkversion and isDataSdk. None of these appear in clear. The URL itself gets
        // only token, the encrypted sign and isDataSdk.
        adListUrl = adListUrl + "&sign=" + URLEncoder.encode(SignUtils.encrypt(
                "cid=" + ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID) + "&cuid=" + cuid + "&pageSize=50&pageNo=1&time=" + System
                        .currentTimeMillis() + "&extra=" + jsonObject.toString() + "&sdkversion=" + AdManager.sdkVersion + "&isDataSdk=1"));
        adListUrl = adListUrl + "&isDataSdk=1";
        return adListUrl;
    }

    public static String getCpaUrl(Activity context) {
        String cpaUrl = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CPA_URL);
        String cid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        cpaUrl = cpaUrl + "&sign=" + URLEncoder.encode(SignUtils.encrypt(getCommonParams(context, cid, cuid))) + "&token=" + ConfigStore.getInstance
                (context).get("token") + "&cid=" + cid + "&imei=" + DeviceInfo.getImei(context) + "&cuid=" + cuid +
                "&sdkversion=" + AdManager.sdkVersion;
        LogUtils.e("UrlConstant", "Cpa:" + SignUtils.encrypt(cpaUrl));
        return cpaUrl;
    }

    /**
     * status and adtype use -1 to mean "not set". For example, status 2 with adtype -1 adds only
     * &status=2 to the query.
     */
    public static String getMiniListUrl(Context context, int status, int adtype) {
        String miniListUrl;
        if (AdManager.isTestMode) {
            miniListUrl = "http://testad.adserver.example/api/ads/minilist";
        } else {
            miniListUrl = "http://ad.adserver.example/api/ads/minilist";
        }
        // The builder holds the plain query. Its text up to the time field is also the exact input
        // to the MD5 below.
        StringBuilder sb = new StringBuilder();
        String cid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        String secretKey = ConfigStore.getInstance(context).get(ConfigKeys.KEY_SECRET);
        sb.append("cid=").append(cid)
                .append("&cuid=").append(cuid)
                .append("&deviceid=").append(DeviceInfo.getImei(context))
                .append("&osversion=").append(android.os.Build.VERSION.RELEASE)
                .append("&phonemodel=").append(android.os.Build.MODEL.replaceAll(" ", ""))
                .append("&time=").append(System.currentTimeMillis());
        // The sign covers only the common params, not status/type
        String sign = Md5Util.md5(sb.toString() + secretKey);
        if (status != -1) {
            sb.append("&status=").append(status);
        }
        if (adtype != -1) {
            sb.append("&type=").append(adtype);
        }
        // Unlike getCommonParams output, this query has no cimei or vimie fields. The final shape
        // is base?cid=…&time=…[&status=…][&type=…]&sign=…&sdkversion=…&isDataSdk=1.
        sb.append("&sign=").append(sign).append("&sdkversion=").append(AdManager.sdkVersion);
        miniListUrl = miniListUrl + "?";
        miniListUrl = miniListUrl + sb.toString();
        miniListUrl = miniListUrl + "&isDataSdk=1";
        return miniListUrl;
    }

    public static String getAdDetailUrl(Context context, AdData adData) {
        String detailUrl = ConfigStore.getInstance(context).get(ConfigKeys.KEY_AD_DETAIL_URL);
        // The ad id is appended directly after the stored base and '?' then starts the query, so
        // the stored base must end where a path segment can follow.
        StringBuilder sb = new StringBuilder(detailUrl);
        // Only name, guide, logo and exdw are URL-encoded. The id, package name, prices and other
        // fields go in as their plain string forms. No sign is attached to this URL.
        sb.append(adData.getId() + "?createtime=" + adData.getCreated() + "&adname=" + URLEncoder.encode(adData.getName()))
                .append("&guide=" + URLEncoder.encode(adData.getGuide()) + "&icon=" + URLEncoder.encode(adData.getLogo()))
                .append("&submit_prop=" + adData.getTask_prop() + "&pkg=" + adData.getPackage_name() + "&adtype=" + adData.getAdtype())
                .append("&points=" + adData.getUprice() + "&exdw=" + URLEncoder.encode(adData.getExdw()) + "&id=" + adData.getId())
                .append("&request_time=" + adData.getRequest_time() + "&type=" + adData.getType() + "&from=" + adData.getFrom())
                .append("&cid=" + ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID) + "&cuid=" + ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID) +
                        "&token=" + ConfigStore.getInstance(context).getOrDefault("token", "") + "&imei=" + DeviceInfo.getImei(context) +
                        "&sdkversion=" + AdManager.sdkVersion + "&isDataSdk=1");

        return sb.toString();
    }

    public static String getAppIsMyUrl(Context context, String appListId, String from, String packageName) {
        ConfigStore configStore = ConfigStore.getInstance(context);
        // The empty initial value is replaced twice: first by the string to be signed, then by the
        // full URL.
        String appIsMyUrl = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bright", "" + DeviceInfo.getBrightness(context));
            jsonObject.put("connectionType", DeviceInfo.getConnectionType(context));
            jsonObject.put("operatorType", DeviceInfo.getOperatorType(context));
            jsonObject.put("screenWidth", DeviceInfo.getScreenWidth(context));
            jsonObject.put("screenHeight", DeviceInfo.getScreenHeight(context));
            jsonObject.put("density", DeviceInfo.getDensity(context));
            jsonObject.put("userAgent", DeviceInfo.getUserAgent(context));
            jsonObject.put("vendor", DeviceInfo.getVendor());
            jsonObject.put("model", android.os.Build.MODEL);
            jsonObject.put("osVersion", android.os.Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        // applinkid, time, extra, from, package, cid and cuid exist only inside the encrypted
        // sign. The final query exposes just token, sign and isDataSdk.
        appIsMyUrl = "applinkid=" + appListId +
                "&time=" + System.currentTimeMillis() +
                "&extra=" + jsonObject.toString() +
                "&from=" + from +
                "&package=" + packageName +
                "&cid=" + configStore.get(ConfigKeys.KEY_CID) + "&cuid=" + cuid;
        String token = ConfigStore.getInstance(context).get("token");
        if (AdManager.isTestMode) {
            appIsMyUrl = "http://testad.adserver.example/api/ads/appismy?token=" + token + "&sign=" + URLEncoder.encode(SignUtils.encrypt(appIsMyUrl));
        } else {
            appIsMyUrl = "http://ad.adserver.example/api/ads/appismy?token=" + token + "&sign=" + URLEncoder.encode(SignUtils.encrypt(appIsMyUrl));
        }
        appIsMyUrl = appIsMyUrl +"&isDataSdk=1";
        return appIsMyUrl;
    }



    public static String getCrashUrl() {
        String url = "";
        if (AdManager.isTestMode) {
            // The crash endpoints end with '/', so callers can append a further path segment.
            url = "http://testad.adserver.example/api/dd/crash/";
        } else {
            url = "http://ad.adserver.example/api/dd/crash/";
        }
        return url;
    }

    /**
     * Each map entry becomes &key=value after the fixed product=sdk and sdkversion pair. Keys and
     * values are not URL-encoded, and they follow the map's iteration order. An empty map yields
     * only the prefix, product and sdkversion.
     */
    public static String buildDdUrl(Map<String, Object> map) {
        String prefix = "";
        if (AdManager.isTestMode) {
            prefix = "http://testad.adserver.example/api/dd?";
        } else {
            prefix = "http://ad.adserver.example/api/dd?";
        }
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append("product=sdk");
        stringBuilder.append("&sdkversion=" + AdManager.sdkVersion);
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            stringBuilder.append("&" + key + "=");
            // StringBuilder appends a null value as the text "null".
            stringBuilder.append(map.get(key));
        }
        return stringBuilder.toString();
    }

    /**
     * In test mode the host comes from HostConfig.testHost. Otherwise the whole production URL
     * comes from ConfigKeys. getAppInitUrl, getAddRecordUrl and getMonitorUrl follow the same
     * split.
     */
    public static String getMdicUrl() {
        String cplUrl = "";
        if (AdManager.isTestMode) {
            cplUrl = "http://" + HostConfig.testHost + "/api/ads/mdic";
        } else {
            cplUrl = ConfigKeys.getDefaultMdicUrl();
        }
        return cplUrl;
    }

    public static String getAppInitUrl() {
        String appInitUrl = "";
        if (AdManager.isTestMode) {
            appInitUrl = "http://" + HostConfig.testHost + "/api/ads/appinit";
        } else {
            appInitUrl = ConfigKeys.getDefaultAppInitUrl();
        }
        return appInitUrl;
    }



    public static String getAddRecordUrl() {
        String addRecordUrl = "";
        if (AdManager.isTestMode) {
            addRecordUrl = "http://" + HostConfig.testHost + "/api/ads/addrecord";
        } else {
            addRecordUrl = ConfigKeys.getDefaultAddRecordUrl();
        }
        return addRecordUrl;
    }

    public static String getMonitorUrl() {
        String monitorUrl = "";
        if (AdManager.isTestMode) {
            monitorUrl = "http://" + HostConfig.testHost + "/api/ads/monitor";
        } else {
            monitorUrl = ConfigKeys.getDefaultMonitorUrl();
        }
        return monitorUrl;
    }

    /**
     * Both monitor endpoints end with '/', so callers can append to the path.
     */
    public static String getCpaMonitorUrl() {
        String cpaUrl = "";
        if (AdManager.isTestMode) {
            cpaUrl = "http://testad.adserver.example/api/cpa/monitor/";
        } else {
            cpaUrl = "http://ad.adserver.example/api/cpa/monitor/";
        }
        return cpaUrl;
    }

    /**
     * Test mode uses HostConfig.testHost, but production is a fixed URL here rather than one from
     * ConfigKeys.
     */
    public static String getAppInstallListUrl() {
        String appUrl = "";
        if (AdManager.isTestMode) {
            appUrl = "http://" + HostConfig.testHost + "/api/ads/appinstalllist";
        } else {
            appUrl = "http://ad.adserver.example/api/ads/appinstalllist";
        }
        return appUrl;
    }


    public static String getScreenShotUrl(Context context, ScreenShotBean bean) {
        // Starts from the test page and switches to production only when test mode is off. The
        // page uses a '#' route, so the id and query that follow stay in the URL fragment for the
        // page's script and are not part of the HTTP request.
        String screenShot = "http://test.cpah5.adserver.example/#/screenshot-detail/";
        if (!AdManager.isTestMode) screenShot = "http://cpah5.adserver.example/#/screenshot-detail/";
        // The bean's id forms the route segment, and whatever bean.toString() returns begins the
        // query string.
        screenShot += bean.getId() + "?" + bean.toString();
        String cid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID);
        String token = ConfigStore.getInstance(context).get("token");
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        // No sign is added here. Identity rests on cid, cuid and token sent in plain text.
        screenShot += "&cid=" + cid + "&token=" + token + "&sdkversion=" + AdManager.sdkVersion + "&isDataSdk=" + 1+"&cuid=" + cuid;
        return screenShot;
    }

    public static String getTaskH5Url(Context context, String adtype) {
        String newUrl;
        String cid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        // This sign covers cid, cuid, deviceid, osversion, phonemodel and time, but not cimei or
        // vimie. No secret is appended before encryption, unlike the MD5 builders.
        String sign = URLEncoder.encode(SignUtils.encrypt("cid=" + cid + "&cuid=" + cuid + "&deviceid=" + DeviceInfo.getImei(context)
                + "&osversion=" + android.os.Build.VERSION.RELEASE + "&phonemodel=" + android.os.Build.MODEL.replaceAll(" ", "")
                + "&time=" + System.currentTimeMillis()));
        String token = ConfigStore.getInstance(context).get("token");
        // The base comes from the literal key taskh5_url and must already hold a query, since the
        // parameters start with '&'.
        String url = ConfigStore.getInstance(context).get("taskh5_url");
        // A null or empty adtype leaves out enterType. For example, adtype "3" adds &enterType=3
        // between token and imei.
        if (!TextUtils.isEmpty(adtype)) {
            newUrl = url + "&cid=" + cid + "&token=" + token + "&enterType=" + adtype + "&imei=" + DeviceInfo.getImei(context) + "&sdkversion=" +
                    AdManager.sdkVersion + "&cuid=" + cuid + "&sign=" + sign;
        } else {
            newUrl = url + "&cid=" + cid + "&token=" + token + "&imei=" + DeviceInfo.getImei(context) + "&sdkversion=" +
                    AdManager.sdkVersion + "&cuid=" + cuid + "&sign=" + sign;
        }
        return newUrl;
    }


    /**
     * Defaults to the test endpoint and overrides it only when test mode is off.
     * getAsoMissionStatusUrl and getUserH5AdMonitorUrl use the same pattern.
     */
    public static String getScreenShotListUrl() {
        String shotUrl = "http://testad.adserver.example/api/screenshot/getlist";
        if (!AdManager.isTestMode) shotUrl = "http://ad.adserver.example/api/screenshot/getlist";
        return shotUrl;
    }


    public static String getAsoMissionStatusUrl() {
        String statusUrl = "http://testad.adserver.example/api/aso/missionstatus";
        if (!AdManager.isTestMode) statusUrl = "http://ad.adserver.example/api/aso/missionstatus";
        return statusUrl;
    }

    public static String getTaskUrl(Context context) {
        String task = "http://test.cpah5.adserver.example/#/task?";
        // As with the screenshot page, the query sits after a '#' route and so belongs to the
        // fragment. No sign is attached.
        if (!AdManager.isTestMode) task = "http://cpah5.adserver.example/#/task?";
        String cid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CID);
        String token = ConfigStore.getInstance(context).get("token");
        String imei = DeviceInfo.getImei(context);
        String cuid = ConfigStore.getInstance(context).get(ConfigKeys.KEY_CUID);
        task += "&cid=" + cid + "&token=" + token + "&sdkversion=" + AdManager.sdkVersion + "&imei=" + imei + "&isDataSdk=" + 1+"&cuid=" + cuid;

        return task;
    }


    public static String getUserH5AdMonitorUrl() {
        String userH5Monitor = "http://testad.adserver.example/api/cps/userH5AdMonitor";
        if (!AdManager.isTestMode) userH5Monitor = "http://ad.adserver.example/api/cps/userH5AdMonitor";
        return userH5Monitor;
    }


    // Builds the common query params that the sign is computed over
    public static String getCommonParams(Context context, String cid, String cuid) {
        // A missing cid or cuid only shows a toast. The string is still built with whatever was
        // read, so callers always get a result.
        if (TextUtils.isEmpty(cid)) {
            ToastUtil2.show(context, "cid为空，请检查初始化参数");
        }
        if (TextUtils.isEmpty(cuid)) {
            ToastUtil2.show(context, "用户id为空，请先登录");
        }
        StringBuilder paramsBuilder = new StringBuilder();
        // The field order is fixed, because each caller's sign is computed over this exact text.
        // phonemodel has its spaces removed, so a model reported as "Model X 2" becomes ModelX2.
        // time is in milliseconds, so calls made in different milliseconds never give the same
        // string.
        paramsBuilder.append("cid=").append(cid)
                .append("&cuid=").append(cuid)
                .append("&deviceid=").append(DeviceInfo.getImei(context))
                .append("&osversion=").append(android.os.Build.VERSION.RELEASE)
                .append("&phonemodel=").append(android.os.Build.MODEL.replaceAll(" ", ""))
                .append("&time=").append(System.currentTimeMillis())
                .append("&cimei=")
                .append(ConfigStore.getInstance(context).get(ConfigKeys.KEY_CIMEI))
                .append("&vimie=")
                .append(DeviceInfo.getVimie(context));
        return paramsBuilder.toString();
    }

    /**
     * Builds an unsigned query carrying cid, cuid, token, imei and sdkversion. Only the host
     * depends on test mode.
     */
    public static String getKkzOutUrl(Context mContext) {
        StringBuilder stringBuilder = new StringBuilder();
        String url;
        if (AdManager.isTestMode) {
            url = "http://" + HostConfig.testHost + "/api/cps/indexout";
        } else {
            url = "http://ad.adserver.example/api/cps/indexout";
        }
        stringBuilder.append(url);
        String token = ConfigStore.getInstance(mContext).get("token");
        String cid = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_CID);
        String cuid = ConfigStore.getInstance(mContext).get(ConfigKeys.KEY_CUID);
        stringBuilder.append("?cid=")
                .append(cid)
                .append("&cuid=")
                .append(cuid)
                .append("&token=")
                .append(token)
                .append("&imei=")
                .append(DeviceInfo.getImei(mContext))
                .append("&sdkversion=")
                .append(AdManager.sdkVersion);
        // Only the base endpoint is logged, without the token or the other parameters.
        LogUtils.e("UrlConstant", "getKkzOutUrl:" + url);
        return stringBuilder.toString();
    }
    /**
     * Returns just the endpoint for the current mode. No parameters are appended, so callers must
     * add their own.
     */
    public static String getOutsideTaskOkUrl(Context mContext) {
        String url;
        if (AdManager.isTestMode) {
            url = "http://" + HostConfig.testHost + "/api/cps/outsidetaskok";
        } else {
            url = "http://ad.adserver.example/api/cps/outsidetaskok";
        }
        LogUtils.e("UrlConstant", "getOutsideTaskOkUrl:" + url);
        return url;
    }
}
