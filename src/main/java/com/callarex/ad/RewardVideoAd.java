/*
 * Puts several reward-video ad network SDKs behind one entry point. init stores the context, sets
 * up the request manager and works out a device identifier, then loadNow fetches init data whose
 * keys decide which network SDKs are started. loadAd throttles clicks, and loadTheAd asks the
 * manager which network (videoType) to use and loads through the matching inner channel. A failed
 * channel records itself in lastSdk and a new request is made; a success sets the ready flags and
 * calls onAdSuccess. showAd dispatches on the same videoType, so the order is init, then loadAd,
 * then showAd.
 */
package com.callarex.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.callarex.ad.core.OaidHelper;
import com.callarex.ad.core.RewardVideoManager;
import com.callarex.ad.listener.IRewardListener;
import com.callarex.ad.listener.IRewardVideoAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.wannuosili.sdk.WNAdConfig;
import com.wannuosili.sdk.WNAdSdk;
import com.wannuosili.sdk.WNAdSlot;
import com.wannuosili.sdk.WNRewardVideoAd;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * 激励视频广告，融合多家广告平台
 */
public class RewardVideoAd {

    /**
     * Log tag for the channel logs; the device-id and init-data logs use their own tags.
     */
    private static final String TAG = "RewardVideoAd";

    /**
     * Main-looper handler, created lazily by getOAID so that OaidHelper.init runs on the main
     * thread.
     */
    private static Handler mainHandler;
    /**
     * Caller's listener from the latest loadAd that passed the throttle; channels report failures
     * and closes through it, so it must be set before any channel event arrives.
     */
    private IRewardVideoAdListener callback;

    /**
     * Set only by initialize, separately from sInst, which getInstance uses.
     */
    private static RewardVideoAd instance;
    private ProxyManager mProxyManager;

    /**
     * Resolved device identifier; depending on API level and permission it holds an IMEI, a device
     * ID, the Android ID or a UUID.
     */
    private String imei;

    /**
     * One object per network; loadTheAd and showAd pick among them by the manager's videoType
     * string.
     */
    private GdtChannel gdtChannel = new GdtChannel();
    private CsjChannel csjChannel = new CsjChannel();
    private YlbChannel ylbChannel = new YlbChannel();
    private SigmobChannel sigmobc = new SigmobChannel();
    private OnewayChannel onewayc = new OnewayChannel();

    /**
     * Static, so the 5000 ms throttle in loadAd is shared by every RewardVideoAd object.
     */
    private static long lastClickTime = 0;
    /**
     * Static and cast to Activity by init and by several channels, so the context given to init
     * must be an Activity.
     */
    private static Context mContext;
    /**
     * Makes initialize run init only on its first call.
     */
    private static boolean sInit;

    /**
     * True after a channel reports "ok" or the "fm" type is chosen, false after a channel failure;
     * isReady returns it.
     */
    public boolean now_is_ready = false;
    public boolean now_is_success = false;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built object.
     */
    private static volatile RewardVideoAd sInst;

    // 双重锁定
    public static RewardVideoAd getInstance() {
        // Reads the volatile field once into a local, so the fast path costs a single volatile
        // read.
        RewardVideoAd sTem = sInst;
        if (sTem == null) {
            synchronized (RewardVideoAd.class) {
                sTem = sInst;
                if (sTem == null) {
                    sInst = sTem = new RewardVideoAd();
                }
            }
        }
        return sTem;
    }

    /**
     * Creates the instance under a lock on WNAdSdk.class, then runs init with the given ids and
     * marks sInit so later calls do nothing.
     */
    private static void initialize(Context context, String app_id, String posid, String videoUrl) {
        if (!sInit) {
            synchronized (WNAdSdk.class) {
                if (instance == null) {
                    instance = new RewardVideoAd();
                }
            }
            instance.init(context, app_id, posid, videoUrl);
            sInit = true;
        }
    }

