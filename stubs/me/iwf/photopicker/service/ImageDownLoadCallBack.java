// Stand-in for PhotoPicker's image download service (not served): the download's outcome, reported on the download thread.
package me.iwf.photopicker.service;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
