// Stand-in for the Umeng share SDK (not served): open() shares to no platform app: the share is cancelled, unless a test sets the next result.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public static final int CANCEL = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    /** Set by a test: how the next open() ends (CANCEL, SUCCESS or ERROR). Used once; CANCEL by default. */
    public static int nextResult = CANCEL;

    private UMWeb media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The share goes to the first platform of the display list. */
    public void open() {
        final int result = nextResult;
        nextResult = CANCEL;
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == CANCEL) {
                    listener.onCancel(platform);
                    return;
                }
                listener.onStart(platform);
                if (result == SUCCESS) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new IllegalStateException("share failed"));
                }
            }
        });
    }
}
