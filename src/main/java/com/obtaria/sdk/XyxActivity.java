package com.obtaria.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.obtaria.sdk.utils.TaskInfoParser;
import com.obtaria.sdk.view.WebViewWrapper;

import obrevio.app.AppContextProvider;
import obrevio.download.SdkContext;

/**
 * 任务页：WebViewWrapper 加载 SDK 的任务列表（OBREVIO.show），带 taskId 时加载该任务详情（OBREVIO.showDetail）
 */
public class XyxActivity extends Activity {

    /** 任务页地址；主机为设置 obtaria.host */
    static String pageUrl() {
        return "http://" + System.getProperty("obtaria.host", "xyx.sdkvendor.example") + "/sdk/tasks.html";
    }

    public WebViewWrapper wrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextProvider.init(this);
        SdkContext.getInstance().init(this);
        wrapper = new WebViewWrapper(this);
        setContentView(wrapper);

        Uri.Builder builder = Uri.parse(pageUrl()).buildUpon();
        String taskId = getIntent().getStringExtra("taskId");
        if (!TextUtils.isEmpty(taskId)) {
            builder.appendQueryParameter("task_id", taskId);
        }
        TaskInfoParser.appendCommonParams(builder, null, getIntent().getStringExtra("oaid"), "", "");
        wrapper.loadUrl(builder.build().toString());
    }

    @Override
    public void onBackPressed() {
        if (wrapper.webView.canGoBack()) {
            wrapper.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10345 图片、10346 视频（WebViewWrapper 打开的选择器）
        if ((requestCode == 10345 || requestCode == 10346) && wrapper.fileChooser != null && wrapper.fileChooser.choosing) {
            wrapper.fileChooser.onResult(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }
}
