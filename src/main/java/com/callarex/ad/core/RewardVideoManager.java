package com.callarex.ad.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.callarex.ad.VideoActivity;
import com.callarex.ad.listener.IRewardListener;
import com.callarex.ad.listener.IRewardVideoAdListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that holds the ad session state: the current ad, the listener and the
 * string flags that are reset by init.
 */
public class RewardVideoManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-constructed
     * object.
     */
    private static volatile RewardVideoManager instance;
    public static Context appContext;
    private IRewardVideoAdListener rewardListener;
    private String posId;
    public String adSource = "c";
    public String videoType = "fm";
    public HashMap<String, Object> initData;
    public HashMap<String, Object> adData;
    public HashMap<String, String> paramOverrides;
    private String deviceId;
    private String androidId;
    private String oaid;
    private String appId;
    private String appSecret;
    public String clicked;
    public String videoPlayed;
    public String popShowResult;
    public String closeFlag;
    /**
     * Starts at 1 and is sent as load_i. It is incremented on the main thread only after a
     * successful getlist response.
     */
    private int loadCount = 1;
    private int landingPageOpen = 0;
    public String lastSdk = "";
    /**
     * Created in the constructor with the no-argument Handler, so it binds to the looper of
     * whichever thread first calls getInstance. Callbacks posted through it run there.
     */
    Handler mainHandler;

    private RewardVideoManager() {
        this.initData = new HashMap<>();
        this.adData = new HashMap<>();
        this.paramOverrides = new HashMap<>();
        this.mainHandler = new Handler();
    }

    /**
     * The first check avoids taking the lock once the instance exists. The second check inside the
     * lock stops two threads from both constructing it.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    // 请求 getPopShow 并保存服务器返回的结果
    public void requestPopShow() {
        // The sign is the MD5 of appId, deviceId and appSecret concatenated in that order. A null
        // field adds the text "null" to the string instead of throwing.
        String tmp = appId + deviceId + appSecret;
        tmp = AdUtils.md5(tmp);

        try {
            OkHttpClient apiClient = new OkHttpClient.Builder()
                    .build();

            RequestBody requestBody;
            Request request;
            FormBody.Builder formBody = new FormBody.Builder();

            formBody.add("appid", "" + appId);
            formBody.add("deviceid", "" + deviceId);
            formBody.add("androidID", "" + androidId);
            formBody.add("oaid", "" + this.oaid);
            formBody.add("os_version", "" + Build.VERSION.SDK_INT);
            formBody.add("sign", "" + tmp);

            requestBody = formBody.build();
            String url = "https://ssp.adserver.example/Service/Ad/getPopShow";

            request = new Request.Builder().url(url).post(requestBody).build();

            Call call = apiClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String result = response.body().string();

                        Log.i("--------", "result:" + result);
                        // Stored from the OkHttp worker thread as the raw body text, not parsed. A
                        // failed request leaves the "no" value that init set.
                        popShowResult = result;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getAdSource() {
        return adSource;
    }

    public void reportClickDefault(){
        onAdClick(adData, 999L);
    }

    /**
     * Fires onLandingPageClose once per open. landingPageOpen is set to 1 here and set back to 0
     * by onAdClick, onVideoFinished and init.
     */
    public void notifyLandingPageClose(){
        if (landingPageOpen == 0) {
            landingPageOpen = 1;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onLandingPageClose();
                    }
                }
            });
        }
    }

    /**
     * Needs appContext from withContext. FLAG_ACTIVITY_NEW_TASK is required because the context
     * may not be an Activity.
     */
    public void openVideoActivity() {
        if (adData != null) {
            Intent intent = new Intent(RewardVideoManager.appContext, VideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", adData);
            intent.putExtras(bundle);

            appContext.startActivity(intent);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onLandingPageOpen();
                    }
                }
            });

            // Throws NullPointerException if adData has no "posid" entry. The activity has already
            // been started by this point.
            reportViewAd(adData, adData.get("posid").toString());
        }
    }



    public void reportViewCurrent(){
        reportViewAd(adData, adData.get("posid").toString());
    }

    public void openVideoActivityFrom(Context context) {
        if (adData != null) {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", adData);
            intent.putExtras(bundle);

            context.startActivity(intent);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (rewardListener != null) {
                        rewardListener.onLandingPageOpen();
                    }
                }
            });

            reportViewAd(adData, adData.get("posid").toString());
        }
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public RewardVideoManager withContext(Context context) {
        appContext = context;
        return this;
    }

    /**
     * Both appId and secret must be non-empty. Otherwise nothing changes and a toast is shown,
     * which itself needs appContext to be set.
     */
    public void init(String appId, String posId, String secret) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secret)) {
            this.appId = appId;
            this.posId = posId;
            this.appSecret = secret;
            this.clicked = "no";
            this.popShowResult = "no";
            this.videoPlayed = "no";
            this.closeFlag = "no";
            this.landingPageOpen = 0;
            // oaid is cleared here, so setOaid has to be called after init or the requests send an
            // empty oaid.
            this.oaid = "";
            //刷新缓存
            saveConfig("appId", appId);
            // saveConfig needs appContext, so withContext must run before init.
            saveConfig("app_secret", secret);
        } else {
            Toast.makeText(appContext, "请检查参数", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadInitAd(final IRewardListener listener) {

        // The same sign scheme as requestPopShow, with posId placed between appId and deviceId.
        String tmp = appId + posId + deviceId + appSecret;

        // Builds a comma-separated list of optional ad libraries found on the classpath, starting
        // from "fm". For example, with only the sigmob and gdt classes present the result is
        // "fm,sigmob,gdt".
        String ad_sdk = "fm";
        try {
            Class.forName("com.sigmob.windad.WindAds");
            ad_sdk = "fm,sigmob";
        } catch (ClassNotFoundException ignore) {
        }

        try {
            Class.forName("com.wannuosili.sdk.WNRewardVideoAd");
            ad_sdk = ad_sdk + ",ylb";
        } catch (ClassNotFoundException ignore) {
        }

        try {
            Class.forName("com.qq.e.ads.rewardvideo.RewardVideoAD");
            ad_sdk = ad_sdk + ",gdt";
        } catch (ClassNotFoundException ignore) {
        }

        try {
            Class.forName("mobi.oneway.export.Ad.OWRewardedAd");
            ad_sdk = ad_sdk + ",oneway";
        } catch (ClassNotFoundException ignore) {
        }

        tmp = AdUtils.md5(tmp);

        try {
            OkHttpClient apiClient = new OkHttpClient.Builder()
                    .build();

            RequestBody requestBody;
            Request request;
            FormBody.Builder formBody = new FormBody.Builder();

            formBody.add("appid", "" + appId);
            formBody.add("posid", "" + posId);
            formBody.add("deviceid", "" + deviceId);
            formBody.add("androidID", "" + androidId);
            formBody.add("oaid", "" + oaid);
            formBody.add("os_version", "" + Build.VERSION.SDK_INT);
            formBody.add("sign", "" + tmp);
            formBody.add("load_i", "" + loadCount);
            formBody.add("load_ad_sdk", "" + ad_sdk);
            formBody.add("version", "1.4.4");

            requestBody = formBody.build();
            String url = "https://ssp.adserver.example/Service/Ad/getinit";

            request = new Request.Builder().url(url).post(requestBody).build();

            Call call = apiClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    JSONObject json = null;

                    try {
                        json = new JSONObject(result);

                        // When the server returns an error, the listener is not called, and it is
                        // also not called on a network failure.
                        if (json.getString("result").equals("error")) {
                            String error = json.getString("error");
                        } else {
                            JSONObject infoJson = new JSONObject(json.getString("info"));

                            initData = parseJson(infoJson);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Called on the main handler, and not null-checked here, so
                                    // the listener passed in must not be null.
                                    listener.onAdLoad();
                                }
                            });
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportViewFinished(final HashMap<String, Object> globalMap) {
        // A posid is taken from the ad map here rather than from init, so the sign matches the ad
        // that was actually shown.
        String tmp = appId + globalMap.get("posid").toString() + deviceId + appSecret;
        tmp = AdUtils.md5(tmp);
        try {
            OkHttpClient apiClient = new OkHttpClient.Builder()
                    .build();

            RequestBody requestBody;
            Request request;
            FormBody.Builder formBody = new FormBody.Builder();

            formBody.add("appid", "" + appId);
            formBody.add("deviceid", "" + deviceId);
            formBody.add("os_version", "" + Build.VERSION.SDK_INT);
            formBody.add("sign", "" + tmp);
            formBody.add("adid", "" + globalMap.get("id").toString());
            formBody.add("posid", "" + globalMap.get("posid").toString());

            requestBody = formBody.build();
            String url = "https://ssp.adserver.example/Service/Ad/viewfinishad";

            request = new Request.Builder().url(url).post(requestBody).build();
            Call call = apiClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a click to postad. When the server answers with fee "yes", the reward fields are
     * passed to onReward on the main thread.
     */
    private void reportClick(final HashMap<String, Object> globalMap, long time) {
        String tmp = appId + globalMap.get("posid").toString() + deviceId + appSecret;
        tmp = AdUtils.md5(tmp);
        try {
            OkHttpClient apiClient = new OkHttpClient.Builder()
                    .build();

            RequestBody requestBody;
            Request request;
            FormBody.Builder formBody = new FormBody.Builder();

            formBody.add("appid", "" + appId);
            formBody.add("deviceid", "" + deviceId);
            formBody.add("androidID", "" + androidId);
            formBody.add("oaid", "" + oaid);
            formBody.add("os_version", "" + Build.VERSION.SDK_INT);
            formBody.add("sign", "" + tmp);
            formBody.add("adid", "" + globalMap.get("id").toString());
            formBody.add("posid", "" + globalMap.get("posid").toString());
            // 广告数据中没有 click_error 时按 "no" 上报
            String err_item = "no";
            if (globalMap.containsKey("click_error")) {
                err_item = globalMap.get("click_error").toString();
            }
            formBody.add("click_error", "" + err_item);
            formBody.add("click_error_now", "" + err_item);
            formBody.add("time", "" + time);
            requestBody = formBody.build();
            String url = "https://ssp.adserver.example/Service/Ad/postad";
            request = new Request.Builder().url(url).post(requestBody).build();
            Call call = apiClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();

                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("result").equals("error")) {
                            final String error = json.getString("error");
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(rewardListener != null) {
                                            rewardListener.onAdFailed("点击error：" + error);
                                        }
                                    } catch (Throwable ignore) { }
                                }
                            });
                        } else {
                            // A response without "fee" or "reward" throws JSONException, which is
                            // caught below, so no reward callback fires.
                            if (json.getString("fee").equals("yes")) {
                                JSONObject rewardJson = json.getJSONObject("reward");
                                final HashMap<String, String> rewardMap = new HashMap<String, String>();
                                Iterator<String> iterator1 = rewardJson.keys();
                                while (iterator1.hasNext()) {
                                    String k = iterator1.next();
                                    rewardMap.put(k, rewardJson.getString(k));
                                }
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(rewardListener != null) {
                                            rewardListener.onReward(rewardMap);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the listener used by every later click, landing-page and completion callback. Every
     * failure path reports through adListener.onAdFailed.
     */
    public void loadAd(final IRewardVideoAdListener adListener, final IRewardListener initListener) {
        this.rewardListener = adListener;
        String tmp = appId + posId + deviceId + appSecret;

        String ad_sdk = "fm";
        try {
            Class.forName("com.sigmob.windad.WindAds");
            ad_sdk = "fm,sigmob";
        } catch (ClassNotFoundException ignore) {
        }

        try {
            Class.forName("com.wannuosili.sdk.WNRewardVideoAd");
            ad_sdk = ad_sdk + ",ylb";
        } catch (ClassNotFoundException ignore) {
        }

        try {
            Class.forName("com.qq.e.ads.rewardvideo.RewardVideoAD");
            ad_sdk = ad_sdk + ",gdt";
        } catch (ClassNotFoundException ignore) {
        }

        try {
            Class.forName("mobi.oneway.export.Ad.OWRewardedAd");
            ad_sdk = ad_sdk + ",oneway";
        } catch (ClassNotFoundException ignore) {
        }

        tmp = AdUtils.md5(tmp);

        try {
            OkHttpClient apiClient = new OkHttpClient.Builder()
                    .build();

            RequestBody requestBody;
            Request request;
            FormBody.Builder formBody = new FormBody.Builder();

            formBody.add("appid", "" + appId);
            formBody.add("posid", "" + posId);
            formBody.add("deviceid", "" + deviceId);
            formBody.add("androidID", "" + androidId);
            formBody.add("oaid", "" + oaid);
            formBody.add("os_version", "" + Build.VERSION.SDK_INT);
            formBody.add("sign", "" + tmp);
            formBody.add("load_i", "" + loadCount);
            formBody.add("load_ad_sdk", "" + ad_sdk);
            // last_sdk is sent as-is. It starts as an empty string and this class never changes
            // it.
            formBody.add("last_sdk", "" + lastSdk);
            formBody.add("version", "1.4.4");

            requestBody = formBody.build();

            String url = "https://ssp.adserver.example/Service/Ad/getlist";

            request = new Request.Builder().url(url).post(requestBody).build();

            Call call = apiClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        if(adListener != null){
                            adListener.onAdFailed("loadAd 请求失败");
                        }
                    }catch (Throwable ignore){

                    }
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    JSONObject json = null;

                    try {
                        json = new JSONObject(result);

                        if (json.getString("result").equals("error")) {
                            final String error = json.getString("error");

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(adListener != null){
                                            adListener.onAdFailed(error + "");
                                        }
                                    }catch (Throwable ignore){

                                    }
                                }
                            });
                        } else {
                            JSONObject infoJson = new JSONObject(json.getString("info"));

                            // adData is replaced on the worker thread before onAdLoad is posted.
                            // If the ad has no is_video_type, a NullPointerException escapes this
                            // handler.
                            adData = parseJson(infoJson);
                            videoType = adData.get("is_video_type").toString();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadCount++;
                                    initListener.onAdLoad();
                                }
                            });

                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(adListener != null){
                                        adListener.onAdFailed(e.getMessage() + "");
                                    }
                                }catch (Throwable ignore){
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if(adListener != null){
                try {
                    adListener.onAdFailed("loadAd 请求错误:"+e.getMessage());
                }catch (Throwable ignore){

                }
            }
        }
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns the override if one is registered for the key, and otherwise returns the key itself.
     * A null override value throws.
     */
    public String resolveParam(String key) {
        if (paramOverrides.containsKey(key)) {
            String ret = paramOverrides.get(key);
            return ret.toString();

        }
        return key;
    }

    /**
     * The click flag is set immediately, but the listener call and the report both run on the main
     * handler.
     */
    public void onAdClick(final HashMap<String, Object> map, final long time) {
        clicked = "yes";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean noError = true;

                if (map.containsKey("click_error")) {
                    // Only an exact "yes" in click_error suppresses onAdClick. The click is still
                    // reported either way.
                    noError = !map.get("click_error").toString().equals("yes");
                }
                // 不存在错误则可以回调
                if(noError && rewardListener != null){
                    rewardListener.onAdClick(time);
                }
                reportClick(map, time);

            }
        });
        // Runs before the posted click work, so a landing-page close after this point can fire
        // again.
        landingPageOpen = 0;
    }

    public void onVideoComplete() {
        onVideoFinished(adData);
    }

    public void onVideoFinished(final HashMap<String, Object> map) {
        landingPageOpen = 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The report is sent before onVideoPlayComplete. reportViewFinished only queues
                // the request, so the order of network arrival is not guaranteed.
                reportViewFinished(map);
                if(rewardListener != null){
                    rewardListener.onVideoPlayComplete();
                }
            }
        });
    }

    public void onProgress(int progress) {
    }

    public void reportViewAd(final HashMap<String, Object> globalMap, String pos_id) {
        String tmp = appId + pos_id + deviceId + appSecret;
        tmp = AdUtils.md5(tmp);
        try {
            OkHttpClient apiClient = new OkHttpClient.Builder()
                    .build();

            RequestBody requestBody;
            Request request;
            FormBody.Builder formBody = new FormBody.Builder();

            formBody.add("appid", "" + appId);
            formBody.add("deviceid", "" + deviceId);
            formBody.add("androidID", "" + androidId);
            formBody.add("oaid", "" + oaid);
            formBody.add("os_version", "" + Build.VERSION.SDK_INT);
            formBody.add("sign", "" + tmp);
            formBody.add("adid", "" + globalMap.get("id").toString());
            formBody.add("posid", "" + pos_id);

            requestBody = formBody.build();
            String url = "https://ssp.adserver.example/Service/Ad/viewad";

            request = new Request.Builder().url(url).post(requestBody).build();
            Call call = apiClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);

                        HashMap<String, Object> adViewhashMap = new HashMap<String, Object>();
                        Iterator<String> iterator1 = json.keys();
                        while (iterator1.hasNext()) {
                            String k = iterator1.next();
                            adViewhashMap.put(k, json.getString(k));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveConfig(String key, String value) {
        // All keys share one private preferences file. commit() writes synchronously, so calling
        // this on the main thread blocks it until the write finishes.
        SharedPreferences sharedPref = RewardVideoManager.appContext.getApplicationContext().getSharedPreferences("shi_wan_common_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Every value is turned into its string form, so nested objects become JSON text. On an error
     * the map built so far is returned.
     */
    private HashMap<String, Object> parseJson(JSONObject json) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String k = iterator.next();
                hashMap.put(k, json.getString(k));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
