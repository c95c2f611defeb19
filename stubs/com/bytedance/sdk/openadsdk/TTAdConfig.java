// Stand-in for the Pangle/CSJ ad SDK (not served): the SDK settings, kept as given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    boolean useMediation;
    boolean multiProcess;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder supportMultiProcess(boolean multiProcess) {
            config.multiProcess = multiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
