package com.norteren.noobmoney.rxbus;

/**
 * An event on the RxBus: busName says what happened, msg carries an optional value (e.g. a
 * WeChat code or open id).
 */
public class RxEvent {

    public String busName;
    public String msg;

    public RxEvent(String busName) {
        this.busName = busName;
    }
}
