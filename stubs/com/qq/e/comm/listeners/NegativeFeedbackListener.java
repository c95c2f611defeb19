// Stand-in for the Tencent GDT/YLH ad SDK (not served): complaint callback of an ad view.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
