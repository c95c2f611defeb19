package com.drabevia.sdk.mduisdk.shouguan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.drabevia.sdk.mduisdk.ConfigKeys;
import com.drabevia.sdk.mduisdk.PermissionDialog2;
import com.drabevia.sdk.mduisdk.StatEvent;
import com.drabevia.sdk.mduisdk.StatReporter;
import com.drabevia.sdk.mduisdk.TipActivity;
import com.drabevia.sdk.mduisdk.net.ConfigStore;
import com.drabevia.sdk.mduisdk.net.NotificationHelper;
import com.drabevia.sdk.mduisdk.net.ToastUtil2;
import com.drabevia.sdk.mduisdk.net.UsageAccessUtil;

/**
 * Prompts for usage-access permission with a two-stage dialog: the first confirm opens system
 * settings, the second checks whether access was actually granted.
 */
public class ShougunaUtil {
    public static final String TAG = "CpaWebActivity";
    private Activity mActivity;
    private PermissionDialog2 dialog;

    public ShougunaUtil(Activity activity) {
        mActivity = activity;

    }

    /**
     * 请求使用统计权限
     */
    public void requestUsagesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only shows the dialog when the settings screen exists and access is still missing;
            // otherwise nothing happens and dialog stays null.
            if (UsageAccessUtil.isUsageSettingsAvailable(mActivity) && !UsageAccessUtil.isUsageAccessGranted(mActivity)) {
                final String appName = UsageAccessUtil.getAppName(mActivity);
                //对话框
                dialog = new PermissionDialog2(mActivity, new PermissionDialog2.DialogListener() {

                    @Override
                    public void onSure() {
                        // Re-checked because the user may have granted access between the dialog
                        // appearing and the tap.
                        if (UsageAccessUtil.isUsageSettingsAvailable(mActivity) && !UsageAccessUtil.isUsageAccessGranted(mActivity)) {
                            StatReporter.report(new StatEvent(mActivity, ConfigKeys.USAGE_PERMISSION_OPEN));
                            mActivity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                            // The guide screen is the default; only an explicit config value other
                            // than "1" falls back to a notification.
                            if ("1".equals(ConfigStore.getInstance(mActivity).getString("guideEnable", "1"))) {
                                Intent intent = new Intent(mActivity, TipActivity.class);
                                intent.putExtra("name", appName);
                                // Started after the settings intent so the tip screen sits on top
                                // of the settings page.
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
                            // Relabels the dialog after 1200 ms, while the user is away in
                            // settings, so it reads as a completion prompt on return.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.setMessage("设置好了");
                                }
                            }, 1200);
                            // Replaces the listener so the same dialog's next confirm checks the
                            // result instead of reopening settings.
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
                                    // Reported on every second confirm, whether or not access was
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



}
