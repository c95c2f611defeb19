package com.norteren.noobmoney.net;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * Subscriber for one request: the parsed answer arrives in onNext, and a failure of the request
 * itself (no connection, HTTP error, unreadable body) arrives in onFailed with a code and a
 * message.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailed(String.valueOf(httpException.code()), httpException.message());
        } else {
            onFailed("-1", e.getMessage());
        }
    }

    public abstract void onFailed(String code, String msg);
}