    /**
     * Only on API 29 and above: it posts OaidHelper.init to the main thread and hands the OAID to
     * the manager, where YlbChannel.show later reads it. Below API 29 nothing happens. Exceptions
     * are logged rather than thrown.
     */
    public void getOAID() {
        Log.e(TAG, "oaid" + ":" + "getOAID");

        if (Build.VERSION.SDK_INT >= 29) {
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // mContext is read when the posted task runs; init assigns it before
                        // calling getOAID.
                        OaidHelper.init(mContext, new OaidHelper.OaidCallback() {
                            @Override
                            public void onOaidGot(String oaid) {
                                Log.e("----", "oaid:" + oaid);
                                RewardVideoManager.getInstance().setOaid(oaid);
                            }
                        });
                    } catch (Exception e) {
                        Log.e("----", e.getMessage());
                    }
                }
            });

        }
    }

    int errorCode = 0;//错误码

    /**
     * 初始化时
     *
     * @param context
     * @param app_id
     * @param posid
     */
    public void init(Context context, String app_id, String posid, String videoUrl) {
        // Must come first: getOAID, the permission branches and every channel read this static
        // context.
        mContext = context;
        // Throws ClassCastException for a non-Activity context; the Activity is needed for
        // requestPermissions.
        Activity activity = (Activity) context;
        // 获取广告请求管理器
        RewardVideoManager.getInstance().withContext(context).init(app_id, posid, videoUrl);


        // Both permissions are asked for under request code 100, but onRequestPermissionsResult
        // checks only grantResults[0], the READ_PHONE_STATE entry.
        String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        getOAID();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) // 判断请求的权限是否被授予
        {
            String m_szAndroidID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Without READ_PHONE_STATE, API 29 and above use the Android ID and load at once.
            // Older versions ask for the permission with request code 100, and loading waits for
            // onRequestPermissionsResult. If the user denies it, the Android ID is used there instead.
            if (Build.VERSION.SDK_INT >= 29) {
                this.imei = m_szAndroidID;
                RewardVideoManager.getInstance().setDeviceId(this.imei);
                loadNow();
            } else {
                ActivityCompat.requestPermissions(activity, permission, 100);
            }
        } else {
            // With no TelephonyManager no id is set and loadNow is not called, so no network SDK
            // is started.
            if (tm != null) {
                // Only this granted branch also stores the Android ID separately through
                // setAndroidId.
                String m_szAndroidID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                RewardVideoManager.getInstance().setAndroidId(m_szAndroidID);

                // Source chosen by API level: 29 and up uses the Android ID, 26 to 28 getImei,
                // older getDeviceId. For example, API 27 reads getImei.
                if (Build.VERSION.SDK_INT >= 29) {
                    this.imei = m_szAndroidID;
                } else if (Build.VERSION.SDK_INT >= 26) {
                    this.imei = tm.getImei();
                } else {
                    this.imei = tm.getDeviceId();
                }
                // A null or empty id from the phone service falls through to the UUID fallback
                // below.
                if (this.imei != null && !"".equals(this.imei)) {
                    RewardVideoManager.getInstance().setDeviceId(this.imei);
                    loadNow();
                } else {
                    try {
                        // A name-based UUID from the Android ID's bytes stays the same across runs
                        // for that ID; for this one listed ID value a random UUID is made instead,
                        // which changes on each run.
                        if (!"9774d56d682e549c".equals(m_szAndroidID)) {
                            this.imei = UUID.nameUUIDFromBytes(m_szAndroidID.getBytes("utf8")).toString();
                        } else {
                            this.imei = UUID.randomUUID().toString();
                        }
                    } catch (UnsupportedEncodingException encodingError) {
                        // getBytes with a charset name declares a checked exception, so it is
                        // rethrown unchecked here.
                        throw new RuntimeException(encodingError);
                    }
                    // UUID.toString never returns null or empty, so after the fallback this branch
                    // always loads.
                    if (this.imei != null && !"".equals(this.imei)) {
                        RewardVideoManager.getInstance().setDeviceId(this.imei);
                        loadNow();
                    } else {
                        Log.i("FMmobad", "无法获取到设备号.No2");
                    }
                }
            } else {
                Log.i("FMmobad", "无法获取到设备号.No3");
            }
        }
    }

    //只要初始化，就要去请求init接口
    private void loadNow() {
        RewardVideoManager.getInstance().loadInitAd(new IRewardListener() {
            @Override
            public void onAdLoad() {
                final HashMap initData = RewardVideoManager.getInstance().initData;
                Log.i("----","==" + initData.toString());
                //基础信息请求好了才在这里进行注册
                if (initData.containsKey("sigmob_appid") && initData.containsKey("sigmob_appkey")) {
                    sigmobc.initSdk();
                }

                if (initData.containsKey("ylb_appid")) {
                    ylbChannel.initSdk();
                }

                if (initData.containsKey("gdt_appid")) {
                    gdtChannel.initSdk();
                }

                if (initData.containsKey("oneway_appid")) {
                    onewayc.initSdk();
                }
            }
        });

    }

    /**
     * 被点击的时候（点击加载数据）
     *
     * @param back
     */
    public void loadAd(IRewardVideoAdListener back) {

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 5000) {
            return;
        }
        lastClickTime = currentTime;
        // Stored before loading because every channel callback, and the "fm" success path, calls
        // back through this field.
        this.callback = back;

        loadTheAd();
    }

    // 预加载
    public void preAd() {
    }

    /**
     * The manager's loadAd chooses videoType, then onAdLoad runs the matching channel. On a result
     * other than "ok" the channel's name goes into lastSdk and loadTheAd runs again, so the
     * manager's next choice can see which network just failed.
     */
    private void loadTheAd() {
        //正式开始请求广告
        RewardVideoManager.getInstance().loadAd(callback, new IRewardListener() {
            @Override
            public void onAdLoad() {
                if (RewardVideoManager.getInstance().videoType.equals("gdt")) {
                    gdtChannel.load(new ResultCallback() {
                        @Override
                        public void onResult(String res) {
                            // Channels send only "ok" or "error", and only once per load because
                            // of their resultSent flags.
                            if (!res.equals("ok")) {
                                now_is_ready = false;
                                RewardVideoManager.getInstance().lastSdk = "gdt";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (RewardVideoManager.getInstance().videoType.equals("csj")) {

                } else if (RewardVideoManager.getInstance().videoType.equals("ylb")) {
                    ylbChannel.load(new ResultCallback() {
                        @Override
                        public void onResult(String res) {
                            if (!res.equals("ok")) {
                                now_is_ready = false;
                                RewardVideoManager.getInstance().lastSdk = "ylb";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (RewardVideoManager.getInstance().videoType.equals("sigmob")) {
                    sigmobc.load(new ResultCallback() {
                        @Override
                        public void onResult(String res) {
                            if (!res.equals("ok")) {
                                now_is_ready = false;
                                RewardVideoManager.getInstance().lastSdk = "sigmob";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (RewardVideoManager.getInstance().videoType.equals("oneway")) {
                    onewayc.load(new ResultCallback() {
                        @Override
                        public void onResult(String res) {
                            if (!res.equals("ok")) {
                                now_is_ready = false;
                                RewardVideoManager.getInstance().lastSdk = "oneway";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (RewardVideoManager.getInstance().videoType.equals("fm")) {
                    // The "fm" type loads no SDK and is ready at once; showAd plays it through the
                    // manager's video activity.
                    now_is_ready = true;
                    now_is_success = true;
                    callback.onAdSuccess();
                }
            }
        });
    }

    /**
     * 激励广告广告是否加载就绪
     *
     * @return
     */
    public boolean isReady() {
        // Stays true after a success until a later channel failure clears it; showing an ad does
        // not reset it.
        return now_is_ready;
    }

    /**
     * 展示广告
     */
    public void showAd() {
        if (RewardVideoManager.getInstance().videoType.equals("fm")) {
            RewardVideoManager.getInstance().openVideoActivity();
        } else if (RewardVideoManager.getInstance().videoType.equals("gdt")) {
            gdtChannel.show();
        } else if (RewardVideoManager.getInstance().videoType.equals("csj")) {

        } else if (RewardVideoManager.getInstance().videoType.equals("ylb")) {
            ylbChannel.show();
        } else if (RewardVideoManager.getInstance().videoType.equals("sigmob")) {
            sigmobc.show();
        } else if (RewardVideoManager.getInstance().videoType.equals("oneway")) {
            onewayc.show();
        } else {
            RewardVideoManager.getInstance().openVideoActivity();
        }
    }

    /**
     * 展示广告
     */
    public void showAd(Context context) {
        if (RewardVideoManager.getInstance().videoType.equals("fm")) {
            RewardVideoManager.getInstance().openVideoActivityFrom(context);
        } else if (RewardVideoManager.getInstance().videoType.equals("gdt")) {
            gdtChannel.show();
        } else if (RewardVideoManager.getInstance().videoType.equals("csj")) {

        } else if (RewardVideoManager.getInstance().videoType.equals("ylb")) {
            ylbChannel.show();
        } else if (RewardVideoManager.getInstance().videoType.equals("sigmob")) {
            sigmobc.show();
        } else if (RewardVideoManager.getInstance().videoType.equals("oneway")) {
            onewayc.show();
        } else {
            RewardVideoManager.getInstance().openVideoActivity();
        }
    }

    /**
     * Wraps a RewardVideoAD. resultSent makes sure the load listener hears at most one result per
     * load, even when onError follows onADLoad.
     */
    private class GdtChannel {

        ResultCallback listener;
        private RewardVideoAD rewardVideoAD;
        /**
         * Gates show; cleared on every load and set in onADLoad.
         */
        private boolean videoLoaded;
        private boolean videoCached;

        boolean resultSent = false;

        public GdtChannel() {

        }

        /**
         * Shows only a loaded ad; otherwise it reports a "loading, please wait" failure to the
         * caller rather than the load listener.
         */
        public void show() {

            if (videoLoaded && rewardVideoAD != null) {
                // 广告展示检查1：广告成功加载，展示广告。
                rewardVideoAD.showAD();
            } else {
                callback.onAdFailed("请稍后，正在加载视频！");
            }
        }

        /**
         * Called from loadNow only when initData has gdt_appid.
         */
        public void initSdk() {
            GDTADManager.getInstance().initWith(mContext, RewardVideoManager.getInstance().initData.get("gdt_appid").toString());
        }

        /**
         * Builds a new RewardVideoAD on every load, replacing the previous one, from gdt_appid in
         * initData and ad_posid in the manager's adData.
         */
        public void load(ResultCallback callbackT) {
            //加载广告
            this.listener = callbackT;
            // Reset per load so that this load's first callback can deliver a result.
            resultSent = false;
            rewardVideoAD = new RewardVideoAD(mContext, RewardVideoManager.getInstance().initData.get("gdt_appid").toString(), RewardVideoManager.getInstance().adData.get("ad_posid").toString(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    videoLoaded = true;

                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("ok");
                    }

                    // Logs the eCPM level once the ad has loaded.
                    Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel());
                }

                @Override
                public void onVideoCached() {
                    videoCached = true;
                    Log.i(TAG, "onVideoCached");
                }

                @Override
                public void onADShow() {
                    Log.i(TAG, "onADShow");

                    // Show, click and completion events are all reported to the manager, the same
                    // way in every channel.
                    RewardVideoManager.getInstance().reportViewCurrent();
                }

                @Override
                public void onADExpose() {
                    Log.i(TAG, "onADExpose");
                }

                public void onReward() {
                    // 广告达到激励条件时回调
                    Log.i(TAG, "onReward");
                }

                @Override
                public void onADClick() {
                    RewardVideoManager.getInstance().reportClickDefault();
                }

                @Override
                public void onVideoComplete() {
                    RewardVideoManager.getInstance().onVideoComplete();
                }

                @Override
                public void onADClose() {
                    // Closing the ad is passed to the caller as onLandingPageClose.
                    callback.onLandingPageClose();
                }

                @Override
                public void onError(AdError adError) {
                    // The first error before any result sends "error", which makes loadTheAd try
                    // again. The caller also gets onAdFailed on every error, even after an "ok".
                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("error");
                    }
                    callback.onAdFailed("onError, error code: " + adError.getErrorCode() + ", error msg: " + adError.getErrorMsg());
                }
            }, true);
            // Cleared before loadAD so that show cannot play the previous ad while the new one
            // loads.
            videoLoaded = false;
            rewardVideoAD.loadAD();
        }
    }

    private class CsjChannel {


    }

    /**
     * Uses the SDK in com.wannuosili; the ad object comes from the onLoad callback rather than
     * being built here.
     */
    private class YlbChannel {

        ResultCallback listener;
        public WNRewardVideoAd rewardVideoAd;

        boolean resultSent = false;

        public YlbChannel() {

        }

        /**
         * Does nothing while no ad has loaded and sends no failure, unlike GdtChannel.show. When
         * the manager has an OAID, it is passed to the SDK just before showing.
         */
        public void show() {
            if (rewardVideoAd != null) {
                if (RewardVideoManager.getInstance().getOaid() != null && RewardVideoManager.getInstance().getOaid() != "") {
                    WNAdSdk.setOaid(RewardVideoManager.getInstance().getOaid());
                }
                rewardVideoAd.showRewardVideoAd((Activity) mContext);
            }
        }

        /**
         * Builds the SDK config from ylb_appid with multi-process support and the shared context,
         * and initializes the SDK; loadNow calls it only when that key exists.
         */
        public void initSdk() {
            WNAdConfig wnAdConfig = new WNAdConfig.Builder()
                    .setAppId(RewardVideoManager.getInstance().initData.get("ylb_appid").toString()) // 在媒体平台申请的应用ID
                    .setDebug(false)
                    .supportMultiProcess(true)
                    .setContext((Context)mContext).build();

            WNAdSdk.initialize(wnAdConfig);
        }

        public void load(ResultCallback callbackT) {
            //加载广告
            this.listener = callbackT;
            resultSent = false;

            // The slot uses the same ad_posid from adData as the other channels.
            WNAdSlot wnAdSlot = new WNAdSlot.Builder()
                    .setSlotId(RewardVideoManager.getInstance().adData.get("ad_posid").toString()) // 广告ID
                    .setOrientation(1) // 视频播放方向：OrientationPortrait（1）或者 OrientationLandscape（0）
                    .build();

            WNAdSdk.getAdManager().loadRewardVideoAd(wnAdSlot, new WNRewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onError(int i, String errorMsg) {
                    // 广告加载失败，可以给出一些异常信息，错误码含义见文档
                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("error");
                    }
                    String info = "错误码 " + i + " : " + errorMsg;
                    Log.e("FM", info);
                }

                @Override
                public void onLoad(WNRewardVideoAd ad) {
                    if (ad != null) {
                        rewardVideoAd = ad;

                        if(!resultSent){
                            resultSent = true;
                            listener.onResult("ok");
                        }

                        // The interaction listener is attached right after the "ok" result, so
                        // show, click, completion and close events reach the manager and the
                        // caller.
                        rewardVideoAd.setInteractionListener(new WNRewardVideoAd.InteractionListener() {
                            @Override
                            public void onAdShow() {

                                RewardVideoManager.getInstance().reportViewCurrent();
                            }

                            @Override
                            public void onAdClick() {
                                RewardVideoManager.getInstance().reportClickDefault();
                            }

                            @Override
                            public void onVideoComplete() {
                                // 视频播放完成
                                RewardVideoManager.getInstance().onVideoComplete();
                            }

                            @Override
                            public void onAdClose() {
                                // 广告完全关闭
                                callback.onLandingPageClose();
                            }

                            @Override
                            public void onRewardVerify(boolean b, int i, String s) {
                                // 激励回调，去发放用户激励
                            }
                        });

                    }
                }
            });
        }

    }

    /**
     * Works through the SDK's shared WindRewardedVideoAd, whose single listener is replaced on
     * each load.
     */
    private class SigmobChannel {

        ResultCallback listener;
        public WindRewardAdRequest adRequest;

        boolean resultSent = false;

        public SigmobChannel() {

        }

        /**
         * Starts the shared ads object with sigmob_appid and sigmob_appkey; loadNow calls it only
         * when both keys exist.
         */
        public void initSdk() {
            WindAds ads = WindAds.sharedAds();
            ads.startWithOptions(mContext, new WindAdOptions(RewardVideoManager.getInstance().initData.get("sigmob_appid").toString(), RewardVideoManager.getInstance().initData.get("sigmob_appkey").toString()));
        }

        /**
         * Shows only when a request exists and its placement is ready; otherwise, and on any
         * exception, nothing reaches the caller.
         */
        public void show() {
            WindRewardedVideoAd wind = WindRewardedVideoAd.sharedInstance();
            try {
                if (null != adRequest && wind.isReady(adRequest.getPlacementId())) {

                    wind.show((Activity) mContext, adRequest);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        public void load(ResultCallback callbackT) {


            //加载广告
            this.listener = callbackT;
            resultSent = false;

            WindRewardedVideoAd wind = WindRewardedVideoAd.sharedInstance();
            // The listener is set before loadAd so that this load's callbacks use its own listener
            // and resultSent.
            wind.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                // Only the final load success or error produces a result; the preload callbacks
                // below are ignored.
                public void onVideoAdLoadSuccess(String placementId) {
                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("ok");
                    }
                }

                public void onVideoAdPreLoadFail(String placementId) {
                }

                public void onVideoAdPreLoadSuccess(String placementId) {
                }

                public void onVideoAdLoadError(WindAdError error, String placementId) {
                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                // Play start counts as the view report, and play end as video completion.
                public void onVideoAdPlayStart(String placementId) {
                    RewardVideoManager.getInstance().reportViewCurrent();
                }

                public void onVideoAdPlayEnd(String placementId) {
                    RewardVideoManager.getInstance().onVideoComplete();
                }

                public void onVideoAdPlayError(WindAdError error, String placementId) {
                }

                public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
                    callback.onLandingPageClose();
                }

                public void onVideoAdClicked(String placementId) {
                    RewardVideoManager.getInstance().reportClickDefault();
                }
            });
            try {
                // The request is kept in adRequest so that show can check readiness by its
                // placement id.
                adRequest = new WindRewardAdRequest(RewardVideoManager.getInstance().adData.get("ad_posid").toString(), null, null);
                wind.loadAd((Activity) mContext, adRequest);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Uses the OWRewardedAd from the mobi.oneway package; a new one is made on every load, and
     * show needs it to report ready.
     */
    private class OnewayChannel {

        ResultCallback listener;
        public OWRewardedAd rewardedAd;

        boolean resultSent = false;

        public OnewayChannel() {

        }

        /**
         * Configures the SDK with oneway_appid and turns its debug mode off; loadNow calls it only
         * when that key exists.
         */
        public void initSdk() {
            OnewaySdk.configure(mContext, RewardVideoManager.getInstance().initData.get("oneway_appid").toString());
            OnewaySdk.setDebugMode(false);
        }

        /**
         * Plays only a ready ad; otherwise nothing happens and exceptions are swallowed.
         */
        public void show() {
            try {
                if (null != rewardedAd && rewardedAd.isReady()) {
                    rewardedAd.show((Activity) mContext);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        public void load(ResultCallback callbackT) {

            //加载广告
            this.listener = callbackT;
            resultSent = false;

            // Needs the Activity context and ad_posid; onAdReady sends "ok" and onSdkError sends
            // "error", each only once per load.
            rewardedAd = new OWRewardedAd((Activity) mContext, RewardVideoManager.getInstance().adData.get("ad_posid").toString(), new OWRewardedAdListener() {
                @Override
                public void onAdReady() {
                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("ok");
                    }
                }

                @Override
                public void onAdShow(String placementId) {
                    RewardVideoManager.getInstance().reportViewCurrent();
                }

                // Reports completion whenever the ad finishes, whatever the close type.
                @Override
                public void onAdFinish(String placementId, OnewayAdCloseType closeType, String type11) {
                    RewardVideoManager.getInstance().onVideoComplete();
                }

                @Override
                public void onAdClose(String placementId, OnewayAdCloseType closeType) {
                    callback.onLandingPageClose();
                }

                @Override
                public void onAdClick(String placementId) {
                    RewardVideoManager.getInstance().reportClickDefault();
                }

                @Override
                public void onSdkError(OnewaySdkError error, String s1) {
                    if(!resultSent){
                        resultSent = true;
                        listener.onResult("error");
                    }

                }
            });
            rewardedAd.loadAd();

        }

    }

    /**
     * The host Activity must forward its permission results here, because the loading deferred by
     * init only restarts from here. Only request code 100 is handled. A grant reads getDeviceId; a
     * denial, or an empty result array, uses the Android ID. Both paths then store the id and call
     * loadNow.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                this.imei = tm.getDeviceId();
                RewardVideoManager.getInstance().setDeviceId(this.imei);
                loadNow();
            } else {
                this.imei = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                RewardVideoManager.getInstance().setDeviceId(this.imei);
                loadNow();
            }
        }

    }

    /**
     * Any value other than exactly "yes" becomes "no" before being passed to setAdSource; for
     * example, "YES" and "true" both give "no".
     */
    public void setShowCloseWhenSlow(String value) {
        if (!value.equals("yes")) {
            value = "no";
        } else {
            value = "yes";
        }
        RewardVideoManager.getInstance().setAdSource(value);
    }

    /**
     * Each channel's load reports through this with "ok" or "error", at most once per load;
     * loadTheAd treats anything other than "ok" as a failure.
     */
    public interface ResultCallback {
        void onResult(String res);
    }

}
