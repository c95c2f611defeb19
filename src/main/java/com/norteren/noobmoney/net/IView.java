/*
 * Callbacks a view implements to get a request's result or failure.
 */
package com.norteren.noobmoney.net;

public interface IView {
    void onSuccess(String code, String msg, Object obj, String num);
    void onFailed(String code, String msg);
}
