package core;

import android.content.Context;

/**
 * 人脸识别 SDK 的进程内状态：应用 Context 与 appId（FaceVerification.initWithAppId 写入）
 */
public class AppContext {

    public static Context context;
    public static String appId;
}
