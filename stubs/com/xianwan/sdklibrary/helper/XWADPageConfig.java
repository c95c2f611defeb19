// Stand-in for the XianWan reward wall SDK (not served): which wall page to open, for which user.
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    String userId;
    int pageType;
    String msaOAID;

    public static class Builder {
        private final XWADPageConfig config = new XWADPageConfig();

        public Builder(String userId) {
            config.userId = userId;
        }

        public Builder pageType(int pageType) {
            config.pageType = pageType;
            return this;
        }

        public Builder msaOAID(String oaid) {
            config.msaOAID = oaid;
            return this;
        }

        public XWADPageConfig build() {
            return config;
        }
    }
}
