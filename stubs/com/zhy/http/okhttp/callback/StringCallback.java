// Stand-in for OkHttpUtils (hongyang, OkHttp 2 line; not served): receives a request's answer as text, or the failure with its OkHttp 2 Request.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;

public abstract class StringCallback {

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(String response);
}
