// Stand-in for the OneWay ad SDK (not served): reward video callbacks.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWRewardedAdListener {
    void onAdReady();

    void onAdShow(String placementId);

    void onAdFinish(String placementId, OnewayAdCloseType closeType, String sessionId);

    void onAdClose(String placementId, OnewayAdCloseType closeType);

    void onAdClick(String placementId);

    void onSdkError(OnewaySdkError error, String message);
}
