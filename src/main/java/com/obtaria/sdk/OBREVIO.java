/*
 * Entry points for the SDK: init checks the two required credentials and stores them, plus the
 * optional extra, in static SdkConfig fields, then show and showDetail start XyxActivity from the
 * caller's activity, passing oaid (and taskId for showDetail) as intent extras.
 */
package com.obtaria.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.obtaria.sdk.utils.SdkConfig;

public class OBREVIO {

    /**
     * 初始化sdk
     *
     * @param mtId mtId，不能为空
     * @param mtKey mtKey，不能为空
     * @param extra 自定义参数
     */
    public static void init(String mtId, String mtKey, String extra) {
        // TextUtils.isEmpty rejects both null and the empty string, so either one throws before
        // any SdkConfig field is written.
        if (TextUtils.isEmpty(mtId)) {
            throw new IllegalArgumentException("the mtId must not be null");
        }
        if (TextUtils.isEmpty(mtKey)) {
            throw new IllegalArgumentException("the mtKey must not be null");
        }
        //保存mtid，mtkey，必须传入mtid与mtkey,不能为空
        SdkConfig.mtId = mtId;
        SdkConfig.mtKey = mtKey;
        //extra自定义参数，可以为空
        SdkConfig.extra = extra;
    }

    /**
     * 展示任务页面，须先调用init
     *
     * @param activity 上下文
     * @param oaid oaid
     */
    public static void show(Activity activity, String oaid) {
        // Throws IllegalArgumentException while SdkConfig.isInitialized returns false; the Javadoc
        // requires calling init first.
        if (!SdkConfig.isInitialized()) {
            throw new IllegalArgumentException("please init sdk first");
        }
        Intent intent = new Intent(activity, XyxActivity.class);
        intent.putExtra("oaid", oaid);
        activity.startActivity(intent);
    }

    /**
     * 展示任务详情
     *
     * @param activity 上下文
     * @param taskId 任务id
     * @param oaid oaid
     */
    public static void showDetail(Activity activity, String taskId, String oaid) {
        // Unlike show, no initialization check runs here.
        Intent intent = new Intent(activity, XyxActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("oaid", oaid);
        activity.startActivity(intent);
    }
}
