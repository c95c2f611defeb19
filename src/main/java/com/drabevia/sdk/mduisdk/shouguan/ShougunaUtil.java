/*
 * Shows a usage-access permission prompt, hands out Tencent SDK coin and ad managers, and reports
 * ad events and error codes to the monitor endpoint. The Activity given to the constructor is used
 * for dialogs, screen launches, config lookup and common request parameters.
 * requestUsagesPermission runs a two-stage dialog: the first confirm opens the system usage-access
 * settings, then the same dialog is rewired so the next confirm checks whether access was granted.
 * Every report method builds a query string and passes it through monitor, which prepends the
 * common parameters and signs the body before posting.
 */
package com.drabevia.sdk.mduisdk.shouguan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.drabevia.sdk.mduisdk.ConfigKeys;
import com.drabevia.sdk.mduisdk.api.ApiUrls;
import com.drabevia.sdk.mduisdk.PermissionDialog2;
import com.drabevia.sdk.mduisdk.StatEvent;
import com.drabevia.sdk.mduisdk.StatReporter;
import com.drabevia.sdk.mduisdk.TipActivity;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.NotificationHelper;
import com.drabevia.sdk.mduisdk.net.ToastUtil2;
import com.drabevia.sdk.mduisdk.net.SignUtils;
import com.drabevia.sdk.mduisdk.net.UsageAccessUtil;
import com.drabevia.sdk.mduisdk.utils.HttpUtils;
import com.tmsdk.ManagerCreator;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;

public class ShougunaUtil {
    public static final String TAG = "CpaWebActivity";
    private Activity mActivity;
    /**
     * Shared between the outer listener, the delayed message change and the replacement listener,
     * so all stages act on one dialog instance.
     */
    private PermissionDialog2 dialog;

    public ShougunaUtil(Activity activity) {
        mActivity = activity;

    }

    /**
     * 请求使用统计权限
     */
    public void requestUsagesPermission() {
        // The usage-access settings screen exists only from API 21, so on older devices this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The dialog is skipped when the settings screen cannot be opened or access is already
            // granted.
            if (UsageAccessUtil.isUsageSettingsAvailable(mActivity) && !UsageAccessUtil.isUsageAccessGranted(mActivity)) {
                final String appName = UsageAccessUtil.getAppName(mActivity);
                //对话框
                dialog = new PermissionDialog2(mActivity, new PermissionDialog2.DialogListener() {

                    @Override
                    public void onSure() {
                        // Checked again on confirm, since access may have been granted while the
                        // dialog was open.
                        if (UsageAccessUtil.isUsageSettingsAvailable(mActivity) && !UsageAccessUtil.isUsageAccessGranted(mActivity)) {
                            StatReporter.report(new StatEvent(mActivity, ConfigKeys.USAGE_PERMISSION_OPEN));
                            mActivity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                            // guideEnable defaults to "1", so the TipActivity guide is started
                            // after the settings screen unless the config stores another value;
                            // otherwise a notification with the app name is shown.
                            if ("1".equals(ConfigStore.getInstance(mActivity).getString("guideEnable", "1"))) {
                                Intent intent = new Intent(mActivity, TipActivity.class);
                                intent.putExtra("name", appName);
                                mActivity.startActivity(intent);
                            } else {
                                final String tip = "请找到 [" + appName + "] 应用，并开启权限";
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        NotificationHelper notificationHelper = new NotificationHelper(mActivity.getApplicationContext());
                                        notificationHelper.showNotification(10000, tip);

                                    }
                                });
                            }
                            // After 1200 ms the dialog text changes to a "done setting up" prompt,
                            // ready for when the user returns from settings.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.setMessage("设置好了");
                                }
                            }, 1200);
                            // Replacing the listener turns the first dialog into a confirmation
                            // step without creating a new dialog.
                            dialog.setListener(new PermissionDialog2.DialogListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSure() {
                                    if (!UsageAccessUtil.isUsageAccessGranted(mActivity)) {
                                        ToastUtil2.showToast(mActivity, "还没有设置好哦");
                                        dialog.dismiss();
                                    }
                                    // The confirm event is reported whether or not access was
                                    // granted.
                                    StatReporter.report(new StatEvent(mActivity, ConfigKeys.USAGE_PERMISSION_CONFIRM));
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                });
                dialog.show();
            }
        }

    }

    /**
     * Returns the manager as ManagerCreator gives it, without calling init, unlike getAdManager.
     */
    public CoinManager getCoinManager(Activity activity) {
        return ManagerCreator.getManager(CoinManager.class);
    }

    public AdManager getAdManager() {
        // init runs on every call, not just on first creation.
        AdManager adManager = ManagerCreator.getManager(AdManager.class);
        adManager.init();
        return adManager;
    }

    public CoinRequestInfo getCoinInfo() {
        return new CoinRequestInfo();
    }

    /**
     * 手管广告事件上报（展示、点击、下载、安装、激活）
     */
    public void sendMonitor(String event, StyleAdEntity entity, int taskType, String result, String orderId) {
        // Example: event "show", an entity with key K and package P, taskType 1, result "ok",
        // orderId "o1" gives
        // "event=show&mUniqueKey=K&mPkgName=P&taskType=1&result=ok&order_id=o1".
        monitor("event=" + event + entityParams(entity) + "&taskType=" + taskType + "&result=" + result + "&order_id=" + orderId);
    }

    public void sendMonitor(String event, StyleAdEntity entity, int taskType, String result, String orderId, int io, int ioReportDelay) {
        monitor("event=" + event + entityParams(entity) + "&taskType=" + taskType + "&result=" + result + "&order_id=" + orderId
                + "&io=" + io + "&io_report_delay=" + ioReportDelay);
    }

    public void sendMonitor(String event, StyleAdEntity entity, int taskType, String result, String fromClose, String jumpNewPage, String orderId) {
        monitor("event=" + event + entityParams(entity) + "&taskType=" + taskType + "&result=" + result + "&fromClose=" + fromClose
                + "&jumpNewPage=" + jumpNewPage + "&order_id=" + orderId);
    }

    /** 手管 SDK 接口的错误码上报 */
    public void uploadErrorCode(int errorCode, String method, String taskType, String orderId, int displayTime, String uniqueKey, int openTime) {
        // The unique key comes from the parameter here rather than from an entity, and the event
        // is fixed to "error".
        monitor("event=error&errorCode=" + errorCode + "&method=" + method + "&taskType=" + taskType + "&order_id=" + orderId
                + "&displayTime=" + displayTime + "&mUniqueKey=" + uniqueKey + "&openTime=" + openTime);
    }

    private static String entityParams(StyleAdEntity entity) {
        // A null entity adds nothing, so the key and package parameters are left out of the
        // report.
        return entity == null ? "" : "&mUniqueKey=" + entity.mUniqueKey + "&mPkgName=" + entity.mPkgName;
    }

    private void monitor(String params) {
        ConfigStore store = ConfigStore.getInstance(mActivity);
        // Common parameters include the cid and cuid read from the config store on every report.
        String common = ApiUrls.getCommonParams(mActivity, store.get(ConfigKeys.KEY_CID), store.get(ConfigKeys.KEY_CUID));
        // The common and event parameters are joined with "&" and signed as one body before
        // posting to the monitor URL.
        HttpUtils.post(ApiUrls.getMonitorUrl(), SignUtils.signedBody(common + "&" + params), null);
    }
}
