// Stand-in for the Pangle/CSJ ad SDK (not served): the splash ad type the app declares.
package com.bytedance.sdk.openadsdk;

public class CSJSplashAd {
    public interface SplashAdListener {
    }
}
