// Stand-in for PictureSelector 2.x (LuckSiege; support-library line not served): the options of one selection; forResult opens PictureSelectorActivity, which answers the caller's onActivityResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
    }

    /** Accepted; this stand-in has no crop screen, so pictures come back uncropped. */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /** Accepted; this stand-in has no crop screen. */
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    /** Pictures larger than minimumCompressSize KB are re-encoded as JPEG at cropCompressQuality. */
    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MIN_COMPRESS_KB, kb);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MIN_SELECT, min);
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
