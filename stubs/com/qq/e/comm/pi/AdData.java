// Stand-in for the Tencent GDT/YLH ad SDK (not served): data bound to an ad view; the stand-in's ads are not videos.
package com.qq.e.comm.pi;

public interface AdData {
    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
