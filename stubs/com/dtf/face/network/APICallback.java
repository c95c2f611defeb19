// Stand-in for the DTF face verification SDK (not served): result callback of a network call.
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String code, String msg, String subMsg);
}
