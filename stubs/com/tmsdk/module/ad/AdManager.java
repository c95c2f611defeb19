// Stand-in for the Tencent TMSDK coin/ad module (not served): the ad service has no ads for this device; event reports are accepted.
package com.tmsdk.module.ad;

import java.util.HashMap;
import java.util.List;

public class AdManager {
    public boolean init() {
        return true;
    }

    public HashMap<AdConfig, List<StyleAdEntity>> getMultPositionAdByList(List<AdConfig> configs, long timeoutMillis) {
        return new HashMap<>();
    }

    public void onAdDisplay(StyleAdEntity ad) {
    }

    public void onAdClick(StyleAdEntity ad) {
    }

    public AdAppReportResult onAdAppDownloadStart(StyleAdEntity ad) {
        return new AdAppReportResult();
    }

    public AdAppReportResult onAdAppDownloadSucceed(StyleAdEntity ad, String apkPath) {
        return new AdAppReportResult();
    }

    public AdAppReportResult onAdAppInstall(StyleAdEntity ad) {
        return new AdAppReportResult();
    }

    public AdAppReportResult onAdAppActive(StyleAdEntity ad) {
        return new AdAppReportResult();
    }
}
