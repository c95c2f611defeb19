// Stand-in for OkHttpUtils (hongyang, OkHttp 2 line; not served): runs one request asynchronously and hands the answer to the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** A transport failure or a non-2xx status goes to onError; a 2xx body goes to onResponse as text. */
    public void execute(final StringCallback callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request failed, final IOException e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(failed, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final Exception error;
                String text = null;
                if (!response.isSuccessful()) {
                    response.body().close();
                    error = new IOException("request failed, response code is: " + response.code());
                } else {
                    Exception readError = null;
                    try {
                        text = response.body().string();
                    } catch (IOException e) {
                        readError = e;
                    }
                    error = readError;
                }
                final String body = text;
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            callback.onError(request, error);
                        } else {
                            callback.onResponse(body);
                        }
                    }
                });
            }
        });
    }
}
