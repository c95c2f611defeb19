package com.drabevia.sdk.mduisdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.drabevia.sdk.mduisdk.CommonCallBack;
import com.drabevia.sdk.mduisdk.ReportManager;
import com.drabevia.sdk.mduisdk.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 表单 POST：在 SDK 后台线程发出，结果回到主线程
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** HTTP 应答：code 为状态码，body 为正文 */
    static final class Result {
        final int code;
        final String body;

        Result(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public static void post(final String url, final String params, final CommonCallBack callBack) {
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                String failure;
                try {
                    final Result result = execute(url, params);
                    if (result.code == HttpURLConnection.HTTP_OK) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) callBack.onSuccess(result.body);
                            }
                        });
                        return;
                    }
                    failure = "http " + result.code + ": " + result.body;
                } catch (IOException e) {
                    failure = String.valueOf(e.getMessage());
                }
                final String reason = failure;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) callBack.onFailure(reason);
                    }
                });
            }
        });
    }

    /** 同步 POST application/x-www-form-urlencoded */
    static Result execute(String url, String params) throws IOException {
        LogUtil.d(TAG, "post " + url);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write((params == null ? "" : params).getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new Result(code, read(in));
        } finally {
            conn.disconnect();
        }
    }

    static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
