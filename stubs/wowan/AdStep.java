// Stand-in for the little-game SDK's ad-sequence step (not served): what its ad listeners and timeouts share — go on to the next ad, or report the shown one.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

abstract class AdStep {
    final H5GameActivity activity;
    final int index;
    final int[] iArr;
    final AdTimeout timerTask;

    AdStep(H5GameActivity activity, int index, int[] iArr, AdTimeout timerTask) {
        this.activity = activity;
        this.index = index;
        this.iArr = iArr;
        this.timerTask = timerTask;
    }

    /** This ad failed or timed out: try the next one of the sequence. */
    void next() {
        activity.playAdSequence(index + 1, iArr, timerTask);
    }

    /** The ad failed before its timeout: go on unless the timeout already did. */
    void failed(AdTimeout timeout) {
        if (timeout != null && !timeout.isHandled()) {
            timeout.markHandled();
            next();
        }
    }

    /** The ad loaded: stop the timeouts and the loading dialog; false if the timeout came first. */
    boolean loaded(AdTimeout timeout, String plat, String codeId, String codeType) {
        if (timeout != null) {
            if (timeout.isHandled()) return false;
            timeout.markHandled();
        }
        if (timerTask != null) timerTask.markHandled();
        AdLoadingDialog dialog = H5GameActivity.getLoadingDialog(activity);
        if (dialog != null) dialog.dismiss();
        H5GameActivity.setAdLoading(activity, false);
        H5GameActivity.setAdShowing(activity, true);
        H5GameActivity.callReportAdTjPlatform(activity, H5GameActivity.getGameId(activity), plat, codeId, codeType);
        return true;
    }

    /** The ad was watched and closed: the game hears of it. */
    void closed(String plat, String codeId, String codeType) {
        H5GameActivity.setAdShowing(activity, false);
        H5GameActivity.callReportAdTj(activity, H5GameActivity.getGameId(activity), plat, codeId, codeType);
        H5GameActivity.callNotifyAdLoadComplete(activity);
    }
}
