// Stand-in for the Melvilia ad SDK's download helper (not served): opens the installed game, else hands the download address to the browser.
package com.melvilia.ad.sdk.utis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public final class DownloadHelper {
    /** Download progress; the app passes none. */
    public interface Listener {
        void onProgress(int percent);
    }

    public static void startDownload(Activity activity, String url, String packageName, Listener listener) {
        Intent launch = TextUtils.isEmpty(packageName) ? null
                : activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null && !TextUtils.isEmpty(url)) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (launch == null) {
            Toast.makeText(activity, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(launch);
    }
}
