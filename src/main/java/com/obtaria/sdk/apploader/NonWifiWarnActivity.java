package com.obtaria.sdk.apploader;

import android.app.Activity;
import android.os.Bundle;

import com.obtaria.sdk.view.DialogCallback;
import com.obtaria.sdk.view.DialogHelper;

/**
 * 非WiFi网络提示页（DownloadScheduler.showNonWifiWarning 打开）：继续下载或全部暂停
 */
public class NonWifiWarnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogHelper helper = new DialogHelper(this);
        helper.create(new DialogCallback() {
            @Override
            public void onLeftClick() {
                AppDownloadManager.setPaused(false);
                finish();
            }

            @Override
            public void onRightClick() {
                AppDownloadManager.setPaused(true);
                finish();
            }
        });
        helper.disableCancel();
        helper.setContent("当前为非WiFi网络，继续下载将消耗流量");
        helper.setLeftButtonText("暂停下载");
        helper.setRightButtonText("继续下载");
        helper.show();
    }
}
