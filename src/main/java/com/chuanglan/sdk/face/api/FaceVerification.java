/*
 * Static entry points that store the application context and app id, pass configuration to the
 * VerifyManager singleton, and start verification through it. initWithAppId fills the shared
 * AppContext fields and initializes DTFacade. setVerifyConfig replaces the singleton's config.
 * faceVerify and preFaceVerify only delegate to the singleton's start method. The two logging
 * switches just write flags into SdkConfig.
 */
package com.chuanglan.sdk.face.api;

import android.content.Context;

import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.dtf.face.api.DTFacade;

import app.verify.result.VerifyManager;

import faceverify.util.SdkLog;

import core.AppContext;

import config.SdkConfig;

/**
 * SDK 对外接口
 */
public class FaceVerification {

    /**
     * 获取SDK版本号
     * @return 版本号字符串
     */
    public static String getVersion() {
        // Returned as a fixed literal, not read from build configuration.
        return "1.2.0.0";
    }

    /**
     * SDK 初始化接口
     *
     * @param context Context实例
     * @param appId   应用标识
     */
    public static void initWithAppId(Context context, String appId) {
        // The singleton is fetched before the init steps and the reference is discarded, so only
        // the call's side effects matter here.
        VerifyManager.getInstance();
        try {
            SdkLog.logDebug(new Object[]{"init-->", context, appId});
            // Stores the application context rather than the passed one, so a caller's Activity is
            // not held in this static field.
            AppContext.context = context.getApplicationContext();
            AppContext.appId = appId;
            DTFacade.init(context, null);
        } catch (Throwable e) {
            SdkLog.logWarn("EXCEPTION_SDK_LOGTAG<-->", new Object[]{"init execption-->", e});
            e.printStackTrace();
        }
    }

    /**
     * 设置人脸识别信息，传入 null 时使用默认配置
     *
     * @param verifyConfig 人脸识别相关信息
     */
    public static void setVerifyConfig(VerifyConfig verifyConfig) {
        VerifyManager verifyManager = VerifyManager.getInstance();
        SdkLog.logDebug(new Object[]{"setconfig-->"});
        // The given config is assigned first and replaced only when it is null, so this call never
        // leaves the singleton with a null config. The defaults are portrait, liveness mode,
        // message box and privacy page on, and a 5000 ms timeout.
        verifyManager.config = verifyConfig;
        if (verifyConfig == null) {
            verifyManager.config = new VerifyConfig.Builder().build();
        }
    }

    /**
     * 开启日志开关
     *
     * @param enable true: 开启，false: 关闭
     */
    @Deprecated
    public static void logInfo(Boolean enable) {
        // Writes only the network-log flag, which is separate from the console flag set by
        // setPrintConsoleEnable.
        SdkConfig.netLogEnabled = enable;
    }

    /**
     * SDK 日志打印到控制台
     *
     * @param enable true: SDK日志打印到控制台
     */
    public static void setPrintConsoleEnable(Boolean enable) {
        SdkConfig.logEnabled = enable;
    }

    /**
     * 人脸识别
     *
     * @param verifyCallback 回调接口
     */
    public static void faceVerify(VerifyCallback verifyCallback) {
        VerifyManager verifyManager = VerifyManager.getInstance();
        SdkLog.logDebug(new Object[]{"faceverify-->"});
        // The caller's callback is handed straight to the singleton's start.
        verifyManager.start(verifyCallback);
    }

    /**
     * 预人脸识别
     */
    public static void preFaceVerify() {
        VerifyManager verifyManager = VerifyManager.getInstance();
        SdkLog.logDebug(new Object[]{"preFaceVerify-->"});
        // Makes the same start call as faceVerify but with a null callback, so the caller gets no
        // callback for this run.
        verifyManager.start(null);
    }

    /**
     * 获取设备元信息
     */
    public static String getMetaInfos(Context context) {
        VerifyManager.getInstance();
        // Returns DTFacade's device meta info for the given context, with null as the second
        // argument.
        return DTFacade.getMetaInfo(context, null);
    }
}
