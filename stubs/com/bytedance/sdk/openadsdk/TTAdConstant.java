// Stand-in for the Pangle/CSJ ad SDK (not served): constants the app names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
