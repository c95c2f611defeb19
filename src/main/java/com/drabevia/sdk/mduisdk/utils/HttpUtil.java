package com.drabevia.sdk.mduisdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.drabevia.sdk.mduisdk.HttpCallback;
import com.drabevia.sdk.mduisdk.ReportManager;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 表单 POST（HttpCallback 版），请求由 HttpUtils 发出
 */
public class HttpUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(final String url, final String params, final HttpCallback callback) {
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final HttpUtils.Result result = HttpUtils.execute(url, params);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) return;
                            if (result.code == HttpURLConnection.HTTP_OK) {
                                callback.onSuccess(result.body);
                            } else {
                                callback.onFailure(result.body);
                            }
                        }
                    });
                } catch (IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onFailure();
                        }
                    });
                }
            }
        });
    }
}
