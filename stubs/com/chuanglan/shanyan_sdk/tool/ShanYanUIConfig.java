// Stand-in for the ShanYan one-key login SDK (not served): the look of the login page (the stand-in shows none).
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
