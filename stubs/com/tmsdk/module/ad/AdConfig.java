// Stand-in for the Tencent TMSDK coin/ad module (not served): an ad position request.
package com.tmsdk.module.ad;

import android.os.Bundle;

public class AdConfig {
    private final BUSINESS business;
    private final Bundle extra;

    public enum BUSINESS {
        COIN_DOWNLOAD_APP_AD, COIN_VIDEO_EXIT
    }

    public enum AD_KEY {
        AD_NUM
    }

    public AdConfig(BUSINESS business, Bundle extra) {
        this.business = business;
        this.extra = extra;
    }

    public BUSINESS getBusiness() {
        return business;
    }
}
