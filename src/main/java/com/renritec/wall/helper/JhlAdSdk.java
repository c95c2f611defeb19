/*
 * Sets up the ad SDK before any ad page opens. init checks its arguments and keeps the
 * Application. It then initialises Utils and the FileDownloader library, and stores the app ID and
 * secret through JhlConfigManager, where JhlAdvertPage reads them back. The static setters turn
 * logging on or off for both the downloader and LogUtil, and put the home title size into a shared
 * JhlConstants field.
 */
package com.renritec.wall.helper;

import android.app.Application;
import android.content.Context;

import com.renritec.wall.constants.JhlConstants;
import com.renritec.wall.utils.JhlConfigManager;
import com.renritec.wall.utils.LogUtil;
import com.renritec.wall.utils.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadLog;

public class JhlAdSdk {
    private static boolean sInit;
    private static Application application;
    /**
     * Throwing here also blocks instances made through reflection; every member of the class is
     * static.
     */
    private JhlAdSdk() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化
     */
    public static void init(Application context,String appID,String appSecret){
        Utils.checkNotNull(context,"application is null, please check.");
        Utils.checkNotEmpty(appID,"appId is empty, please check.");
        Utils.checkNotEmpty(appSecret,"application is empty, please check.");
        application = context;
        Utils.init(context);
        initDownloader(context);
        JhlConfigManager.saveAppID(appID);
        JhlConfigManager.saveAppSecret(appSecret);
    }
    /**
     * 初始化下载模块
     * @param context 为空时使用Utils中的Application
     */
    public static void initDownloader(Context context) {
        if(context == null){
            context = Utils.getApplication();
        }
        // sInit is cleared when the downloader library holds no app context, so setup runs again;
        // otherwise repeat calls return at once.
        if (null == FileDownloadHelper.getAppContext()) sInit = false;
        if (sInit) return;
        FileDownloader.setup(context);
        sInit = true;
    }

    /**
     * 设置是否开启debug模式打印日志
     */
    public static void showLOG(boolean open){
        FileDownloadLog.NEED_LOG = open;
        LogUtil.setSHOW(open);
    }

    /**
     * 设置标题大小
     */
   public static void setTitleSize(float size){
        JhlConstants.HOME_TITLE_SIZE = size;
   }
   public static Application getContext(){
        return application;
   }
}
