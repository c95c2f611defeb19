// Stand-in for the Tencent GDT/YLH ad SDK (not served): a plain ad view; render() reports rendered, exposed and closed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private NegativeFeedbackListener feedbackListener;
    private int bidEcpm;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                    listener.onADExposure(NativeExpressADView.this);
                    listener.onADClosed(NativeExpressADView.this);
                }
            }
        });
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        feedbackListener = listener;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public void destroy() {
        listener = null;
    }
}
