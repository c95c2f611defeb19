// Stand-in for the Wannuosili ad SDK (not served): the SDK settings, kept as given.
package com.wannuosili.sdk;

import android.content.Context;

public class WNAdConfig {
    String appId;
    boolean debug;
    boolean multiProcess;
    Context context;

    public static class Builder {
        private final WNAdConfig config = new WNAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean multiProcess) {
            config.multiProcess = multiProcess;
            return this;
        }

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public WNAdConfig build() {
            return config;
        }
    }
}
