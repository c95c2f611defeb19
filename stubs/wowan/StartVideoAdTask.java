// Stand-in for the little-game SDK's video-ad starter (not served): the page asked for an ad; the ad kinds to try come as a comma list (0 TT reward, 1 TT full, 2 TT interstitial, 3 GDT reward, 4 GDT full, 5 GDT interstitial), default TT reward then GDT reward.
package wowan;

import android.text.TextUtils;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;

public class StartVideoAdTask implements Runnable {
    private final String kinds;
    private final H5GameActivity activity;

    public StartVideoAdTask(JavaScriptInterface jsi, String kinds, H5GameActivity activity) {
        this.kinds = kinds;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isAdLoading() || H5GameActivity.isAdShowing(activity)) {
            return;
        }
        String[] parts = (TextUtils.isEmpty(kinds) ? "0,3" : kinds).split(",");
        int[] order = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) order[i] = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            order = new int[]{0, 3};
        }
        activity.playAdSequence(0, order, new AdTimeout(60000, null));
    }
}
