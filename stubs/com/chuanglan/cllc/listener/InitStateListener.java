// Stand-in for the Chuanglan CLLC liveness SDK (not served): init result callback (code, message).
package com.chuanglan.cllc.listener;

public interface InitStateListener {
    void getInitStatus(int code, String msg);
}
