package com.drabevia.sdk.mduisdk.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drabevia.sdk.mduisdk.CpaWebActivity;
import com.drabevia.sdk.mduisdk.ExtraKeys;
import com.drabevia.sdk.mduisdk.SgTaskInfo;
import com.drabevia.sdk.mduisdk.TaskCache;
import com.drabevia.sdk.mduisdk.util.AppUtils;

/**
 * 截图任务页 mdtec:// 链接的参数读取与条目点击：
 * 已安装的应用直接打开并记下任务（回到任务页时检查），否则打开下载链接或任务详情页
 */
public class UriParamHelper {

    private final Activity activity;
    /** 已开始、尚未在任务页检查的任务 id；检查前重复点击不再处理 */
    private String pendingTaskId;

    public UriParamHelper(Activity activity) {
        this.activity = activity;
    }

    /** 链接参数，没有时为 "" */
    public String getParam(Uri uri, String key) {
        String value = null;
        try {
            value = uri.getQueryParameter(key);
        } catch (UnsupportedOperationException ignore) {
        }
        return value == null ? "" : value;
    }

    /** 截图任务条目 */
    public void handleItemClick(Uri uri) {
        String taskId = getParam(uri, "taskId");
        if (!TextUtils.isEmpty(taskId) && taskId.equals(pendingTaskId)) {
            return;
        }
        String packageName = getParam(uri, "packageName");
        if (AppUtils.isAppInstalled(activity, packageName)) {
            pendingTaskId = taskId;
            TaskCache.setTaskInfo(new SgTaskInfo(getParam(uri, "type"), packageName, taskId));
            AppUtils.launchApp(activity, packageName);
            return;
        }
        String downloadLink = getParam(uri, "download_link");
        if (!TextUtils.isEmpty(downloadLink)) {
            AppUtils.openDownloadUrl(activity, downloadLink);
        } else {
            openPage(activity, uri);
        }
    }

    /** 网页类截图任务条目：在任务网页中打开 */
    public void handleBcpaItemClick(Activity from, Uri uri) {
        String taskId = getParam(uri, "taskId");
        pendingTaskId = taskId;
        TaskCache.setTaskInfo(new SgTaskInfo(getParam(uri, "type"), getParam(uri, "packageName"), taskId));
        openPage(from, uri);
    }

    public void reset() {
        pendingTaskId = null;
    }

    private void openPage(Activity from, Uri uri) {
        String url = getParam(uri, "url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(from, CpaWebActivity.class);
        intent.putExtra(ExtraKeys.TITLE, getParam(uri, "title"));
        intent.putExtra(ExtraKeys.URL, url);
        from.startActivity(intent);
    }
}
